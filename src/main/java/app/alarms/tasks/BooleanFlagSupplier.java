/*
 * Supplies one boolean flag through a shared singleton: get delegates to getValue, which touches
 * T3_2.b, then reads V3_2.b and unboxes it, so a null stored value throws.
 */
package app.alarms.tasks;

import com.google.android.gms.internal.measurement.T3_2;
import com.google.android.gms.internal.measurement.V3_2;

import java.util.List;

public final class BooleanFlagSupplier implements FlagSupplier {
    public static final BooleanFlagSupplier instance = new BooleanFlagSupplier();

    @Override
    public final Object get() {
        return getValue();
    }

    public final Object getValue() {
        List list = FlagStore.values;
        ((V3_2) T3_2.b.zza()).getClass();
        Boolean aBoolean = (Boolean) V3_2.b.b();
        return aBoolean.booleanValue();
    }
}
