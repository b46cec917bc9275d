/*
 * Drives the help screens through Robolectric: HelpActivity built for the "Homescreen Longpress"
 * section lists its questions, a tap on the first records a HelpDetailActivity intent, and that
 * activity fills its container. The answer helper builds a HelpDetailActivity straight from a
 * question key and HelpAnswers' map, and button takes the container's last child as the answer's
 * action. The second test checks one button's text, follows another into SettingsActivity and its
 * search-provider dialog, and feeds a third answer's result intent back to the launcher's
 * help-page request. Each test first marks the custom-tabs service action unbindable.
 */
package com.android.launcher3.help.page;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.preference.PreferenceFragmentCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.preference.RecyclerPreferenceDialog;
import ch.android.launcher.LawnchairLauncher;
import ch.android.launcher.settings.ui.SettingsActivity;
import com.android.launcher3.help.page.models.HelpAnswers;
import com.android.launcher3.ItemInfo;
import com.android.launcher3.popup.StandaloneAppDialog;
import com.android.launcher3.standalone.StandaloneAppActivity;

import com.android.launcher3.FirstRunTest;
import com.android.launcher3.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The help pages: the list for the menu's section, a question's answer, and the answers' buttons. */
@RunWith(RobolectricTestRunner.class)
public class HelpPagesTest {

    @Test
    public void aQuestionOfTheListOpensItsAnswer() throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        // Robolectric would bind the custom-tabs service with a null name, which a device never does.
        shadowOf(app).declareActionUnbindable("android.support.customtabs.action.CustomTabsService");
        // The intent comes from HelpActivity's own newIntent, so the section name reaches the
        // screen as a real launch would carry it; setup runs create through resume.
        HelpActivity help = Robolectric.buildActivity(HelpActivity.class,
                HelpActivity.Companion.newIntent(app, "Homescreen Longpress")).setup().get();
        FirstRunTest.settle();
        RecyclerView list = help.findViewById(R.id.rv_help_support_list);
        assertEquals(7, list.getAdapter().getItemCount());
        // Measuring and laying out at a fixed 1080x1920 makes the RecyclerView bind its rows, so
        // getChildAt(0) returns the first question's view.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        list.getChildAt(0).performClick();
        FirstRunTest.settle();

        // Under Robolectric the tap only records the started intent; the detail screen is built
        // from it by hand below.
        Intent answer = shadowOf(help).getNextStartedActivity();
        assertEquals(HelpDetailActivity.class.getName(), answer.getComponent().getClassName());
        HelpDetailActivity detail = Robolectric.buildActivity(HelpDetailActivity.class, answer).setup().get();
        FirstRunTest.settle();
        assertTrue(((ViewGroup) detail.findViewById(R.id.container)).getChildCount() > 0);
    }

    /**
     * Builds the answer screen the way the help list would, passing the question key, its answer
     * looked up in HelpAnswers' map and the section name.
     */
    private static HelpDetailActivity answer(String question) throws InterruptedException {
        HelpDetailActivity detail = Robolectric.buildActivity(HelpDetailActivity.class, HelpDetailActivity.Companion.getIntent(
                RuntimeEnvironment.getApplication(), question, HelpAnswers.getAnswersMap().get(question), "Homescreen Longpress")).setup().get();
        FirstRunTest.settle();
        return detail;
    }

    /**
     * The last child of the container is taken as the action button; an empty container gives
     * getChildAt(-1), which is null.
     */
    private static TextView button(HelpDetailActivity detail) {
        ViewGroup container = detail.findViewById(R.id.container);
        return (TextView) container.getChildAt(container.getChildCount() - 1);
    }

    @Test
    public void theAnswersButtonsNameTheAppOpenTheEngineChoiceAndTheStandaloneClock() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).declareActionUnbindable("android.support.customtabs.action.CustomTabsService");
        assertEquals("Uninstall Launcher", button(answer("Q5")).getText().toString());

        HelpDetailActivity engine = answer("Q2");
        button(engine).performClick();
        // The Q2 button's recorded intent is replayed into a built SettingsActivity, whose
        // fragment at android.R.id.content must be a PreferenceFragmentCompat holding the
        // search-provider key.
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class, shadowOf(engine).getNextStartedActivity()).setup().get();
        ((PreferenceFragmentCompat) settings.getSupportFragmentManager().findFragmentById(android.R.id.content))
                .findPreference("pref_globalSearchProvider").performClick();
        FirstRunTest.settle();
        // The preference's click shows its dialog under the preference library's standard dialog
        // tag; the check needs that dialog to be a RecyclerPreferenceDialog.
        assertTrue(settings.getSupportFragmentManager().findFragmentByTag("androidx.preference.PreferenceFragment.DIALOG") instanceof RecyclerPreferenceDialog);

        // The launcher opens the help list for a result; the standalone answer's yes starts the standalone clock.
        LawnchairLauncher launcher = Robolectric.buildActivity(LawnchairLauncher.class).setup().get();
        HelpDetailActivity standalone = answer("Q7");
        button(standalone).performClick();
        FirstRunTest.settle();
        // The Q7 button shows StandaloneAppDialog tagged with its class name; its yes view sets
        // the result intent read below.
        StandaloneAppDialog dialog = (StandaloneAppDialog) standalone.getSupportFragmentManager().findFragmentByTag(StandaloneAppDialog.class.getName());
        dialog.getDialog().findViewById(R.id.tv_sapp_dialog_yes).performClick();
        // launchHelpPage starts the help screen for a result; receiveResult hands that recorded
        // intent back with RESULT_OK and the answer screen's result intent, as if the help screen
        // had returned it.
        launcher.launchHelpPage(new ItemInfo());
        shadowOf(launcher).receiveResult(shadowOf(launcher).getNextStartedActivity(), Activity.RESULT_OK, shadowOf(standalone).getResultIntent());
        assertEquals(StandaloneAppActivity.class.getName(), shadowOf(launcher).getNextStartedActivity().getComponent().getClassName());
    }
}
