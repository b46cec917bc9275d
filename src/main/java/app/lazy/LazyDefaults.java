package app.lazy;

import I7.p_2;

import W6.f_2;

public abstract class LazyDefaults {

    public static final p_2 lazyDefault;

    static {
        // Created lazily once per class load.
        lazyDefault = f_2.S(LocationSdkSupplier.FACTORY);
    }

}
