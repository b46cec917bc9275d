/*
 * Inflates the main activity layout and wraps its frame-layout root, which serves as both the load
 * and content views; getRoot returns load.
 */
package app.layouts;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

import com.welrovan.android.wallpapers.R;

public final class OverlayBinding implements ViewBinding {
    /**
     * Every binding built by inflate carries type 1; only a direct constructor call can set
     * another value.
     */
    public final int type;
    public final FrameLayout content;
    public final FrameLayout load;

    public OverlayBinding(FrameLayout load, FrameLayout content, int type) {
        this.type = type;
        this.load = load;
        this.content = content;
    }

    @Override
    public final View getRoot() {
        return this.load;
    }

    /** The wallpaper screen's content (WallpapersActivity), without a parent. */
    public static OverlayBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null);
    }

    public static OverlayBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        // The parent only supplies layout parameters: attachToRoot is false, so adding the view
        // stays with the caller. A null parent gives no parameters, and a null inflate result ends
        // in a NullPointerException.
        View inflate = layoutInflater.inflate(R.layout.main_activity, viewGroup, false);
        if (inflate != null) {
            FrameLayout frameLayout = (FrameLayout) inflate;
            return new OverlayBinding(frameLayout, frameLayout, 1);
        }
        throw new NullPointerException("rootView");
    }
}
