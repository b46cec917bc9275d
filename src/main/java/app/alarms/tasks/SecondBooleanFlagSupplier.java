package app.alarms.tasks;

import com.google.android.gms.internal.measurement.T3_2;
import com.google.android.gms.internal.measurement.V3_2;

import java.util.List;

/**
 * Supplies a second boolean flag through a shared singleton: like BooleanFlagSupplier it touches
 * T3_2.b, but reads V3_2.j instead of V3_2.b, so a null stored value throws.
 */
public final class SecondBooleanFlagSupplier implements FlagSupplier {
    public static final SecondBooleanFlagSupplier instance = new SecondBooleanFlagSupplier();

    @Override
    public final Object get() {
        return getValue();
    }

    public final Object getValue() {
        List list = FlagStore.values;
        ((V3_2) T3_2.b.zza()).getClass();
        Boolean aBoolean = (Boolean) V3_2.j.b();
        return aBoolean.booleanValue();
    }
}
