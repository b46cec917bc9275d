/*
 * Value object around a non-null encoding name. Equality compares names only, and the hash is the
 * name's hash XORed with a fixed constant.
 */
package app.event;

import app.text.StringUtils;

public final class Encoding {

    public final String name;

    /** Creates a new instance for the given encoding {@code name}. */
    public Encoding(String name) {
        // Rejected at construction so equals and hashCode can use name without a null check.
        if (name == null) {
            throw new NullPointerException("name is null");
        }
        this.name = name;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        } else if (obj instanceof Encoding) {
            Encoding o = (Encoding) obj;
            return name.equals(o.name);
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        return name.hashCode() ^ 0xf4243;
    }

    @Override
    public String toString() {
        return StringUtils.concat(new StringBuilder("Encoding{name=\""), name, "\"}");
    }
}
