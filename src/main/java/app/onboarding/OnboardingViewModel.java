/*
 * Holds the onboarding flow's state as observable live data and persists each step after INTRO; it
 * also sends analytics events only under one stored launcher mode. setState publishes the new
 * OnboardingState at once and, for anything but INTRO, launches SaveOnboardingStateJob on the
 * default dispatcher to write it to the preferences store. getConfig reads intro data from
 * content, which is null until something assigns it.
 */
package app.onboarding;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.ViewModelKt;

import app.analytics.SearchAnalytics;
import app.connectivity.ObservedLiveData;
import app.connectivity.SharedPreferencesDataStore;
import app.parcel.PrefsProvider;

import com.welrovan.android.model.CustomAnalyticsEvent;

import kotlinx.coroutines.Dispatchers;

import onboarding.AppIntroData;
import onboarding.OnBoardingData;

public final class OnboardingViewModel extends AndroidViewModel {
    public OnBoardingData content;
    public final ObservedLiveData events = new ObservedLiveData();

    public final SharedPreferencesDataStore repository;
    public final ObservedLiveData state;

    public OnboardingViewModel(Application application) {
        super(application);
        di.module.Intrinsics.checkNotNullParameter(application, "appContext");
        this.repository = (SharedPreferencesDataStore) PrefsProvider.getInstance(application).dataStore;
        this.state = new ObservedLiveData();
        // The constructor publishes INTRO without writing it to the preferences, because setState
        // skips the save for INTRO.
        setState(OnboardingState.INTRO);
    }

    public static void logEvent$default(OnboardingViewModel onboardingViewModel, String str, String str2, int i) {
        String strValue = str2;
        // bit 4 of the mask selects the default, empty strvalue
        if ((i & 4) != 0) {
            strValue = "";
        }
        di.module.Intrinsics.checkNotNullParameter(strValue, "strvalue");
        // Events are sent only while current_launcher_mode reads as just_once; just_once is also
        // the default handed to getString.
        if (di.module.Intrinsics.areEqual(onboardingViewModel.repository.getString("current_launcher_mode", "just_once"), "just_once")) {
            CustomAnalyticsEvent event = CustomAnalyticsEvent.Event.newEvent(str);
            if (!("".length() <= 0)) {
                event.addProperty("eventsrc", "");
            }
            // An empty strvalue, including the mask default, adds no property.
            if (!(strValue.length() <= 0)) {
                event.addProperty("strvalue", strValue);
            }
            di.module.Intrinsics.checkNotNull(event);
            SearchAnalytics.sendCustomEvent(event);
        }
    }

    /** The Kotlin callers' logEvent(name): no strvalue. */
    public final void logEvent(String str) {
        logEvent$default(this, str, null, 4);
    }

    public final AppIntroData getConfig() {
        OnBoardingData onboardingData = this.content;
        if (onboardingData != null) {
            return onboardingData.introData;
        }
        return null;
    }

    public final void setState(OnboardingState onboardingState) {
        di.module.Intrinsics.checkNotNullParameter(onboardingState, "state");
        this.state.setValue(onboardingState);
        if (onboardingState != OnboardingState.INTRO) {
            di.module.Intrinsics.launch(ViewModelKt.getViewModelScope(this), Dispatchers.getDefault(), null, new SaveOnboardingStateJob(this, onboardingState, null), 2);
        }
    }
}
