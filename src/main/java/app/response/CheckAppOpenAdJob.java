/*
 * Decides, once per call, whether the app-open ad should show, and posts the answer to
 * appOpenAdSignal. The decision rests on remote feature flags and two counters kept in shared
 * preferences: a total open count and a count of opens since the last ad past the offset.
 * checkAppOpenAd runs this body directly on the calling thread through invokeSuspend. Every path
 * through it posts exactly one value.
 */
package app.response;

import kotlin.Unit;

import app.connectivity.SharedPreferencesDataStore;

import app.parcel.PrefsProvider;

import app.abtest.FeatureFlags;

public final class CheckAppOpenAdJob extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {

    public final WallpaperViewModel viewModel;

    public CheckAppOpenAdJob(WallpaperViewModel viewModel, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        return new CheckAppOpenAdJob(viewModel, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        CheckAppOpenAdJob job = (CheckAppOpenAdJob) create((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        job.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSuspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        X4.E_2.U(obj);
        WallpaperViewModel vm = this.viewModel;
        boolean flagValue = FeatureFlags.getBoolean("Platform_Wallpaper_AppOpenAd_Enable");
        if (flagValue) {
            SharedPreferencesDataStore dataStore = (SharedPreferencesDataStore) PrefsProvider.getDataStore(vm.appContext.getApplicationContext()).dataStore;
            // The open count is raised and stored before any check, and only while the flag is on.
            int i = dataStore.getInt("pref_wp_app_open_count", 0) + 1;
            dataStore.putInt("pref_wp_app_open_count", i);
            int offset = FeatureFlags.getInt("Platform_Wallpaper_AppOpenAd_Offset");

            // The ad shows on the offset-th open, then once every period opens.
            if (i == offset) {
                vm.appOpenAdSignal.postValue(Boolean.TRUE);
            } else if (i > offset) {
                // Example: offset 3, period 2. Opens 1 and 2 post false and open 3 posts true.
                // Open 4 stores a frequency count of 1 and posts false. Open 5 reaches 2, resets
                // the count to 0 and posts true.
                int frequency = FeatureFlags.getInt("Platform_Wallpaper_AppOpenAd_Period");
                int frequencyCount = dataStore.getInt("pref_wp_app_open_frequency_count", 0) + 1;
                // With a period of 0 or less this equality never holds, so past the offset every
                // open posts false and the counter keeps growing; a period of 1 posts true on
                // every open.
                if (frequencyCount == frequency) {
                    dataStore.putInt("pref_wp_app_open_frequency_count", 0);
                    vm.appOpenAdSignal.postValue(Boolean.TRUE);
                } else {
                    dataStore.putInt("pref_wp_app_open_frequency_count", frequencyCount);
                    vm.appOpenAdSignal.postValue(Boolean.FALSE);
                }
            } else {
                vm.appOpenAdSignal.postValue(Boolean.FALSE);
            }
        } else {
            vm.appOpenAdSignal.postValue(Boolean.FALSE);
        }
        return Unit.INSTANCE;
    }
}
