/*
 * Walks through the launcher's settings pages. Each test builds SettingsActivity, clicks a
 * preference found by key on the fragment in android.R.id.content, then builds the activity or
 * dialog that click started and drives it. Lists are measured and laid out by hand, so
 * RecyclerView binds its rows before they are searched by text. Outcomes are checked where they
 * end up: preference summaries, shared preferences, the icon pack and search provider singletons,
 * the zip a backup writes, and started intents.
 */
package ch.android.launcher.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.view.menu.ActionMenuItemView;
import androidx.fragment.app.DialogFragment;
import androidx.preference.PreferenceFragmentCompat;
import androidx.preference.PreferenceManager;
import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import app.factory.FormatDateLabel;
import app.launcher.helpers.LauncherUtils;
import ch.android.launcher.groups.ui.AppCategorizationFragment;
import ch.android.launcher.R;
import app.actions.CustomFontKt;
import ch.android.launcher.backup.NewBackupActivity;
import ch.android.launcher.backup.RestoreBackupActivity;
import ch.android.launcher.font.FontPref;
import ch.android.launcher.font.settingsui.FontSelectionActivity;
import ch.android.launcher.settings.ui.CustomAboutActivity;
import ch.android.launcher.settings.ui.SettingsActivity;
import ch.android.launcher.settings.ui.search.SettingsSearchActivity;
import app.settings.components.GridSizeFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** The settings pages: an installed icon pack chosen in the list, the search engine picked, a tab added in the drawer tabs editor, the About page, a backup written to the file picked and restored from it, the font picker, the Sesame row; the settings search. */
@RunWith(RobolectricTestRunner.class)
public class SettingsPagesTest {

    /**
     * Depth-first search for the first ActionMenuItemView. It returns null when there is none, and
     * a caller clicking the result then throws.
     */
    private static View toolbarItem(View view) {
        if (view instanceof ActionMenuItemView) return view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View item = toolbarItem(((ViewGroup) view).getChildAt(i));
            if (item != null) return item;
        }
        return null;
    }

    @Test
    public void theSettingsSearchFindsASettingAndOpensItsPage() {
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // The first action item in the settings toolbar starts the settings search.
        toolbarItem(settings.getWindow().getDecorView()).performClick();
        SettingsSearchActivity search = Robolectric.buildActivity(SettingsSearchActivity.class,
                shadowOf(settings).getNextStartedActivity()).setup().get();
        EditText field = search.findViewById(R.id.settings_search_field);
        // zzz matches no setting, so no_results becomes visible; the filter runs as the text
        // changes, with no looper idle in between.
        field.setText("zzz");
        assertEquals(View.VISIBLE, search.findViewById(R.id.no_results).getVisibility());
        field.setText("desktop");
        View root = search.getWindow().getDecorView();
        // Measured exactly at 1080 by 1920 so the results list lays out its rows; until then
        // getChildAt(0) has no row to return.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        RecyclerView results = search.findViewById(R.id.results);
        assertEquals("Desktop grid", ((TextView) results.getChildAt(0).findViewById(android.R.id.title)).getText().toString());
        results.getChildAt(0).performClick();
        // The result opens its page through the fragment extra, which names GridSizeFragment.
        assertEquals(GridSizeFragment.class.getName(), shadowOf(search).getNextStartedActivity().getStringExtra("fragment"));
        // A one-letter query fills the list. Relaid at 600 px high, the list has to scroll, and
        // after a 300 px scroll the results must still hold focus.
        field.setText("a");
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 600);
        results.scrollBy(0, 300);
        assertTrue(results.hasFocus());
    }

    /**
     * The preferences page sits in android.R.id.content; callers look up preferences on it by key.
     */
    private static PreferenceFragmentCompat screen(SettingsActivity activity) {
        return (PreferenceFragmentCompat) activity.getSupportFragmentManager().findFragmentById(android.R.id.content);
    }

    @Test
    public void anInstalledIconPackIsListedAndChosen() {
        PackageManager pm = RuntimeEnvironment.getApplication().getPackageManager();
        // Registers a package whose activity filters org.adw.launcher.THEMES, the action the icon
        // pack list is expected to find it by.
        PackageInfo pack = new PackageInfo();
        pack.packageName = "com.example.pack";
        pack.applicationInfo = new ApplicationInfo();
        pack.applicationInfo.packageName = pack.packageName;
        pack.applicationInfo.nonLocalizedLabel = "Example Pack";
        shadowOf(pm).installPackage(pack);
        ComponentName theme = new ComponentName(pack.packageName, pack.packageName + ".Theme");
        ActivityInfo activity = shadowOf(pm).addActivityIfNotPresent(theme);
        activity.applicationInfo = pack.applicationInfo;
        shadowOf(pm).addIntentFilterForActivity(theme, new IntentFilter("org.adw.launcher.THEMES"));

        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        screen(settings).findPreference("pref_iconPacks").performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ListView rows = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        // Two rows: the installed pack and one other entry.
        assertEquals(2, rows.getAdapter().getCount());
        // The pack's row position isn't fixed, so row 1 is picked when its label is Example Pack
        // and row 0 otherwise.
        int row = "Example Pack".equals(String.valueOf(rows.getAdapter().getItem(1))) ? 1 : 0;
        // A null view is enough here: the list's item click listener still receives the position
        // and id given.
        rows.performItemClick(null, row, row);
        shadowOf(Looper.getMainLooper()).idle();

        // The choice reaches the icon pack preference the launcher reads, and the preference
        // summary shows the pack's label.
        assertEquals("com.example.pack",
                LauncherUtils.getIconPackInstance(settings).getPackPref().currentPack().getPackageName());
        assertEquals("Example Pack", String.valueOf(screen(settings).findPreference("pref_iconPacks").getSummary()));
    }

    @Test
    public void theSearchEnginePickedIsTheOneTheSearchUses() {
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        screen(settings).findPreference("pref_globalSearchProvider").performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The list preference opens its choices as a DialogFragment under the androidx preference
        // library's fixed dialog tag.
        DialogFragment picker = (DialogFragment) settings.getSupportFragmentManager()
                .findFragmentByTag("androidx.preference.PreferenceFragment.DIALOG");
        RecyclerView list = picker.requireDialog().findViewById(R.id.list_preference_recyclerview);
        // Exact width and an AT_MOST height of 20000 let the list take its full content height, so
        // every row is bound.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        View duckDuckGo = null;
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (row.findViewById(android.R.id.text1) instanceof TextView
                    && "DuckDuckGo".contentEquals(((TextView) row.findViewById(android.R.id.text1)).getText())) duckDuckGo = row;
        }
        // duckDuckGo stays null when no row carries that label, and this click then throws.
        duckDuckGo.performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // The registry now returns the picked engine, whose results URL puts the query after ?q=.
        assertEquals("https://duckduckgo.com/?q=wea",
                provider.SearchProviderRegistry.getInstance(settings).getProvider().getResultsUrl("wea"));
        assertEquals("DuckDuckGo", String.valueOf(screen(settings).findPreference("pref_globalSearchProvider").getSummary()));
    }

    @Test
    public void aCustomTabAddedInTheDrawerTabsEditorIsSaved() {
        SettingsActivity main = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        screen(main).findPreference("pref_drawerTabsScreen").performClick();
        // The drawer tabs preference starts a new SettingsActivity; its controller is kept so the
        // activity can be paused later.
        ActivityController<SettingsActivity> controller =
                Robolectric.buildActivity(SettingsActivity.class, shadowOf(main).getNextStartedActivity()).setup();
        SettingsActivity settings = controller.get();
        RecyclerView tabs = null;
        // Searches every fragment for AppCategorizationFragment; tabs stays null if none is
        // present.
        for (androidx.fragment.app.Fragment page : settings.getSupportFragmentManager().getFragments()) {
            if (page instanceof AppCategorizationFragment) tabs = find(page.requireView(), RecyclerView.class);
        }
        tabs.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST));
        tabs.layout(0, 0, 1080, tabs.getMeasuredHeight());
        // The add row opens the type sheet; the custom type opens the edit dialog, whose OK adds the tab.
        for (View row : children(tabs)) if (row instanceof TextView && "Add tab".contentEquals(((TextView) row).getText())) row.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        View sheet = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        View custom = null;
        for (View row : children(sheet)) {
            if (row instanceof TextView && "Custom tab".contentEquals(((TextView) row).getText())) custom = row;
        }
        while (!custom.hasOnClickListeners()) custom = (View) custom.getParent();
        custom.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        android.app.AlertDialog edit = (android.app.AlertDialog) ShadowDialog.getLatestDialog();
        find(edit.getWindow().getDecorView(), android.widget.EditText.class).setText("Work");
        edit.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The saved tabs are read only after the activity is paused.
        controller.pause();

        // The tabs are stored as a single string; the quoted Work shows the new tab's title inside
        // it.
        String saved = FormatDateLabel.getInstance(settings).getPrefs().sharedPrefs.getString("pref_drawerTabs", "");
        assertTrue(saved, saved.contains("\"Work\""));
    }

    /**
     * Flattens the tree depth first, root first; it serves both the text searches and the lookup
     * by type.
     */
    private static List<View> children(View root) {
        List<View> all = new ArrayList<>(List.of(root));
        if (root instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) root).getChildCount(); i++) all.addAll(children(((android.view.ViewGroup) root).getChildAt(i)));
        }
        return all;
    }

    /**
     * Returns the first view of the type in that order, or fails with the type's name.
     */
    private static <T extends View> T find(View root, Class<T> type) {
        for (View view : children(root)) if (type.isInstance(view)) return type.cast(view);
        throw new AssertionError(type.getSimpleName() + " is not shown");
    }

    @Test
    public void aboutShowsTheVersionAndOpensThePrivacyLink() {
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        screen(settings).findPreference("pref_about").performClick();
        Intent open = shadowOf(settings).getNextStartedActivity();
        assertEquals(CustomAboutActivity.class.getName(), open.getComponent().getClassName());

        CustomAboutActivity about = Robolectric.buildActivity(CustomAboutActivity.class, open).setup().get();
        // The About page shows the version label exactly as Version 2.18.0.
        assertEquals("Version 2.18.0", String.valueOf(((TextView) about.findViewById(R.id.tv_app_version)).getText()));
        about.findViewById(R.id.tv_privacy_policy).performClick();
        Intent privacy = shadowOf(about).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, privacy.getAction());
        // remote config: privacy_policy_url, on the stand-in's pages
        assertTrue(privacy.getDataString(), privacy.getDataString().endsWith("/pages/privacy-policy"));
    }

    @Test
    public void aBackupWrittenAndRestoredBringsTheChangedSettingBack() throws Exception {
        // The theme is 1 when the backup is written. It is set to 22 afterwards, so only a restore
        // can bring 1 back.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putString("pref_launcherTheme", "1").commit();
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        screen(settings).findPreference("pref_newBackup").performClick();
        Intent open = shadowOf(settings).getNextStartedActivity();

        NewBackupActivity backup = Robolectric.buildActivity(NewBackupActivity.class, open).setup().get();
        backup.findViewById(R.id.backup_action).performClick();
        // The backup action asks for a document to create and expects a result.
        Intent create = shadowOf(backup).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_CREATE_DOCUMENT, create.getAction());

        File file = File.createTempFile("backup", ".shed");
        Uri uri = Uri.parse("content://com.example.files/backup.shed");
        // Robolectric can't open a document's file descriptor: the picked document's stream is the file.
        shadowOf(backup.getContentResolver()).registerOutputStream(uri, new FileOutputStream(file));
        shadowOf(backup).receiveResult(create, Activity.RESULT_OK, new Intent().setData(uri));
        // Waits up to 20 rounds of looper idle plus a 100 ms sleep, about 2 s, for the background
        // backup to set RESULT_OK.
        for (int i = 0; i < 20 && shadowOf(backup).getResultCode() != Activity.RESULT_OK; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(100);
        }

        assertEquals(Activity.RESULT_OK, shadowOf(backup).getResultCode());
        assertEquals(backup.getString(R.string.backup_created),
                String.valueOf(((TextView) backup.findViewById(R.id.backup_progress_text)).getText()));
        // The backup is a zip with an lcbkp entry and the app's default preferences XML, where the
        // theme is written as its name with value 1.
        try (ZipFile zip = new ZipFile(file)) {
            assertTrue(zip.getEntry("lcbkp") != null);
            ZipEntry prefs = zip.getEntry("ch.android.launcher_preferences.xml");
            String xml = new String(zip.getInputStream(prefs).readAllBytes(), StandardCharsets.UTF_8);
            assertTrue(xml, xml.contains("name=\"pref_launcherTheme\">1<"));
        }

        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putString("pref_launcherTheme", "22").commit();
        // The restore reads the backup from a file URI built from the same file.
        RestoreBackupActivity restore = Robolectric.buildActivity(RestoreBackupActivity.class,
                new Intent().setData(Uri.fromFile(file))).setup().get();
        // Waits up to 30 rounds for the backup's name to be filled in before the restore is
        // started.
        for (int i = 0; i < 30 && restore.nameField.getValue().getText().length() == 0; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(100);
        }
        restore.getRestoreButton().performClick();
        // Idle in short steps: half a second after the restore, its runnable restarts the process.
        for (int i = 0; i < 30 && !restore.getString(R.string.backup_restore_success).contentEquals(restore.getProgressText().getText()); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(100);
        }
        // Read from the preference file on disk, so the check sees what the restore wrote there.
        String restored = new String(java.nio.file.Files.readAllBytes(new File(RuntimeEnvironment.getApplication().getDataDir(),
                "shared_prefs/ch.android.launcher_preferences.xml").toPath()), StandardCharsets.UTF_8);
        assertTrue(restored, restored.contains("name=\"pref_launcherTheme\">1<"));
    }

    @Test
    public void aPickedFontIsTheLaunchersFontAndSesameOpensItsStorePage() {
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        screen(settings).findPreference("pref_font_global").performClick();
        Intent open = shadowOf(settings).getNextStartedActivity();
        FontSelectionActivity picker = Robolectric.buildActivity(FontSelectionActivity.class, open).setup().get();
        RecyclerView list = picker.getBinding().getListResults();
        list.measure(0, 0);
        list.layout(0, 0, 1000, 5000);
        // Rows without a title view are skipped; the row titled DejaVu Serif is clicked.
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView title = list.getChildAt(i).findViewById(android.R.id.title);
            if (title != null && "DejaVu Serif".contentEquals(title.getText())) list.getChildAt(i).performClick();
        }
        // The pick becomes the global font preference's selected entry.
        assertEquals("DejaVu Serif", FontPref.global(settings).selectedEntry().getFamilyName());
        TextView label = new TextView(settings);
        // setCustomFont with 0 gives a new label the global font's typeface.
        CustomFontKt.setCustomFont(label, 0);
        assertEquals(FontPref.global(settings).typeface(), label.getTypeface());

        // No Sesame app here: its row opens the store page.
        screen(settings).findPreference("pref_sesameIntegration").performClick();
        // With that app absent, the row's click opens the store listing for its package id.
        assertEquals("market://details?id=ninja.sesame.app.edge", shadowOf(settings).getNextStartedActivity().getDataString());
    }
}
