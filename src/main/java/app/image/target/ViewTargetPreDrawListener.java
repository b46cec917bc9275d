/*
 * Waits until a view is laid out before telling pending size callbacks its dimensions. On each
 * pre-draw it resolves width and height from the view's size, layout params and padding through
 * SizeDeterminer. Once both values are usable, it calls onSizeReady on every callback, detaches
 * the determiner's listener from the ViewTreeObserver and empties the callback list.
 */
package app.image.target;

import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;

import request.LoadRequest;

public final class ViewTargetPreDrawListener implements ViewTreeObserver.OnPreDrawListener {
    /**
     * The listener is registered on the view tree but holds the determiner only weakly, so it does
     * not keep the determiner alive. If the determiner has been collected, onPreDraw does nothing.
     */
    public final WeakReference<SizeDeterminer> targetReference;
    
    public ViewTargetPreDrawListener(SizeDeterminer target) {
        targetReference = new WeakReference<>(target);
    }
    
    @Override
    public final boolean onPreDraw() {
        if (Log.isLoggable("ViewTarget", 2)) {
            toString();
        }
        
        SizeDeterminer target = targetReference.get();
        if (target != null) {
            ArrayList callbacks = target.callbacks;
            if (!callbacks.isEmpty()) {
                View view = target.view;
                int horizontalPadding = view.getPaddingLeft() + view.getPaddingRight();
                int verticalPadding = view.getPaddingTop() + view.getPaddingBottom();
                ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
                // Missing layout params count as 0.
                int layoutParamSize = layoutParams != null ? layoutParams.width : 0;
                int viewWidth = view.getWidth();
                int width = target.resolveDimension(viewWidth, layoutParamSize, horizontalPadding);
                
                layoutParams = view.getLayoutParams();
                int layoutParamHeight = layoutParams != null ? layoutParams.height : 0;
                int viewHeight = view.getHeight();
                int height = target.resolveDimension(viewHeight, layoutParamHeight, verticalPadding);
                // A dimension is usable when it is positive or Integer.MIN_VALUE. For example,
                // width 0 with height 100 fails this test, so the listener stays registered and
                // tries again on the next pre-draw.
                if (width > 0 || width == Integer.MIN_VALUE) {
                    if (height > 0 || height == Integer.MIN_VALUE) {
                        // Looping over a copy means that any change onSizeReady makes to callbacks
                        // cannot disturb the iteration.
                        ArrayList copy = new ArrayList<>(callbacks);
                        Iterator iterator = copy.iterator();
                        
                        while (iterator.hasNext()) {
                            SizeCallback cb = (SizeCallback) iterator.next();
                            ((LoadRequest) cb).onSizeReady(width, height);
                        }
                        
                        ViewTreeObserver viewTreeObserver = view.getViewTreeObserver();
                        if (viewTreeObserver.isAlive()) {
                            viewTreeObserver.removeOnPreDrawListener(target.preDrawListener);
                        }
                        // With the field nulled and the list empty, later pre-draws for this
                        // determiner do nothing until new callbacks arrive.
                        target.preDrawListener = null;
                        callbacks.clear();
                    }
                }
            }
        }
        
        // Always true, so the frame is drawn whether or not the size was resolved.
        return true;
    }
}
