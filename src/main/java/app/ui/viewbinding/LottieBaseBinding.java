package app.ui.viewbinding;

import android.view.LayoutInflater;
import android.view.View;

import com.airbnb.lottie.LottieAnimationView;

import ch.android.launcher.R;

/**
 * View binding of the loader dialog's layout: a single Lottie animation (not the data-binding base
 * app.ui.binding.LottieBaseBinding).
 */
public final class LottieBaseBinding {
    public final View root;
    public final LottieAnimationView lottieView;

    private LottieBaseBinding(View root, LottieAnimationView lottieView) {
        this.root = root;
        this.lottieView = lottieView;
    }

    public static LottieBaseBinding inflate(LayoutInflater inflater) {
        View root = inflater.inflate(R.layout.loader_hamburger, null, false);
        return new LottieBaseBinding(root, root.findViewById(R.id.lottieView));
    }
}
