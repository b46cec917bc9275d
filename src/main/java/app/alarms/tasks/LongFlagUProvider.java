package app.alarms.tasks;

import com.google.android.gms.internal.measurement.e3_2;
import com.google.android.gms.internal.measurement.g3_2;

import java.util.List;

public final class LongFlagUProvider implements FlagSupplier {

    public static final LongFlagUProvider INSTANCE = new LongFlagUProvider();

    @Override // app.alarms.tasks.FlagSupplier
    public final Object get() {
        List flags = FlagRegistry.flags;
        e3_2.b.zza();
        return (Long) g3_2.u.b();
    }
}
