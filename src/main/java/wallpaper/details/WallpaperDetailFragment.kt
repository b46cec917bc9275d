/*
 * Shows one wallpaper and applies it. onViewCreated wires the buttons and observes the shared
 * WallpaperViewModel: imageResult carries a (loaded, bitmap) pair, and loading drives the spinner.
 * loadImage resets the page and has Glide deliver to the model's callback, so the image reaches
 * the page only through that observer.
 */
package wallpaper.details

import android.graphics.Bitmap
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import app.base.BaseFragment
import app.layouts.WallpaperDetailBinding
import app.listener.ErrorListener
import app.response.WallpaperViewModel
import com.bumptech.glide.Glide
import di.module.ViewModelFactory
import di.module.findServiceModule
import di.module.observe
import states.ErrorType
import target.ApplyTarget

/**
 * The page of the wallpaper picked in a category (WallpaperViewModel.selectedCategory): its full image, loaded into
 * the model's WallpaperLoadCallback; Apply opens the action sheet, whose choice sets the loaded image as the home,
 * lock or both wallpapers (WallpaperViewModel.applyWallpaper). An image that fails shows the error card, whose retry
 * loads it again.
 */
class WallpaperDetailFragment : BaseFragment<WallpaperDetailBinding>(), ActionSheetListener {
    private lateinit var viewModelFactory: ViewModelFactory
    lateinit var viewModel: WallpaperViewModel
    /**
     * The last image that loaded. It is null while a load runs or after one fails, and it is what
     * onOptionSelected applies.
     */
    private var bitmap: Bitmap? = null

    override fun createBinding(): WallpaperDetailBinding {
        return WallpaperDetailBinding.inflate(layoutInflater)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (activity as AppCompatActivity).findServiceModule(false)?.let {
            viewModelFactory = it.buildServiceMap()
        }
        // The model is scoped to the activity, so it is shared with any screen that asks the
        // activity for it. The factory must already be set above.
        viewModel = ViewModelProvider(activity as AppCompatActivity, viewModelFactory)[WallpaperViewModel::class.java]

        binding.backButton.setOnClickListener { activity?.onBackPressedDispatcher?.onBackPressed() }
        binding.applyButton.setOnClickListener {
            ActionSheetDialog(this).show(childFragmentManager, ActionSheetDialog::class.java.simpleName)
        }
        binding.errorScreen.errorListener = ErrorListener { loadImage() }

        observe(viewModel.imageResult) { result ->
            val (loaded, image) = result as Pair<*, *>
            binding.progressBar.visibility = View.GONE
            // The pair's parts are untyped, so loaded is compared to true; any other value shows
            // the error card.
            if (loaded == true) {
                bitmap = image as Bitmap
                binding.image.setImageBitmap(image)
                binding.applyButton.isEnabled = true
            } else {
                binding.errorScreen.showError(ErrorType.IMAGE_LOAD)
            }
        }
        observe(viewModel.loading) { busy ->
            binding.progressBar.visibility = if (busy == true) View.VISIBLE else View.GONE
        }
        loadImage()
    }

    private fun loadImage() {
        // Apply stays off until the observer gets a loaded image, so the sheet never applies an
        // old bitmap.
        bitmap = null
        binding.applyButton.isEnabled = false
        binding.progressBar.visibility = View.VISIBLE
        Glide.with(this).asBitmap().load(viewModel.selectedCategory?.imageLink).into(viewModel.loadCallback)
    }

    override fun onOptionSelected(index: Int) {
        // The index follows ApplyTarget's declaration order: 0 home, 1 lock, 2 both.
        viewModel.applyWallpaper(ApplyTarget.values()[index], bitmap)
    }

    override fun onDestroyView() {
        binding.errorScreen.onDestroy()
        super.onDestroyView()
    }
}
