/*
 * Holds one integer resource identifier constant inside a nested id class; neither class can be
 * instantiated.
 */
package androidx.lifecycle.runtime;

public final class RuntimeResources {

    private RuntimeResources() {
    }

    public static final class id {

        public static final int view_tree_lifecycle_owner = 2131428895;

        private id() {
        }
    }
}
