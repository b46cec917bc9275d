package app.hotwords2

import com.welrovan.android.hotwords.data.models.HotwordResponse

/** The hot-word API's answer, as HotwordRequestCoroutine's call names it: the OpenRTB bid response. */
typealias ApiResponse = HotwordResponse
