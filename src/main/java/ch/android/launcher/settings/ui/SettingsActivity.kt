/*
 * Hosts one settings screen per activity. onCreate sets the title, then, on a fresh start only,
 * either creates the fragment class named by the fragment extra with fragmentArgs or a
 * SettingsFragment that inflates the XML given by content_res_id. A preference that names a
 * fragment goes through onPreferenceStartFragment to startFragment, which opens another
 * SettingsActivity, so each nested screen is its own activity. SettingsFragment runs each
 * preference's controller after inflation, routes the feed-provider and search-engine dialogs, and
 * calls onResume on every ResumeListener preference whenever it resumes.
 */
package ch.android.launcher.settings.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.appcompat.app.AppCompatActivity
import androidx.preference.Preference
import androidx.preference.PreferenceFragmentCompat
import androidx.preference.PreferenceGroup
import app.launcher.picker.ResumeListener
import app.settings.components.ControllerProvider
import ch.android.launcher.R
import ch.android.launcher.settings.ui.search.SettingsSearchActivity

/**
 * The launcher's settings. It shows the preference screen given as `content_res_id` (the launcher
 * settings when none is given) or, with a `fragment` extra, that fragment with `fragmentArgs`; the
 * `title` extra (or the args' `title`) is the screen's title. A preference that names a fragment
 * opens it in a new SettingsActivity.
 */
class SettingsActivity : AppCompatActivity(), PreferenceFragmentCompat.OnPreferenceStartFragmentCallback {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val fragmentArgs = intent.getBundleExtra(EXTRA_FRAGMENT_ARGS)
        // Title order: the title extra, then the title in fragmentArgs, then the default settings
        // title.
        title = intent.getStringExtra(EXTRA_TITLE) ?: fragmentArgs?.getString(EXTRA_TITLE)
            ?: getString(R.string.settings_title)
        // The title is set before this return, so it also applies after recreation. The fragment
        // manager restores the fragment itself, and adding it again would stack a second copy.
        if (savedInstanceState != null) return

        val fragmentName = intent.getStringExtra(EXTRA_FRAGMENT)
        val fragment = if (fragmentName != null) {
            // The named class must be a Fragment the class loader can find; the factory creates it
            // through its no-argument constructor.
            supportFragmentManager.fragmentFactory.instantiate(classLoader, fragmentName).apply {
                arguments = fragmentArgs
            }
        } else {
            SettingsFragment().apply {
                arguments = Bundle().apply {
                    // With no content_res_id extra, the main launcher settings XML is shown.
                    putInt(EXTRA_CONTENT_RES_ID, intent.getIntExtra(EXTRA_CONTENT_RES_ID, R.xml.launcher_settings))
                }
            }
        }
        supportFragmentManager.beginTransaction().replace(android.R.id.content, fragment).commit()
    }

    /** The toolbar's search item opens the settings search. */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // setIntent makes the item start the settings search when it is selected, since this
        // activity does not handle the selection itself.
        menu.add(R.string.settings_search_hint).setIcon(R.drawable.ic_regular_search)
            .setIntent(Intent(this, SettingsSearchActivity::class.java)).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
        return true
    }

    override fun onPreferenceStartFragment(caller: PreferenceFragmentCompat, pref: Preference): Boolean {
        // A preference without a fragment returns false and is left to default handling.
        val fragment = pref.fragment ?: return false
        startFragment(this, fragment, pref.extras, pref.title, false)
        return true
    }

    /** A preference screen from XML; preferences that show live values refresh on resume. */
    class SettingsFragment : PreferenceFragmentCompat() {

        override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
            // requireArguments throws when there are no arguments, so a SettingsFragment must be
            // created with content_res_id, as onCreate does.
            setPreferencesFromResource(requireArguments().getInt(EXTRA_CONTENT_RES_ID), rootKey)
            preferenceScreen?.let { applyControllers(it) }
        }

        /** Lets each preference's controller (BasePreference, ControlledListPreference) set it up, or remove it. */
        private fun applyControllers(group: PreferenceGroup) {
            // The loop walks backwards, so a controller that removes its own preference does not
            // shift the indexes still to be visited. For example, removing index 3 leaves indexes
            // 0 to 2 where they were.
            for (i in group.preferenceCount - 1 downTo 0) {
                val preference = group.getPreference(i)
                (preference as? ControllerProvider)?.controller?.onPreferenceAdded(preference)
                // Nested categories and screens are visited as well.
                if (preference is PreferenceGroup) applyControllers(preference)
            }
        }

        override fun onDisplayPreferenceDialog(preference: Preference) {
            // The search engine preference shows its own dialog, and the default dialog is never
            // opened for it.
            if (preference is app.preference.SearchEnginePreference) return preference.showDialog(this)
            if (preference !is FeedProviderPreference) return super.onDisplayPreferenceDialog(preference)
            FeedProviderDialogFragment.newInstance(preference.key).also {
                @Suppress("DEPRECATION")
                it.setTargetFragment(this, 0)
                // This is the same tag that androidx uses for its own preference dialogs.
                it.show(parentFragmentManager, DIALOG_TAG)
            }
        }

        override fun onResume() {
            super.onResume()
            resumeAll(preferenceScreen)
        }

        private fun resumeAll(group: PreferenceGroup) {
            // The walk goes forwards here because nothing is removed while resuming.
            for (i in 0 until group.preferenceCount) {
                val preference = group.getPreference(i)
                if (preference is ResumeListener) preference.onResume()
                if (preference is PreferenceGroup) resumeAll(preference)
            }
        }
    }

    companion object {
        const val EXTRA_FRAGMENT = "fragment"
        const val EXTRA_FRAGMENT_ARGS = "fragmentArgs"
        const val EXTRA_TITLE = "title"
        const val EXTRA_CONTENT_RES_ID = "content_res_id"
        const val EXTRA_HAS_PREVIEW = "has_preview"
        private const val DIALOG_TAG = "androidx.preference.PreferenceFragment.DIALOG"

        /** Opens [fragment] (a Fragment class name) with [args] in a SettingsActivity titled [title]. */
        @JvmStatic
        fun startFragment(context: Context, fragment: String, args: Bundle?, title: CharSequence?, hasPreview: Boolean) {
            val intent = Intent(context, SettingsActivity::class.java)
                .putExtra(EXTRA_FRAGMENT, fragment)
                .putExtra(EXTRA_FRAGMENT_ARGS, args)
                .putExtra(EXTRA_TITLE, title?.toString())
                .putExtra(EXTRA_HAS_PREVIEW, hasPreview)
            // A context that is not an Activity has no task to start into, so
            // FLAG_ACTIVITY_NEW_TASK is required.
            if (context !is android.app.Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
    }
}
