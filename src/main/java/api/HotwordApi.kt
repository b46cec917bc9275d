package api

import com.welrovan.android.hotwords.data.models.HotwordRequest
import com.welrovan.android.hotwords.data.models.HotwordResponse
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST

/** The hot-word ad server (Retrofit, base URL the `url` of `hotwords_config`): the OpenRTB native request. */
interface HotwordApi {
    @POST(".")
    fun fetch(@Body request: HotwordRequest): Call<HotwordResponse>
}
