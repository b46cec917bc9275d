/*
 * Value object wrapping one int version; equality compares the ints directly and the hash is
 * Integer.hashCode, which is the value itself, so two filters built with 3 are equal and hash
 * alike.
 */
package app.filter;

import app.text.StringUtils;

public final class VersionFilter extends Filter {
    
    public final int version;

    public VersionFilter(int version) {
        super();
        this.version = version;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof VersionFilter)) {
            return false;
        }
        VersionFilter other = (VersionFilter) o;
        return version == other.version;
    }

    @Override
    public int hashCode() {
        return Integer.hashCode(version);
    }

    @Override
    public String toString() {
        return StringUtils.appendIntAndBuild(new StringBuilder("Version(version="), version, ")");
    }

}
