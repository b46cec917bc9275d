/*
 * Each instance holds its own Lazy LocationSdk, made from LocationSdkSupplier.LOCATION_SDK.
 */
package app.lazy;

import kotlin.Lazy;

import W6.f_2;

public final class LazyScopeHolder {
    public final Lazy<LocationSdkSupplier.LocationSdk> lazyValue = f_2.S(LocationSdkSupplier.LOCATION_SDK);
}
