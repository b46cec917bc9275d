package com.android.launcher3.anim;

import androidx.dynamicanimation.animation.DynamicAnimation;

import app.base.SpringViewHolder;

/**
 * A spring's update listener, chosen by kind: 1 keeps the spring's latest velocity in its SpringViewHolder.
 */
public final class SpringUpdateListener implements DynamicAnimation.OnAnimationUpdateListener {
    private final Object owner;
    private final int kind;

    public SpringUpdateListener(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onAnimationUpdate(DynamicAnimation animation, float value, float velocity) {
        if (kind == 1) {
            SpringViewHolder._init_$lambda$0((SpringViewHolder) owner, velocity);
        }
    }
}
