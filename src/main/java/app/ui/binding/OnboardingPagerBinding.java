/*
 * Holds the views of a welcome screen as final fields: an animation view, a container, a
 * ViewPager2 with a dots indicator, and five text views. inflate builds an instance by inflating
 * the layout without a parent and looking each view up by id. The private Impl has no binding
 * logic. executeBindings and invalidateAll do nothing, hasPendingBindings is always false and
 * setVariable rejects every id, so the fields are fixed references set once in the constructor.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.airbnb.lottie.LottieAnimationView;
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator;

public abstract class OnboardingPagerBinding extends ViewDataBinding {

    public static final int LOCAL_FIELD_COUNT = 0;

    @NonNull public final LottieAnimationView animationView;
    @NonNull public final LinearLayout container;
    /**
     * Neither the constructor nor inflate links this indicator to pager; the caller wires the two
     * together.
     */
    @NonNull public final DotsIndicator dotsIndicator;
    @NonNull public final ViewPager2 pager;
    @NonNull public final AppCompatTextView titleText;
    @NonNull public final AppCompatTextView subtitleText;
    @NonNull public final AppCompatTextView firstText;
    @NonNull public final AppCompatTextView secondText;
    @NonNull public final AppCompatTextView thirdText;

    public OnboardingPagerBinding(Object bindingComponent, View root, LottieAnimationView animationView, LinearLayout container,
                                  DotsIndicator dotsIndicator, ViewPager2 pager, AppCompatTextView titleText, AppCompatTextView subtitleText,
                                  AppCompatTextView firstText, AppCompatTextView secondText, AppCompatTextView thirdText) {
        // Zero local fields are reserved, so no observable object is tracked, matching
        // LOCAL_FIELD_COUNT.
        super(bindingComponent, root, 0);
        this.animationView = animationView;
        this.container = container;
        this.dotsIndicator = dotsIndicator;
        this.pager = pager;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
    }

    /** The inflate of its layout (onboarding_welcome): the views found by id, nothing bound. */
    public static OnboardingPagerBinding inflate(android.view.LayoutInflater inflater) {
        // The root is left unattached, so the caller must add binding.getRoot() to a container
        // before it is shown.
        View root = inflater.inflate(ch.android.launcher.R.layout.onboarding_welcome, null, false);
        return new Impl(root);
    }

    private static final class Impl extends OnboardingPagerBinding {
        Impl(View root) {
            // Each argument is findViewById on the root with a carousel id, in constructor order:
            // animation, container, dots, pager, title and subtitle, then the first, second and
            // third text.
            super(null, root, root.findViewById(ch.android.launcher.R.id.carousel_animation), root.findViewById(ch.android.launcher.R.id.carousel_container), root.findViewById(ch.android.launcher.R.id.carousel_dots), root.findViewById(ch.android.launcher.R.id.carousel_pager), root.findViewById(ch.android.launcher.R.id.carousel_title), root.findViewById(ch.android.launcher.R.id.carousel_subtitle), root.findViewById(ch.android.launcher.R.id.carousel_first), root.findViewById(ch.android.launcher.R.id.carousel_second), root.findViewById(ch.android.launcher.R.id.carousel_third));
        }

        @Override
        protected void executeBindings() {
        }

        @Override
        protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
            return false;
        }

        @Override
        public boolean setVariable(int variableId, Object variable) {
            // Returns false for every id, so a caller's variable is never stored or bound.
            return false;
        }

        @Override
        public void invalidateAll() {
        }

        @Override
        public boolean hasPendingBindings() {
            return false;
        }
    }
}
