/*
 * Fragment that hosts a ConsentWebView assigned from outside. webView must be set before the view
 * is created, and cmpService before loadConsentLayer, because reading either lateinit field
 * unassigned throws. The web view is added to a bare FrameLayout and removed and destroyed in
 * onDestroyView. A close request pops the back stack and removes this fragment.
 */
package consent.webview

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import app.util.ResultUtils
import consent.layer.ConsentLayerMode
import consent.service.CmpService
import net.consentmanager.sdk.common.callbacks.CmpLayerAppEventListenerInterface

class ConsentWebFragment : Fragment(), CmpLayerAppEventListenerInterface {
    lateinit var webView: ConsentWebView
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The container is built in code with no layout file, and the web view is added later in
        // onViewCreated.
        return FrameLayout(requireContext())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Sizes the web view to fill the container in both directions.
        webView.layoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.MATCH_PARENT
        )
        (view as FrameLayout).addView(webView)
    }

    fun loadConsentLayer(appEventListener: CmpLayerAppEventListenerInterface, url: String?) {
        webView.initialize(appEventListener, url, ConsentLayerMode.NORMAL)
        // Throws if the service has not been set yet
        cmpService
        ResultUtils.log("Consentlayer is loading")
        com.bumptech.glide.d.c = false
    }

    override fun onCloseRequest() {
        requireActivity().supportFragmentManager.apply {
            // popBackStackImmediate runs synchronously, before the removal transaction is
            // committed.
            popBackStackImmediate()
            beginTransaction().remove(this@ConsentWebFragment).commit()
        }
    }

    override fun onDestroyView() {
        (webView.parent as? ViewGroup)?.removeView(webView)
        webView.onDestroy()
        super.onDestroyView()
    }

    /**
     * Reading this before assignment throws UninitializedPropertyAccessException, which the bare
     * reference in loadConsentLayer depends on.
     */
    lateinit var cmpService : CmpService
}
