/*
 * Shows one category's wallpapers from the activity-scoped WallpaperViewModel and moves that view
 * model to its detail screen when an item is tapped. onViewCreated obtains the shared view model
 * and sets the title and adapter only when categories is non-null. It then hooks up the back
 * button, observes categoryList and starts loadCategories on the IO dispatcher. A tap stores the
 * item, sets the DETAIL state and tracks an "_image_clicked" event.
 */
package wallpaper.details

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import wallpaper.details.ViewClickListener
import app.layouts.WallpapersBinding
import app.response.WallpaperViewModel
import app.wallpapers.ui.WallpaperCategoryAdapter
import app.base.BaseFragment
import di.module.ViewModelFactory
import di.module.findServiceModule
import di.module.observe
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import states.ScreenState

class WallpapersFragment : BaseFragment<WallpapersBinding>() {
    private lateinit var viewModelFactory: ViewModelFactory
    private lateinit var viewModel: WallpaperViewModel

    private val adapter by lazy {
        WallpaperCategoryAdapter {
            // The item is stored before screenState changes, so anything reacting to DETAIL finds
            // the selection already set.
            viewModel.selectedCategory = it
            viewModel.screenState.value = ScreenState.DETAIL
            viewModel.trackEvent(
                event = "_image_clicked",
                category = it.category,
                pictureName = it.pictureName
            )
        }
    }

    override fun createBinding(): WallpapersBinding {
        return WallpapersBinding.inflate(layoutInflater)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (activity as AppCompatActivity).findServiceModule(false)?.let {
            viewModelFactory = it.buildServiceMap()
        }
        viewModel = ViewModelProvider(activity as AppCompatActivity, viewModelFactory)[WallpaperViewModel::class.java]

        // If categories is null, the adapter is never attached, so lists submitted by the observer
        // below are not displayed.
        viewModel.categories?.let { category ->
            binding.titleText.text = category.title.value
            binding.recyclerView.adapter = adapter
        }

        val viewEvent = ViewClickListener(this, 2)
        binding.backButton.setOnClickListener(viewEvent)

        observe(viewModel.categoryList) { adapter.submitList(it) }
        // Launched in viewModelScope rather than the fragment's scope, so the load is not tied to
        // this view and is cancelled only when the view model is cleared.
        viewModel.viewModelScope.launch(Dispatchers.IO) {
            viewModel.loadCategories()
        }
    }
}
