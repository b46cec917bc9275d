package app.search

import android.content.Intent
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.preference.Preference
import androidx.preference.PreferenceGroup
import androidx.preference.PreferenceManager
import androidx.recyclerview.widget.RecyclerView
import ch.android.launcher.settings.ui.SettingsActivity
import ch.android.launcher.settings.ui.search.SettingsSearchActivity
import com.android.launcher3.R

/**
 * The settings search results (built by SearchItemFactory for every index but 0): the settings of the launcher
 * settings whose title or summary holds the typed text. A tapped row opens the setting's page: its own fragment or
 * intent, else the settings screen that holds it.
 */
class SearchSettingItem(val activity: SettingsSearchActivity) : RecyclerView.Adapter<SettingViewHolder>() {

    private val settings: List<Preference> by lazy {
        ArrayList<Preference>().also { collect(PreferenceManager(activity).inflateFromResource(activity, R.xml.launcher_settings, null), it) }
    }
    private var results: List<Preference> = emptyList()

    private fun collect(group: PreferenceGroup, into: MutableList<Preference>) {
        for (i in 0 until group.preferenceCount) {
            val preference = group.getPreference(i)
            if (preference is PreferenceGroup) collect(preference, into) else into.add(preference)
        }
    }

    /** Lists the settings that match [query]; none for a blank one. */
    fun filter(query: String) {
        val text = query.trim()
        results = if (text.isEmpty()) emptyList() else settings.filter {
            it.title?.contains(text, true) == true || it.summary?.contains(text, true) == true
        }
        notifyDataSetChanged()
    }

    override fun getItemCount() = results.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SettingViewHolder =
        object : SettingViewHolder(LayoutInflater.from(activity).inflate(R.layout.settings_search_item, parent, false)) {}

    override fun onBindViewHolder(holder: SettingViewHolder, position: Int) {
        val preference = results[position]
        holder.titleView.text = preference.title
        holder.summaryView.text = preference.summary
        holder.itemView.setOnClickListener {
            when {
                preference.fragment != null ->
                    SettingsActivity.startFragment(activity, preference.fragment!!, preference.extras, preference.title, false)
                preference.intent != null -> activity.startActivity(preference.intent)
                else -> activity.startActivity(Intent(activity, SettingsActivity::class.java))
            }
        }
    }
}
