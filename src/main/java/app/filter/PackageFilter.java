/*
 * Value object wrapping one package filter string; equality and hash depend only on that string,
 * so filters with the same text are interchangeable as map keys or set members.
 */
package app.filter;

import di.module.Intrinsics;

import app.text.StringUtils;

public final class PackageFilter extends Filter {

    public final String filter;

    public PackageFilter(String filter) {
        super();
        this.filter = filter;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof PackageFilter)) {
            return false;
        }
        PackageFilter other = (PackageFilter) o;
        if (!Intrinsics.areEqual(filter, other.filter)) {
            return false;
        }
        return true;
    }

    /**
     * Hashing calls filter.hashCode, so it needs a non-null filter.
     */
    @Override
    public int hashCode() {
        return filter.hashCode();
    }

    @Override
    public String toString() {
        return StringUtils.appendAndBuild(new StringBuilder("Package(filter="), filter, ")");
    }

}
