/*
 * Describes a provider package: it holds the package name and an expected signature hash read from
 * a resource, and decides whether the package is installed, exposes the overlay service and is
 * signed as expected. Subclasses override getVersion, hasValidSignature and isAvailable, and
 * isInstalledAndEnabled calls the overridden versions.
 */
package app.actions;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.content.pm.SigningInfo;
import android.net.Uri;

import di.module.Intrinsics;

public class ProviderInfo {
    public final int version;
    public final String packageName;
    public final SearchProviderRegistry registry;

    public ProviderInfo(SearchProviderRegistry searchProviderRegistry, String str, int i) {
        Intrinsics.checkParameter(str, "packageName");
        this.registry = searchProviderRegistry;
        this.packageName = str;
        int i2 = 0;
        // A resource id of 0 or less means there is no expected value, so version stays 0.
        if (i > 0) {
            i2 = searchProviderRegistry.context.getResources().getInteger(i);
        }
        this.version = i2;
    }

    public int getVersion() {
        return this.version;
    }

    public boolean isAvailable() {
        return false;
    }

    public final boolean isInstalledAndEnabled() {
        // The service check runs first, so the signature lookup, which throws for an unknown
        // package, only happens once a matching service exists in that package.
        return this.registry.context.getPackageManager().resolveService(new Intent("com.android.launcher3.WINDOW_OVERLAY").setPackage(this.packageName).setData(Uri.parse("app://" + this.packageName + ":" + android.os.Process.myUid()).buildUpon().appendQueryParameter("v", "7").appendQueryParameter("cv", "9").build()), 0) != null && hasValidSignature();
    }

    public boolean hasValidSignature() {
        try {
            SigningInfo signingInfo = this.registry.context.getPackageManager().getPackageInfo(this.packageName, PackageManager.GET_SIGNING_CERTIFICATES).signingInfo;
            // Packages with more than one signer are rejected outright; otherwise any certificate
            // in the signing history whose hashCode equals getVersion passes.
            if (signingInfo.hasMultipleSigners()) {
                return false;
            }
            Signature[] signingCertificateHistory = signingInfo.getSigningCertificateHistory();
            Intrinsics.checkValue(signingCertificateHistory, "getSigningCertificateHistory(...)");
            for (Signature signature : signingCertificateHistory) {
                if (signature.hashCode() == getVersion()) {
                    return true;
                }
            }
            return false;
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
