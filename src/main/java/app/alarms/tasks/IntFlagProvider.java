package app.alarms.tasks;

import com.google.android.gms.internal.measurement.e3_2;
import com.google.android.gms.internal.measurement.g3_2;

import java.util.List;

public final class IntFlagProvider implements FlagSupplier {

    public static final IntFlagProvider INSTANCE = new IntFlagProvider();

    @Override // app.alarms.tasks.FlagSupplier
    public final Object get() {
        List flags = FlagRegistry.flags;
        // The long value is narrowed to int, so anything outside the int range wraps around.
        e3_2.b.zza();
        return (int) ((Long) g3_2.G.b()).longValue();
    }
}
