/*
 * Shows each stage of a load in the target's ImageView. Start and clear show a placeholder,
 * failure shows an error drawable, and a ready resource replaces either of these through
 * setResource. A resource that is Animatable is kept in animatable, so onStart and onStop can
 * resume and pause it along with the lifecycle.
 */
package app.image.target;

import android.graphics.Bitmap;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;

public abstract class ImageViewTarget extends ViewTarget {
    
    public Animatable animatable;
    
    public ImageViewTarget(View view) {
        super(view);
    }
    
    @Override
    public final void onResourceReady(Object resource) {
        setResource(resource);
    }
    
    @Override
    public final void onLoadCleared(Drawable placeholder) {
        // Passing null first drops any animatable kept from an earlier resource, and in mode 0 it
        // also sets a null bitmap, before the placeholder is shown.
        setResource(null);
        ((ImageView) this.view).setImageDrawable(placeholder);
    }
    
    @Override
    public final void onLoadFailed(Drawable errorDrawable) {
        // A failed load stops waiting for a size: the pre-draw listener is detached and the
        // pending size callbacks are dropped, so no onSizeReady follows.
        SizeDeterminer sizeDeterminer = this.sizeDeterminer;
        ViewTreeObserver viewTreeObserver = sizeDeterminer.view.getViewTreeObserver();
        if (viewTreeObserver.isAlive()) {
            viewTreeObserver.removeOnPreDrawListener(sizeDeterminer.preDrawListener);
        }
        sizeDeterminer.preDrawListener = null;
        sizeDeterminer.callbacks.clear();
        if (animatable != null) {
            animatable.stop();
        }
        setResource(null);
        ((ImageView) this.view).setImageDrawable(errorDrawable);
    }
    
    @Override
    public final void onLoadStarted(Drawable placeholderDrawable) {
        setResource(null);
        ((ImageView) this.view).setImageDrawable(placeholderDrawable);
    }

    public final void setResource(Object resource) {
        // This must be an ImageTarget. Mode 0 needs a Bitmap resource and any other mode needs a
        // Drawable, or the cast throws ClassCastException.
        switch (((ImageTarget) this).mode) {
            case 0:
                ((ImageView) this.view).setImageBitmap((Bitmap) resource);
                break;
            default:
                ((ImageView) this.view).setImageDrawable((Drawable) resource);
                break;
        }
        // A null resource is not Animatable, so clearing the view also clears the kept reference.
        if (resource instanceof Animatable) {
            animatable = (Animatable) resource;
            ((Animatable) resource).start();
        } else {
            animatable = null;
        }
    }

    @Override
    public final void onStart() {
        if (animatable != null) {
            animatable.start();
        }
    }

    @Override
    public final void onStop() {
        if (animatable != null) {
            animatable.stop();
        }
    }
}
