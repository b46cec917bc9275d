/*
 * Builds ViewModels from an injected map of classes to providers. It tries an exact key first,
 * then any registered subclass, and throws for unknown classes.
 */
package app.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import javax.inject.Inject
import javax.inject.Provider

class DaggerViewModelFactory @Inject constructor(
    private val creators: Map<Class<out ViewModel>, @JvmSuppressWildcards Provider<ViewModel>>,
) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // In the fallback the first key assignable to the requested type wins, so when several
        // subclasses match, the pick follows map iteration order.
        val creator = creators[modelClass] ?: kotlin.run {
            var result: Provider<ViewModel>? = null
            for ((key, value) in creators) {
                if (modelClass.isAssignableFrom(key)) {
                    result = value
                    break
                }
            }
            result
        }
        if (creator == null) {
            throw IllegalArgumentException("Unknown model class: $modelClass")
        }
        return try {
            creator.get() as T
        } catch (e: Exception) {
            throw RuntimeException(e)
        }
    }
}
