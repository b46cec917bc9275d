package wallpaper.details

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.listener.ErrorListener
import app.response.WallpaperViewModel
import states.ErrorType

/** Retry on the category grid's error card: loads the categories again through the screen's WallpaperViewModel. */
class GestureHandlerFactory(private val fragment: Fragment) : ErrorListener {
    override fun onClick(errorType: ErrorType) {
        ViewModelProvider(fragment.requireActivity())[WallpaperViewModel::class.java].loadWallpapers()
    }
}
