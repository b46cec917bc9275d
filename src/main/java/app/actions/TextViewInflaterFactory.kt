/*
 * A layout inflater factory that creates views through the AppCompat delegate, except DialogTitle,
 * which it builds by reflection. It then runs the owner's font manager over every TextView it
 * returns.
 */
package app.actions

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import androidx.appcompat.app.AppCompatDelegate

public class TextViewInflaterFactory(
    public val owner: FontInflater,
    public val delegate: AppCompatDelegate,
) : LayoutInflater.Factory2 {

    public override fun onCreateView(
        parent: View?,
        name: String,
        context: Context,
        attributeSet: AttributeSet,
    ): View? {
        val createView: View?
        if ("android.support.v7.widget.DialogTitle" == name) {
            val dialogTitle: TextView = Class.forName(name)
                .getConstructor(Context::class.java, AttributeSet::class.java)
                .newInstance(context, attributeSet) as TextView
            createView = dialogTitle
            DataStores.setFontStyle(dialogTitle, 4)
        } else {
            createView = delegate.createView(parent, name, context, attributeSet)
        }
        // A null from the delegate is returned unchanged, so the LayoutInflater falls back to
        // creating that view itself.
        if (createView != null) {
            if (createView is TextView) {
                owner.fontManager.loadCustomFont(createView, attributeSet)
            }
        }
        return createView
    }

    public override fun onCreateView(
        name: String,
        context: Context,
        attributeSet: AttributeSet,
    ): View? {
        // The parentless overload forwards with a null parent, so both inflater entry points share
        // one path.
        return onCreateView(null, name, context, attributeSet)
    }
}
