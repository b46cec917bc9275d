/*
 * Holds the state of the wallpaper screen and exposes it as LiveData fields that the screens
 * observe. Some methods launch jobs on the IO dispatcher in viewModelScope (applying a wallpaper,
 * logging events). Others run a job's body directly on the calling thread (laying out categories,
 * deciding on the app-open ad). Jobs and callbacks report back by posting to these fields, and
 * applyWallpaper depends on selectedCategory being set first. The constructor reads the ad unit
 * and provider link from remote flags once, so later flag changes do not reach an existing
 * instance.
 */
package app.response;

import kotlinx.coroutines.Dispatchers;

import kotlin.Unit;

import usecase.WallpapersUseCase;

import model.WallpaperCategories;

import app.connectivity.ObservedLiveData;

import app.ads.AdRequestInfo;

import app.abtest.FeatureFlags;

import usecase.BaseUseCase;

import androidx.lifecycle.MutableLiveData;

import states.ScreenState;

import target.ApplyTarget;

import android.app.WallpaperManager;
import android.graphics.Bitmap;

import android.content.Context;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import com.welrovan.android.wallpapers.data.models.WpRawCategory;

import kotlinx.coroutines.CoroutineScope;

public final class WallpaperViewModel extends ViewModel {

    public final Context appContext;
    public final WallpapersUseCase useCase;
    public final String baseUrl;
    public final String urlPath;

    public final MutableLiveData<Boolean> appOpenAdSignal = new ObservedLiveData();
    public final MutableLiveData<Boolean> applyDone = new ObservedLiveData();
    public final MutableLiveData<DownloadState> downloadState = new ObservedLiveData();
    public final MutableLiveData<states.ErrorType> pendingLiveData = new ObservedLiveData();
    public final MutableLiveData<kotlin.Pair<Boolean, Bitmap>> imageResult = new ObservedLiveData();
    public final MutableLiveData<Boolean> loading = new ObservedLiveData();
    public final MutableLiveData<java.util.List<?>> errorLiveData = new ObservedLiveData();
    public final MutableLiveData<java.util.List<?>> categoryList = new ObservedLiveData();
    /** The page the wallpaper screen shows (states.ScreenState); the screens set it as the user moves on. */
    public final MutableLiveData<ScreenState> screenState = new MutableLiveData<>(ScreenState.HOME);

    public final String providerLink;
    /**
     * Read by LoadCategoriesJob; while it is null, loadCategories posts nothing.
     */
    public WallpaperCategories categories;
    public final AdRequestInfo appOpenAd;
    /**
     * Must be set before applyWallpaper, which otherwise returns without doing anything. It is
     * also read for the log event when an image load fails.
     */
    public WpRawCategory selectedCategory;
    /**
     * One load target shared by this view model; every load it handles reports into imageResult.
     */
    public final WallpaperLoadCallback loadCallback;

    public WallpaperViewModel(Context context, WallpapersUseCase wallpapersUseCase, String wallpaperApiBaseUrl, String wallpaperApiUrlPath) {
        di.module.Intrinsics.checkNotNullParameter(context, "context");
        di.module.Intrinsics.checkNotNullParameter(wallpapersUseCase, "wallpapersUseCase");
        di.module.Intrinsics.checkNotNullParameter(wallpaperApiBaseUrl, "wallpaperApiBaseUrl");
        di.module.Intrinsics.checkNotNullParameter(wallpaperApiUrlPath, "wallpaperApiUrlPath");
        this.appContext = context;
        this.useCase = wallpapersUseCase;
        this.baseUrl = wallpaperApiBaseUrl;
        this.urlPath = wallpaperApiUrlPath;
        String adUnitId = FeatureFlags.getString("Platform_Wallpaper_AppOpenAd_Unit_Id");
        String link = FeatureFlags.getString("platform_wallpaper_provider_link");
        this.providerLink = link;
        this.appOpenAd = new AdRequestInfo(adUnitId, "Wallpaper", "Homescreen_Wallpaper");
        this.loadCallback = new WallpaperLoadCallback(this);
    }

    // Bits 8, 16 and 32 of mask drop value, value2 and value3.
    public static void logEvent(WallpaperViewModel wallpaperViewModel, String eventName, String value, String value2, String value3, int mask) {
        CoroutineScope coroutineScope;
        if ((mask & 8) != 0) {
            value = null;
        }
        String strValue = value;
        String strValue2 = (mask & 16) != 0 ? null : value2;
        String strValue3 = (mask & 32) != 0 ? null : value3;
        coroutineScope = ViewModelKt.getViewModelScope(wallpaperViewModel);
        // Example: mask 56 (8 + 16 + 32) drops all three values and mask 37 drops only value3; the
        // source given to LogEventJob is always null.
        di.module.Intrinsics.launch(coroutineScope, Dispatchers.getIO(), null, new LogEventJob("wallpaper", eventName, null, strValue, strValue2, strValue3, null), 2);
    }

    /** Java entry of logEvent with Kotlin's default mask (bits 8, 16, 32 drop value, value2, value3). */
    public static void logEvent$default(WallpaperViewModel wallpaperViewModel, String eventName, String value, String value2, String value3, int mask) {
        // Adds nothing of its own: the mask is passed on unchanged.
        logEvent(wallpaperViewModel, eventName, value, value2, value3, mask);
    }

    /** Logs "wallpaper" + eventName with no values. */
    public final void logEvent(String eventName) {
        logEvent(this, eventName, null, null, null, 56);
    }

    /** Lays the open category's wallpapers out in rows (LoadCategoriesJob) and posts them to categoryList. */
    public final void loadCategories() {
        // The job's body runs at once on the calling thread with a null continuation; nothing is
        // launched, so the work stays on that thread.
        new LoadCategoriesJob(this, null).invokeSuspend(Unit.INSTANCE);
    }

    /** Decides whether this open of the screen shows the app-open ad (CheckAppOpenAdJob) and posts it to appOpenAdSignal. */
    public final void checkAppOpenAd() {
        // A direct call like loadCategories, so the flag and preference reads also happen on the
        // calling thread.
        new CheckAppOpenAdJob(this, null).invokeSuspend(Unit.INSTANCE);
    }

    /** Clears the save-to-file result once it has been shown. */
    public final void consumeDownloadResult() {
        // setValue rather than postValue, so this must be called on the main thread; observers
        // then see null as no pending result.
        downloadState.setValue(null);
    }

    /** Sets the loaded image of the selected wallpaper as the wallpaper of target (ApplyWallpaperJob), off the main thread. */
    public final void applyWallpaper(ApplyTarget target, Bitmap bitmap) {
        WpRawCategory category = selectedCategory;
        // A missing selection or bitmap is ignored without a report, and loading is left
        // unchanged.
        if (category == null || bitmap == null) {
            return;
        }
        // Set synchronously before the launch; ApplyWallpaperJob posts false only after the write
        // succeeds.
        loading.setValue(Boolean.TRUE);
        di.module.Intrinsics.launch(ViewModelKt.getViewModelScope(this), Dispatchers.getIO(), null,
                new ApplyWallpaperJob(target, WallpaperManager.getInstance(appContext), bitmap, this, category, null), 2);
    }

    public final void loadWallpapers() {
        // loading is set to true first; then the two ResponseHandler instances, kinds 0 and 1, are
        // handed to the use case together with Unit as its input.
        loading.setValue(Boolean.TRUE);
        Unit unit = Unit.INSTANCE;
        CoroutineScope coroutineScope = ViewModelKt.getViewModelScope(this);
        ResponseHandler firstHandler = new ResponseHandler(this, 0);
        ResponseHandler secondHandler = new ResponseHandler(this, 1);
        BaseUseCase.launch((BaseUseCase) useCase, coroutineScope, unit, firstHandler, secondHandler, 16);
    }
}
