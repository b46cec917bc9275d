/*
 * LiveData callback that shows or hides the owning activity's status views from a nullable
 * boolean. Only true shows them; false and null both hide.
 */
package app.base

import app.connectivity.hide
import app.connectivity.show

class ToggleObserver(private val activity: BaseActivity, private val mode: Int)
    : (Boolean?) -> Unit {

    override fun invoke(status: Boolean?) {

        // Mode 0 drives errorLayout. Any other mode drives loadingLayout, starting its shimmer
        // when it shows and stopping the shimmer before hiding it.
        when (mode) {

            0 -> {
                val layout = activity.errorLayout

                if (status == true) {
                    layout?.show()
                } else {
                    layout?.hide()
                }
            }

            else -> {

                if (status == true) {
                    activity.loadingLayout?.show()
                    activity.loadingLayout?.startShimmer()
                } else {
                    activity.loadingLayout?.stopShimmer()
                    activity.loadingLayout?.hide()
                }
            }
        }
    }
}
