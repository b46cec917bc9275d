/*
 * Shares one static Lazy holding a LazyScopeHolder, made from LocationSdkSupplier.FACTORY.
 */
package app.lazy;

import kotlin.Lazy;

import W6.f_2;

public abstract class LazyDefaults {

    public static final Lazy<LazyScopeHolder> lazyDefault;

    static {
        lazyDefault = f_2.S(LocationSdkSupplier.FACTORY);
    }

}
