/*
 * A background coroutine block that writes a bitmap as the device wallpaper on the home screen,
 * the lock screen or both, and then reports back through the view model.
 * WallpaperViewModel.applyWallpaper sets loading to true and launches it on the IO dispatcher.
 * Once setBitmap returns, the block logs an "_image_applied" event with the category, picture name
 * and target type, then posts loading false and applyDone true. invoke rebuilds the block from its
 * captured fields before running it, so the scope argument is not kept.
 */
package app.response;

import kotlin.Unit;

import android.app.WallpaperManager;
import android.graphics.Bitmap;

import com.welrovan.android.wallpapers.data.models.WpRawCategory;

import java.io.IOException;

import target.ApplyTarget;

public final class ApplyWallpaperJob extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {

    public final ApplyTarget target;
    public final WallpaperManager manager;
    public final Bitmap bitmap;
    public final WallpaperViewModel viewModel;
    public final WpRawCategory category;

    public ApplyWallpaperJob(ApplyTarget target, WallpaperManager manager, Bitmap bitmap,
                      WallpaperViewModel viewModel, WpRawCategory category, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.target = target;
        this.manager = manager;
        this.bitmap = bitmap;
        this.viewModel = viewModel;
        this.category = category;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        return new ApplyWallpaperJob(target, manager, bitmap, viewModel, category, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ApplyWallpaperJob job = (ApplyWallpaperJob) create((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        job.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSuspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        X4.E_2.U(obj);

        ApplyTarget flag = target;
        WallpaperManager wm = manager;
        Bitmap bitmap = this.bitmap;
        try {
            switch (flag) {
                case HOME:
                    // The null crop hint means the whole bitmap is used, and true allows the
                    // system to back the wallpaper up.
                    wm.setBitmap(bitmap, null, true, WallpaperManager.FLAG_SYSTEM);
                    break;
                case LOCK:
                    wm.setBitmap(bitmap, null, true, WallpaperManager.FLAG_LOCK);
                    break;
                case LOCK_AND_HOME:
                    // 3 is FLAG_SYSTEM | FLAG_LOCK (1 | 2), which sets both screens in one call.
                    wm.setBitmap(bitmap, null, true, 3);
                    break;
                default:
                    break;
            }
        } catch (IOException e) {
            // An IOException leaves unwrapped through rethrow, so the logging and the posts to
            // loading and applyDone below are skipped.
            throw rethrow(e);
        }
        String pictureName = category.getPictureName();
        String str = category.getCategory();
        String type = flag.getType();
        // Mask 5 sets none of bits 8, 16 or 32, so category, picture name and type all reach the
        // event as value, value2 and value3.
        WallpaperViewModel.logEvent(viewModel, "_image_applied", str, pictureName, type, 5);
        viewModel.loading.postValue(Boolean.FALSE);
        viewModel.applyDone.postValue(Boolean.TRUE);
        return Unit.INSTANCE;
    }

    // Passes a checked exception on unchanged without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
