/*
 * Value object wrapping one intent action string; equality and hash depend only on that string, so
 * filters with the same action are interchangeable as map keys or set members.
 */
package app.filter;

import di.module.Intrinsics;

import app.text.StringUtils;

public final class IntentActionFilter extends Filter {

    public final String action;

    public IntentActionFilter(String action) {
        super();
        this.action = action;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof IntentActionFilter)) {
            return false;
        }
        IntentActionFilter other = (IntentActionFilter) o;
        if (!Intrinsics.areEqual(action, other.action)) {
            return false;
        }
        return true;
    }

    /**
     * Hashing calls action.hashCode, so it needs a non-null action.
     */
    @Override
    public int hashCode() {
        return action.hashCode();
    }

    @Override
    public String toString() {
        return StringUtils.appendAndBuild(new StringBuilder("IntentAction(action="), action, ")");
    }

}
