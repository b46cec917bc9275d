package com.google.android.material.navigation;

import android.os.Build;

import app.base.OnboardingActivity;

/**
 * A posted Runnable by kind: 13, OnboardingActivity's start-up notification permission prompt
 * (POST_NOTIFICATIONS from API 33; below it there is nothing to ask, and the answer is taken as given).
 */
public final class a_2 implements Runnable {
    public final Object target;
    public final int kind;

    public a_2(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        OnboardingActivity activity = (OnboardingActivity) target;
        if (activity.isFinishing() || activity.isDestroyed()) return;
        if (Build.VERSION.SDK_INT >= 33) {
            activity.permissionLauncher.launch("android.permission.POST_NOTIFICATIONS");
        }
    }
}
