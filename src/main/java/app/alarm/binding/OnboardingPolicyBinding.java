/*
 * Abstract base that keeps a frame container, a content layout and a Lottie animation view for
 * subclass bindings and registers 0 observable slots with ViewDataBinding.
 */
package app.alarm.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

public abstract class OnboardingPolicyBinding extends ViewDataBinding {

    public OnboardingPolicyBinding(Object bindingComponent, View root, FrameLayout container, ConstraintLayout contentLayout, LottieAnimationView loadingAnimation) {
        super(bindingComponent, root, 0);
        this.container = container;
        this.contentLayout = contentLayout;
        this.loadingAnimation = loadingAnimation;
    }

    public static final int DEFAULT_FLAGS = 0;
    public final FrameLayout container;
    public final ConstraintLayout contentLayout;
    public final LottieAnimationView loadingAnimation;
}
