package app.base

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/**
 * The list a fragment's overscroll bounce is set up on: the first RecyclerView in [root] (root itself included),
 * made to overscroll always so its edge effect shows; null when the page has no list.
 */
fun bounceEffectHelper(root: View): RecyclerView? {
    if (root is RecyclerView) {
        root.overScrollMode = View.OVER_SCROLL_ALWAYS
        return root
    }
    if (root is ViewGroup) {
        for (i in 0 until root.childCount) {
            bounceEffectHelper(root.getChildAt(i))?.let { return it }
        }
    }
    return null
}
