/*
 * Target that reports a fixed size and stores the request it is given. It ignores clear, start and
 * lifecycle events. Width and height are both Integer.MIN_VALUE, which ViewTargetPreDrawListener
 * also accepts as a usable size.
 */
package app.image.target;

import android.graphics.drawable.Drawable;

import request.LoadRequest;
import request.Request;

import util.Util;

/**
 * Holds fixed dimensions and the {@link Request} of this target.
 */
public abstract class SizedTarget implements Target {
    public final int height;
    public final int width;
    public Request request;
    
    public SizedTarget() {
        // The check uses the same constants that are stored below, so it gives the same result for
        // every instance.
        if (!Util.isValidDimensions(-2147483648, -2147483648)) {
            throw new IllegalArgumentException("Width and height must both be > 0 or Target#SIZE_ORIGINAL, but given" + " width: " + "-2147483648" + " and height: " + "-2147483648");
        }
        this.width = Integer.MIN_VALUE;
        this.height = Integer.MIN_VALUE;
    }
    
    @Override
    public final void removeCallback(SizeCallback callback) {
        // Do nothing, we don't retain references to SizeCallbacks.
    }
    
    @Override
    public final void onLoadCleared(Drawable placeholder) {
        // Do nothing.
    }
    
    @Override
    public final Request getRequest() {
        return request;
    }
    
    @Override
    public void onLoadStarted(Drawable placeholder) {
        // Do nothing.
    }
    
    @Override
    public final void setRequest(Request request) {
        this.request = request;
    }
    
    /**
     * Answers at once instead of waiting for layout. The callback must be a LoadRequest or the
     * cast throws.
     */
    @Override
    public final void getSize(SizeCallback callback) {
        ((LoadRequest) callback).onSizeReady(width, height);
    }
    
    @Override
    public final void onDestroy() {
        // Do nothing.
    }

    @Override
    public final void onStart() {
        // Do nothing.
    }

    @Override
    public final void onStop() {
        // Do nothing.
    }
}
