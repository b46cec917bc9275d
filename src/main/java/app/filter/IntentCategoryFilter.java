/*
 * Value object wrapping one intent category string; equality and hash depend only on that string,
 * so filters with the same category are interchangeable as map keys or set members.
 */
package app.filter;

import di.module.Intrinsics;

import app.text.StringUtils;

public final class IntentCategoryFilter extends Filter {

    public final String category;

    public IntentCategoryFilter(String category) {
        super();
        this.category = category;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof IntentCategoryFilter)) {
            return false;
        }
        IntentCategoryFilter other = (IntentCategoryFilter) o;
        if (!Intrinsics.areEqual(category, other.category)) {
            return false;
        }
        return true;
    }

    /**
     * Hashing calls category.hashCode, so it needs a non-null category.
     */
    @Override
    public int hashCode() {
        return category.hashCode();
    }

    @Override
    public String toString() {
        return StringUtils.appendAndBuild(new StringBuilder("IntentCategory(category="), category, ")");
    }

}
