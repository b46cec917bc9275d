/*
 * Immutable value holding a provider's display name, package name and icon, with equality and
 * hashing over all three fields.
 */
package app.settings.components;

import android.graphics.drawable.Drawable;

import androidx.datastore.preferences.protobuf.HashHelper;

import di.module.Intrinsics;

public final class ProviderInfo {
    public final String name;
    public final String packageName;
    public final Drawable icon;

    /**
     * Only name is checked for null; packageName and icon may be null.
     */
    public ProviderInfo(String name, String packageName, Drawable icon) {
        Intrinsics.checkNotNullParameter(name, "name");
        this.name = name;
        this.packageName = packageName;
        this.icon = icon;
    }

    @Override // java.lang.Object
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ProviderInfo)) {
            return false;
        }
        ProviderInfo providerInfo = (ProviderInfo) other;
        String otherName = providerInfo.name;
        if (!Intrinsics.areEqual(this.name, otherName)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.packageName, providerInfo.packageName)) {
            return false;
        }
        // The icon takes part in equality. Two entries with the same name and package but
        // different Drawable objects are equal only if those drawables' own equals says so.
        if (!Intrinsics.areEqual(this.icon, providerInfo.icon)) {
            return false;
        }
        return true;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // The name hash is multiplied by 31 before the package name is mixed in. The icon hash, or
        // 0 for a null icon, is added last. This keeps hashCode in line with equals over the same
        // three fields.
        int i = this.name.hashCode() * 31;
        String packageName = this.packageName;
        int i2 = HashHelper.hashString(packageName, i, 31);
        Drawable drawable = this.icon;
        return i2 + (drawable == null ? 0 : drawable.hashCode());
    }

    @Override // java.lang.Object
    public final String toString() {
        return "ProviderInfo(name=" + this.name + ", packageName=" + this.packageName + ", icon=" + this.icon + ")";
    }
}
