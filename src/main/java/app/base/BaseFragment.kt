/*
 * Fragment base that holds a typed view binding for the life of each view and registers a network
 * listener. createBinding runs in onCreateView. onDestroyView drops the binding and rebuilds
 * deferredHelper, so the next view gets a fresh helper.
 */
package app.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import app.connectivity.NetworkStateObserver

abstract class BaseFragment<T:ViewBinding> : Fragment() {

    private var _binding: T? = null
    /**
     * Throws when _binding is null, that is, before onCreateView or after onDestroyView.
     * requireBinding returns the same value.
     */
    val binding: T get() = _binding!!
    fun requireBinding() = binding

    val networkListener = ConnectivityRefreshListener(this)

    /**
     * Runs on first access for each view, and needs binding, so touch it only while the view exists.
     */
    var deferredHelper = lazy {
        bounceEffectHelper(requireBinding().root)
    }





    abstract fun createBinding(): T

    open fun onSetup() { }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    final override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = createBinding()
        return requireBinding().root
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        NetworkStateObserver.addListener(networkListener)
    }


    override fun onDestroyView() {
        _binding = null
        // Replacing the Lazy resets it. Without this, the already initialized value built on the
        // destroyed root would be reused.
        deferredHelper = lazy { bounceEffectHelper(requireBinding().root) }
        super.onDestroyView()
    }

    final override fun onDestroy() {
        NetworkStateObserver.removeListener(networkListener)
        super.onDestroy()
    }

}
