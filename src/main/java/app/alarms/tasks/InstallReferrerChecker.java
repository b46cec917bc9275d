/*
 * Reports whether the installed Play Store package has version code 80837300 or higher, logging
 * and returning false when no package manager wrapper is available or the lookup throws.
 */
package app.alarms.tasks;

public final class InstallReferrerChecker {

    public final MeasurementRuntime app;

    public InstallReferrerChecker(RuntimeOwner owner) {

        this.app = owner.runtime;
    }

    public final boolean isPlayStoreCompatible() {
        try {

            o2.c_2 packageManager = f3.b_2.a(app.context);
            if (packageManager == null) {
                MeasurementLogger logger = app.logger;
                MeasurementRuntime.checkLogger(logger);
                logger.verbose.log("Failed to get PackageManager for Install Referrer Play Store compatibility check");
                return false;
            }
            int versionCode = packageManager.e(128, "com.android.vending").versionCode;
            // The bound is inclusive: 80837300 passes, 80837299 fails.
            return versionCode >= 80837300;
        } catch (Exception e) {
            MeasurementLogger logger = this.app.logger;
            MeasurementRuntime.checkLogger(logger);
            logger.verbose.logValue(e, "Failed to retrieve Play Store version for Install Referrer");
            return false;
        }
    }
}
