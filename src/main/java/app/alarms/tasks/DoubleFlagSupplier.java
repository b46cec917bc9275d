/*
 * Supplies one double flag through a shared singleton: get delegates to getValue, which touches
 * J3_2.b, then reads L3_2.b and unboxes it, so a null stored value throws.
 */
package app.alarms.tasks;

import com.google.android.gms.internal.measurement.J3_2;
import com.google.android.gms.internal.measurement.L3_2;

import java.util.List;

public final class DoubleFlagSupplier implements FlagSupplier {
    public static final DoubleFlagSupplier instance = new DoubleFlagSupplier();

    @Override
    public final Object get() {
        return getValue();
    }

    public final Object getValue() {
        List list = FlagStore.values;
        ((L3_2) J3_2.b.zza()).getClass();
        Double aDouble = (Double) L3_2.b.b();
        return aDouble.doubleValue();
    }
}
