package ch.android.launcher.preferences

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.preference.PreferenceViewHolder
import androidx.preference.SwitchPreferenceCompat
import app.actions.DataStores

/** A switch preference whose switch takes the theme's accent colour. */
open class StyledSwitchPreferenceCompat(context: Context, attrs: AttributeSet?) :
    SwitchPreferenceCompat(context, attrs) {

    /** The bound switch view, null until the preference is shown. */
    protected var mSwitchView: View? = null

    override fun onBindViewHolder(holder: PreferenceViewHolder) {
        super.onBindViewHolder(holder)
        mSwitchView = holder.findViewById(androidx.preference.R.id.switchWidget)
        mSwitchView?.let { DataStores.applyAccent(it, DataStores.getTint(context)) }
    }
}
