/*
 * Base activity that uses a subclass's view binding as its content view, links an optional view
 * model's two boolean LiveData streams to error and loading views through ToggleObserver, and
 * tracks network state. onCreate reads dataBinding once, so it must be ready by then. The network
 * listener is added in onResume and removed in onDestroy.
 */
package app.base

import android.os.Bundle
import android.view.View
import androidx.annotation.IdRes
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.observe
import androidx.viewbinding.ViewBinding
import app.connectivity.NetworkStateObserver
import com.facebook.shimmer.ShimmerFrameLayout

abstract class BaseActivity : AppCompatActivity() {

    private val networkListener = NetworkStateCallbackAdapter(this)

    private var _binding: ViewBinding? = null
    /**
     * Throws a NullPointerException if read before onCreate or after onDestroy, because the
     * backing field is null outside that span.
     */
    val binding: ViewBinding
        get() = _binding!!

    open val viewModel: BaseViewModel? = null

    open val loadingLayout: ShimmerFrameLayout? = null

    open val errorLayout: View? = null

    abstract val dataBinding: ViewBinding

    open fun onNetworkConnected() {}

    open fun onNetworkDisconnected() {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        _binding = dataBinding
        setContentView(binding.root)
    }


    override fun onResume() {
        super.onResume()

        viewModel?.let {
            // Mode 0 shows or hides errorLayout from stateLiveData. Mode 1 shows or hides
            // loadingLayout and its shimmer from dataLiveData.
            it.stateLiveData.observe(this,ToggleObserver(this,0))
            it.dataLiveData.observe(this,ToggleObserver(this,1))
        }

        NetworkStateObserver.addListener(networkListener)
    }

    override fun onDestroy() {
        _binding = null
        NetworkStateObserver.removeListener(networkListener)
        super.onDestroy()
    }



    fun isInternetConnected(): Boolean {
        // Returns NetworkStateObserver's isStarted flag as it stands.
        return NetworkStateObserver.isStarted.get()
    }

    fun addFragment(
        fragment: Fragment,
        @IdRes layoutRes: Int,
        tag: String,
        addToBackStack: Boolean = true,
        shouldAddTag: Boolean = false,
        bundle: Bundle?= null,
        startAnim: Int = 0,
        endAnim: Int = 0,
    ) {
        bundle?.also {
            fragment.arguments = it
        }

        supportFragmentManager.beginTransaction().apply {
            setCustomAnimations(
                startAnim,
                R.anim.fade_out,
                R.anim.fade_out,
                endAnim
            )
            // When addToBackStack is true, the fragment replaces the container and goes on the
            // back stack only if shouldAddTag is set. When it is false, the fragment is added over
            // the container and always pushed under tag.
            if (addToBackStack) {
                replace(layoutRes,fragment,tag)
                if (shouldAddTag) addToBackStack(tag)
            }
            else add(layoutRes,fragment).addToBackStack(tag)
        }.commit()
    }


}
