package app.base;

import app.parcel.PrefsProvider;

import kotlin.jvm.functions.Function0;

/**
 * OnboardingActivity's lazy initializer (kind 14): the app's default preferences as a data store
 * (the wallpaper screens' app.settings.components.IconPackListener has other kinds).
 */
public final class IconPackListener implements Function0<Object> {
    public final Object target;
    public final int kind;

    public IconPackListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        return PrefsProvider.getInstance((OnboardingActivity) target).store;
    }
}
