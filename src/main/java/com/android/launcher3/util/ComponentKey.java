/*
 * Pairs an activity's component with its user so the pair can serve as a hash key; both parts must
 * be non-null, the hash is computed once in the constructor, and two keys are equal when both
 * parts are equal.
 */
package com.android.launcher3.util;

import android.content.ComponentName;
import android.os.UserHandle;

/** An activity of one user: the key the launcher files apps under. */
public class ComponentKey {
    public final ComponentName componentName;
    public final UserHandle user;
    private final int mHashCode;

    public ComponentKey(ComponentName componentName, UserHandle user) {
        if (componentName == null || user == null) {
            throw new NullPointerException();
        }
        this.componentName = componentName;
        this.user = user;
        // Both fields are final, so the hash (component hash times 31, plus user hash) never
        // changes.
        mHashCode = componentName.hashCode() * 31 + user.hashCode();
    }

    @Override
    public int hashCode() {
        return mHashCode;
    }

    @Override
    public boolean equals(Object o) {
        // A subclass instance with equal parts also counts as equal.
        if (!(o instanceof ComponentKey)) return false;
        ComponentKey other = (ComponentKey) o;
        return other.componentName.equals(componentName) && other.user.equals(user);
    }

    @Override
    public String toString() {
        return componentName.flattenToString() + "#" + user.hashCode();
    }
}
