package usecase

import app.network.api.WallpaperAdInserter
import app.network.api.WallpaperListCallback
import com.app.retrofit.network.response.Either
import com.welrovan.android.wallpapers.data.models.WpRawCategory
import kotlinx.coroutines.suspendCancellableCoroutine
import retrofit2.Callback
import wallpaper.WallpaperRepository

/**
 * The wallpaper screen's use case: fetches the catalogue from the wallpaper API and answers the category grid's rows
 * (categories two per row, ad rows where the flags put them; see [WallpaperListCallback]) or the failure.
 */
open class WallpapersUseCase(
    @JvmField val repository: WallpaperRepository,
    @JvmField val adInserter: WallpaperAdInserter
) : BaseUseCase<Any?, Either<Any?>>() {

    override suspend fun runSuspended(params: Any?): Either<Any?> = suspendCancellableCoroutine { continuation ->
        val call = repository.api.getWallpapers(repository.wallpaperApiUrlPath)
        continuation.invokeOnCancellation { call.cancel() }
        @Suppress("UNCHECKED_CAST")
        call.enqueue(WallpaperListCallback(adInserter, continuation) as Callback<List<WpRawCategory>>)
    }
}
