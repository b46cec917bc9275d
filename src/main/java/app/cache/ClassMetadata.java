/*
 * Holds class metadata in one of two forms. The first constructor stores a typed MetadataKind and
 * MetadataVersion with string arrays and bytecode bytes. The second stores plain strings and a
 * Bytecode object. Fields are typed as Object or Serializable so that either form fits, and
 * variant records which constructor ran. The typed getters and getMultifileParts cast these
 * fields, so they suit only the variant-1 form; toString checks variant before calling them.
 */
package app.cache;

import kotlin.collections.ArraysKt;
import kotlin.collections.EmptyList;

import metadata.MetadataKind;

import records.Bytecode;

import di.module.Intrinsics;

import versions.MetadataVersion;

import java.io.Serializable;
import java.util.List;

public final class ClassMetadata {
    // 1 for the metadata form, 0 for the form built from strings.
    public final int variant;
    public final Serializable data1;

    public final Serializable data2;
    public final String extraString;
    public final Object bytecode;
    public final Object kind;
    public final String packageName;
    public final Object version;
    public final int extraInt;
    public final Serializable extraStrings;

    public ClassMetadata(MetadataKind kind, MetadataVersion version, String[] data1, String[] data2, String[] extraStrings, String packageName, int extraInt, String extraString, byte[] bytecode) {
        // The variant is set before anything else so that toString can tell the forms apart. Only
        // kind is null-checked; every other argument is stored as given, nulls included.
        this.variant = 1;
        Intrinsics.checkNotNullParameter(kind, "kind");
        this.kind = kind;
        this.version = version;
        this.data1 = data1;
        this.data2 = data2;
        this.extraStrings = extraStrings;
        this.packageName = packageName;
        this.extraInt = extraInt;
        this.extraString = extraString;
        this.bytecode = bytecode;
    }

    public ClassMetadata(String packageName, String extraString, String kind, String version, Bytecode bytecode, String data1, String data2, String extraStrings, int extraInt) {
        this.variant = 0;
        this.packageName = packageName;
        this.extraString = extraString;
        this.kind = kind;
        this.version = version;
        this.bytecode = bytecode;
        this.data1 = data1;
        this.data2 = data2;
        this.extraStrings = extraStrings;
        this.extraInt = extraInt;
    }

    /**
     * This throws ClassCastException on an object built by the string constructor with a non-null
     * kind, because kind then holds a String.
     */
    public final MetadataKind getKind() {
        return (MetadataKind) this.kind;
    }

    public final MetadataVersion getVersion() {
        return (MetadataVersion) this.version;
    }

    /**
     * Returns data1 as a list only when kind is MULTIFILE_CLASS. A different kind, or a null
     * data1, yields the empty list. Example: MULTIFILE_CLASS with data1 {"A","B"} gives [A, B].
     */
    public final List getMultifileParts() {
        String[] strArr = (String[]) this.data1;
        MetadataKind obj2 = (MetadataKind) this.kind;
        MetadataKind metadataKind = MetadataKind.MULTIFILE_CLASS;
        if (obj2 != metadataKind) {
            strArr = null;
        }
        List asList = strArr != null ? ArraysKt.asList(strArr) : null;
        return asList == null ? EmptyList.INSTANCE : asList;
    }

    @Override
    public final String toString() {
        // The typed form prints "<kind> version=<version>". The string form falls back to
        // Object.toString, so the casts in getKind and getVersion never run on it.
        switch (variant) {
            case 1:
                return getKind() + " version=" + getVersion();
            default:
                return super.toString();
        }
    }
}
