/*
 * Describes a provider package that is checked against the KNOWN_PACKAGES table instead of a
 * resource value. The constructor looks up the expected signature hash for the package and reads a
 * forcing preference, and hasValidSignature combines both with the base class check.
 * ProviderInfo.isInstalledAndEnabled calls the overridden getVersion and hasValidSignature, so
 * these rules apply wherever the registry tests such a provider.
 */
package app.actions;

import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.content.pm.SigningInfo;

import di.module.Intrinsics;
import hashing.SignatureHashes;
import reflect.PropertyRef;

public final class AllowlistedProviderInfo extends ProviderInfo {
    public final int version2;
    public final SearchProviderRegistry registry2;
    public final boolean isForced;

    @Override
    public final int getVersion() {
        return this.version2;
    }

    public AllowlistedProviderInfo(SearchProviderRegistry searchProviderRegistry, String str) {
        super(searchProviderRegistry, str, 0);
        Intrinsics.checkParameter(str, "packageName");
        this.registry2 = searchProviderRegistry;
        Long l = (Long) SearchProviderRegistry.KNOWN_PACKAGES.get(str);
        // -1 marks a package missing from KNOWN_PACKAGES. The long is narrowed with (int), so
        // entries above Integer.MAX_VALUE wrap to negative ints, which matches the signed int that
        // Signature.hashCode returns.
        this.version2 = l != null ? ((int) l.longValue()) : -1;
        PropertyRef property = SearchPreferences.keys[99];
        // When this preference is true, hasValidSignature passes any package except an unlisted
        // one with more than one signer.
        this.isForced = (Boolean) searchProviderRegistry.prefs.values.get(property);
    }

    @Override
    public final boolean hasValidSignature() {
        try {
            SigningInfo signingInfo;
            if (this.version2 == -1) {
                signingInfo = this.registry2.context.getPackageManager().getPackageInfo(this.packageName, PackageManager.GET_SIGNING_CERTIFICATES).signingInfo;
                if (signingInfo.hasMultipleSigners()) {
                    return false;
                }
                Signature[] signingCertificateHistory = signingInfo.getSigningCertificateHistory();
                Intrinsics.checkValue(signingCertificateHistory, "getSigningCertificateHistory(...)");
                for (Signature signature : signingCertificateHistory) {
                    int hashCode2 = signature.hashCode();
                    byte[] table = SignatureHashes.TABLE;
                    String hexString = Integer.toHexString(hashCode2);
                    Intrinsics.checkValue(hexString, "toHexString(this)");
                }
            }
            if (this.isForced) {
                return true;
            }
            // A listed package is otherwise accepted only when the base check finds a certificate
            // hash equal to version2; an unlisted, unforced package always fails.
            if (this.version2 != -1 && super.hasValidSignature()) {
                return true;
            }
            return false;
        } catch (Throwable thrown) {
            // Failures such as a package that is not installed come out as unchecked exceptions
            // instead of a false result.
            throw rethrowUnchecked(thrown);
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
