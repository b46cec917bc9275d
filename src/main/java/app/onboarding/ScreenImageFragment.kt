/*
 * Shows one onboarding image, taken from the imageId of an IntroScreenItem passed in the fragment
 * arguments under "screen_bundle".
 */
package app.onboarding

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.viewbinding.ViewBinding
import app.base.BaseFragment
import app.ui.binding.ImageBaseBinding
import onboarding.IntroScreenItem

class ScreenImageFragment: BaseFragment<ImageBaseBinding>() {
    companion object Constants {
        const val DEFAULT_VALUE = 0
    }
    override fun createBinding(): ImageBaseBinding {
        return ImageBaseBinding.inflate(layoutInflater)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        var imagePath: Int? = null
        arguments?.let {
            // API 33 and later use the typed getParcelable. Older versions use the deprecated
            // untyped call, and the safe cast turns a value of the wrong type into null.
            val param = if(Build.VERSION.SDK_INT >= 33) {
                it.getParcelable("screen_bundle", IntroScreenItem::class.java)
            } else {
                @Suppress("DEPRECATION")
                it.getParcelable<Parcelable>("screen_bundle") as? IntroScreenItem
            }
            param?.imageId?.let { image ->
                imagePath = image
            }
        }

        // If the arguments, the item or its imageId are missing, the image keeps whatever the
        // layout defines.
        imagePath?.let { binding.image.setImageResource(it) }
    }
}
