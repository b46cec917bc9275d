/*
 * Immutable key for an icon pack entry. It holds a required package name plus an optional class
 * name and extra, and offers value equality and a pipe-separated text form.
 */
package ch.android.launcher.iconpack;

import kotlin.jvm.internal.Intrinsics;

public final class PackKey {

    /**
     * Bit 2 of i discards className: i = 2 gives (pkg, null, null), while i = 0 keeps className.
     * Extra is always null in this constructor.
     */
    public PackKey(String packPackageName, String className, int i) {
        this(packPackageName, (i & 2) != 0 ? null : className, null);

    }

    public PackKey(String packPackageName) {
        this(packPackageName, null, null);
    }

    public PackKey(String packPackageName, String className) {
        this(packPackageName, className, null);
    }

    public final String className;
    public final String extra;
    public final String packageName;

    public PackKey(String packPackageName, String className, String extra) {
        // Only the package name is required. className and extra may be null and are compared
        // null-safely in equals.
        Intrinsics.checkParameterIsNotNull(packPackageName, "packPackageName");

        this.packageName = packPackageName;
        this.className = className;
        this.extra = extra;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }

        if (!(obj instanceof PackKey)) {
            return false;
        }

        return Intrinsics.areEqual(this.packageName, ((PackKey) obj).packageName) && Intrinsics.areEqual(this.className, ((PackKey) obj).className) && Intrinsics.areEqual(this.extra, ((PackKey) obj).extra);
    }

    public final int hashCode() {
        // Combines the fields as (p * 31 + c) * 31 + e, with a null field counting as 0. A key
        // with only a package name therefore hashes to p * 961.
        int hashCode = this.packageName.hashCode() * 31;

        String str = this.className;
        int hashCode2 = (hashCode + (str == null ? 0 : str.hashCode())) * 31;

        String str2 = this.extra;
        return hashCode2 + (str2 != null ? str2.hashCode() : 0);
    }

    public final String toString() {
        String str = this.className;
        // Null fields print as empty, so PackKey("a") prints as a|| and looks the same as a key
        // whose class name and extra are empty strings.
        if (str == null) {str = "";}

        String str2 = this.extra;
        if (str2 == null) {str2 = "";}

        return "" + this.packageName + '|' + str + '|' + str2;
    }
}
