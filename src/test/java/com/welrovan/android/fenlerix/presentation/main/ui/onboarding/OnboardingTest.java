package com.welrovan.android.fenlerix.presentation.main.ui.onboarding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.role.RoleManager;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;

import java.time.Duration;

import androidx.preference.PreferenceManager;

import ch.android.launcher.LawnchairLauncher;
import ch.android.launcher.R;
import com.android.launcher3.FirstRunTest;
import com.welrovan.android.fenlerix.presentation.hamburgermenu.HamBurgerMenuActivity;
import consent.ConsentHolder;
import net.consentmanager.sdk.CmpManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowRoleManager;

/** First run: the launcher starts onboarding, which runs once to its end (skipped, or the home role granted); the consent layer opens and its answer is stored. */
@RunWith(RobolectricTestRunner.class)
public class OnboardingTest {

    private static Intent started(Application app, Class<?> activity) {
        Intent found = null;
        for (Intent next; (next = shadowOf(app).getNextStartedActivity()) != null; ) {
            if (next.getComponent() != null && activity.getName().equals(next.getComponent().getClassName())) found = next;
        }
        return found;
    }

    @Test
    public void onboardingRunsOnceToItsEndAndTheConsentAnswerIsStored() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(app);
        prefs.edit().putBoolean("sidebar_intro_shown", true).commit();
        Robolectric.buildActivity(LawnchairLauncher.class).setup();
        FirstRunTest.settle();
        Intent onboarding = started(app, NewOnBoardingScreen.class);
        assertNotNull(onboarding);
        // The consent layer opens on the first start (the remote-config consent id).
        assertTrue(ConsentHolder.getCmpManager().isLayerOpen());

        ActivityController<NewOnBoardingScreen> controller = Robolectric.buildActivity(NewOnBoardingScreen.class, onboarding).setup();
        FirstRunTest.settle();
        // The intro carousel shows first and moves on by itself, page by page, to the set-as-default step.
        assertNull(controller.get().findViewById(R.id.onboarding_set_default));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(13));
        FirstRunTest.settle();
        // Set as default: with no home role here, the home settings open; back from them, the fallback step shows.
        controller.get().findViewById(R.id.onboarding_set_default).performClick();
        FirstRunTest.settle();
        controller.pause().resume();
        FirstRunTest.settle();
        controller.get().findViewById(R.id.onboarding_skip).performClick();
        FirstRunTest.settle();
        assertTrue(controller.get().isFinishing());
        assertTrue(prefs.getBoolean("is_on_boarding_complete", false));
        controller.destroy();

        Robolectric.buildActivity(LawnchairLauncher.class).setup();
        FirstRunTest.settle();
        assertNull("onboarding runs once", started(app, NewOnBoardingScreen.class));
        CmpManager consent = ConsentHolder.getCmpManager();
        assertTrue(consent.isLayerOpen());
        assertTrue(prefs.getBoolean("cmp_consent_seen_to_user", false));
        consent.acceptAll();
        assertEquals("ButtonEventAccept", consent.getChoice());
        assertTrue(consent.hasConsent());
        // The clock menu's Do not sell opens the layer again.
        HamBurgerMenuActivity menu = Robolectric.buildActivity(HamBurgerMenuActivity.class).setup().get();
        menu.findViewById(R.id.hamburger_do_not_sell).performClick();
        shadowOf(Looper.getMainLooper()).idle(); // the binding posts the click to the view model
        assertTrue(consent.isLayerOpen());
    }

    @Test
    public void grantingTheHomeRoleEndsTheOnboarding() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(app);
        ShadowRoleManager roles = Shadow.extract(app.getSystemService(RoleManager.class));
        roles.addAvailableRole(RoleManager.ROLE_HOME);
        LawnchairLauncher launcher = Robolectric.buildActivity(LawnchairLauncher.class).setup().get();
        FirstRunTest.settle();
        ActivityController<NewOnBoardingScreen> controller =
                Robolectric.buildActivity(NewOnBoardingScreen.class, started(app, NewOnBoardingScreen.class)).setup();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(13));
        FirstRunTest.settle();
        // Set as default asks for the home role from the launcher; granted, the onboarding ends once it is back.
        controller.get().findViewById(R.id.onboarding_set_default).performClick();
        FirstRunTest.settle();
        ShadowActivity.IntentForResult request = shadowOf(launcher).getNextStartedActivityForResult();
        while (request.requestCode != 24543) request = shadowOf(launcher).getNextStartedActivityForResult();
        roles.addHeldRole(RoleManager.ROLE_HOME);
        shadowOf(launcher).receiveResult(request.intent, Activity.RESULT_OK, null);
        controller.pause().resume();
        FirstRunTest.settle();
        assertTrue(controller.get().isFinishing());
        assertTrue(prefs.getBoolean("is_on_boarding_complete", false));
        Robolectric.buildActivity(LawnchairLauncher.class).setup();
        FirstRunTest.settle();
        assertNull(started(app, NewOnBoardingScreen.class));
    }
}
