package alarm.viewmodel;

import android.app.Application;

import app.alarm.GetAlarmById;
import app.alarm.GetAllAlarmsLive;
import app.clock.onboarding.OnboardingViewModel;

import dispatch.Dispatcher;

/**
 * A dependency-injection provider. Its kind chooses which ViewModel get builds from the two
 * providers it holds. Kind 0 builds AlarmViewModel2 from the all-alarms and alarm-by-id use cases,
 * kind 1 builds SettingsViewModel from an Application and a Dispatcher, and any other value builds
 * OnboardingViewModel from the same two.
 */
public final class ViewModelProviderFactory implements javax.inject.Provider {
   public final int kind;
   public final javax.inject.Provider firstProvider;
   public final javax.inject.Provider secondProvider;

   public ViewModelProviderFactory(javax.inject.Provider firstProvider, javax.inject.Provider secondProvider, int kind) {
      this.kind = kind;
      this.firstProvider = firstProvider;
      this.secondProvider = secondProvider;
   }

   @Override
   public final Object get() {
      // The providers are cast according to kind, so the pair passed in must match it, or get
      // throws ClassCastException. Each call asks both providers and returns a new instance.
      switch(this.kind) {
      case 0:
         GetAllAlarmsLive getAlarmList = (GetAllAlarmsLive)this.firstProvider.get();
         GetAlarmById getAlarmById = (GetAlarmById)this.secondProvider.get();
         return new AlarmViewModel2(getAlarmList, getAlarmById);
      case 1:
         Application application = (Application)this.firstProvider.get();
         Dispatcher dispatcher = (Dispatcher)this.secondProvider.get();
         return new alarm.viewmodel.SettingsViewModel(application, dispatcher);
      default:
         application = (Application)this.firstProvider.get();
         dispatcher = (Dispatcher)this.secondProvider.get();
         return new OnboardingViewModel(application, dispatcher);
      }
   }
}
