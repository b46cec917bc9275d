package app.lazy;

import I7.p_2;

import W6.f_2;

public final class LazyScopeHolder {
    /**
     * Value created lazily on first access.
     */
    public final p_2 lazyValue = f_2.S(LocationSdkSupplier.LOCATION_SDK);
}
