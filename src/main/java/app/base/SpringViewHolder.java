/*
 * View holder whose item view carries two springs, one on rotation and one on vertical
 * translation, both settling back to zero, plus a stored velocity that callers read and write.
 */
package app.base;

import android.view.View;

import androidx.dynamicanimation.animation.DynamicAnimation;
import androidx.dynamicanimation.animation.SpringAnimation;
import androidx.dynamicanimation.animation.SpringForce;
import androidx.recyclerview.widget.RecyclerView;

import com.android.launcher3.anim.SpringUpdateListener;

import di.module.Intrinsics;

public class SpringViewHolder extends RecyclerView.ViewHolder {
    /**
     * Last recorded velocity; starts at 0 until something sets it.
     */
    private float currentVelocity;
    private final SpringAnimation rotation;
    private final SpringAnimation translationY;

    public SpringViewHolder(View view) {
        super(view);
        // Rotation uses a damping ratio of 0.2, well below 1, so it overshoots and oscillates
        // noticeably before settling; each frame also goes to a SpringUpdateListener bound to this
        // holder.
        SpringAnimation addUpdateListener = new SpringAnimation(view, DynamicAnimation.ROTATION).setSpring(new SpringForce().setFinalPosition(0.0f).setDampingRatio(0.2f).setStiffness(200.0f)).addUpdateListener(new SpringUpdateListener(this, 1));
        Intrinsics.checkNotNullExpressionValue(addUpdateListener, "addUpdateListener(...)");
        this.rotation = addUpdateListener;
        // Translation is damped at 0.5 with the same stiffness of 200, so it wobbles less than the
        // rotation and has no update listener.
        SpringAnimation spring = new SpringAnimation(view, DynamicAnimation.TRANSLATION_Y).setSpring(new SpringForce().setFinalPosition(0.0f).setDampingRatio(0.5f).setStiffness(200.0f));
        Intrinsics.checkNotNullExpressionValue(spring, "setSpring(...)");
        this.translationY = spring;
    }

    /**
     * Static helper that writes the given velocity into the holder's currentVelocity field.
     */
    public static void _init_$lambda$0(SpringViewHolder springViewHolder, float f) {
        Intrinsics.checkNotNullParameter(springViewHolder, "this$0");
        springViewHolder.currentVelocity = f;
    }

    public final float getCurrentVelocity() {
        return this.currentVelocity;
    }

    public final SpringAnimation getRotation() {
        return this.rotation;
    }

    public final SpringAnimation getTranslationY() {
        return this.translationY;
    }

    public final void setCurrentVelocity(float f) {
        this.currentVelocity = f;
    }
}
