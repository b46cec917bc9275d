/*
 * Supplies one int flag through a shared singleton: getValue reads the Long in g3_2.i and narrows
 * it to int, keeping only the low 32 bits, so 4294967297 becomes 1.
 */
package app.alarms.tasks;

import com.google.android.gms.internal.measurement.e3_2;
import com.google.android.gms.internal.measurement.g3_2;

import java.util.List;

public final class IntFlagSupplier implements FlagSupplier {
    public static final IntFlagSupplier instance = new IntFlagSupplier();

    @Override
    public final Object get() {
        return getValue();
    }

    public final Object getValue() {
        List list = FlagStore.values;
        ((g3_2) e3_2.b.zza()).getClass();
        Long aLong = (Long) g3_2.i.b();
        return (int) aLong.longValue();
    }
}
