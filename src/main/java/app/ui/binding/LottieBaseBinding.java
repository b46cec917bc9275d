/*
 * Abstract data-binding base that holds the final reference to a Lottie animation view, with zero
 * observable fields reserved; it also declares a NONE constant set to 0.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

public abstract class LottieBaseBinding extends ViewDataBinding {

    public static final int NONE;
    public final LottieAnimationView animation;

    static {
        NONE = 0;
    }

    public LottieBaseBinding(Object bindingComponent, View view, LottieAnimationView animation) {
        super(bindingComponent, view, 0);
        this.animation = animation;
    }
}
