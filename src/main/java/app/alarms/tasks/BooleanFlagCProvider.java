/*
 * Shared singleton FlagSupplier whose get reads FlagRegistry.flags, so FlagRegistry is initialized
 * first, then calls T3_2.b.zza() and returns V3_2.c.b() as a Boolean.
 */
package app.alarms.tasks;

import com.google.android.gms.internal.measurement.T3_2;
import com.google.android.gms.internal.measurement.V3_2;

import java.util.List;

public final class BooleanFlagCProvider implements FlagSupplier {

    public static final BooleanFlagCProvider INSTANCE = new BooleanFlagCProvider();

    @Override // app.alarms.tasks.FlagSupplier
    public final Object get() {
        List flags = FlagRegistry.flags;
        T3_2.b.zza();
        return (Boolean) V3_2.c.b();
    }
}
