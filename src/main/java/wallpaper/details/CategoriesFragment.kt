/*
 * Shows a RecyclerView of entries from the activity-scoped WallpaperViewModel, plus an error
 * screen and a progress bar driven by that view model's live data. onViewCreated gets the factory
 * from the activity's service module and obtains the shared view model. It then wires the adapter
 * and the error listener, subscribes to three streams and starts a load. onSetup repeats that load
 * only under the guard it checks. The list itself comes from errorLiveData and is handed straight
 * to the adapter.
 */
package wallpaper.details

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import app.layouts.RecyclerScreenBinding
import app.response.WallpaperViewModel
import app.settings.components.IconPackListener
import app.wallpapers.ui.CategoryAdapter
import app.base.BaseFragment
import di.module.ViewModelFactory
import di.module.findServiceModule
import di.module.observe
import states.ErrorType

class CategoriesFragment : BaseFragment<RecyclerScreenBinding>() {
    private lateinit var viewModelFactory: ViewModelFactory
    private lateinit var viewModel: WallpaperViewModel

    /**
     * Built lazily, so it is created on first use in onViewCreated, with this fragment and the
     * fixed argument 19 passed to IconPackListener.
     */
    private val adapter by lazy {
        CategoryAdapter(
            IconPackListener(
                this,
                19
            )
        )
    }
    private val errorListener = GestureHandlerFactory(this)

    override fun createBinding(): RecyclerScreenBinding {
        return RecyclerScreenBinding.inflate(layoutInflater)
    }

    override fun onSetup() {
        // Reload when resumed with an empty list and no load in progress
        if (lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED) && binding.progressBar.visibility != View.VISIBLE
            && viewModel.errorLiveData.value?.isEmpty() == true) {
            // Resets the error screen to ErrorType.NONE before the reload starts.
            binding.errorScreen.showError(ErrorType.NONE)
            viewModel.loadWallpapers()
        }
    }

    override fun onDestroyView() {
        // Runs before super.onDestroyView(), while binding is still in use by this fragment.
        binding.errorScreen.onDestroy()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (activity as AppCompatActivity).findServiceModule(false)?.let {
            viewModelFactory = it.buildServiceMap()
        }
        // Scoping to the activity rather than the fragment means this is the same instance that
        // WallpapersFragment gets within that activity.
        viewModel = ViewModelProvider(activity as AppCompatActivity, viewModelFactory)[WallpaperViewModel::class.java]

        binding.recyclerView.adapter = adapter
        binding.errorScreen.errorListener = errorListener

        observe(viewModel.errorLiveData, adapter::submitList)
        // A null type is ignored, so the error screen keeps whatever it last showed.
        observe(viewModel.pendingLiveData) { type ->
            type?.let { binding.errorScreen.showError(type) }
        }
        // Null is skipped, so the progress bar keeps its last visibility until a true or false
        // value arrives.
        observe(viewModel.loading) { type ->
            type?.let { binding.progressBar.visibility = if (it) View.VISIBLE else View.GONE }
        }

        viewModel.loadWallpapers()
    }
}
