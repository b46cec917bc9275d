/*
 * Storage whose isEmpty always returns false; construction hands both arguments to StorageBase and
 * then rejects a null storage manager.
 */
package descriptors.storage;

import app.stopwatch.functions.ArityFunction0;

public final class NonEmptyStorage extends StorageBase {
    public NonEmptyStorage(X8.u_2 storageManager, ArityFunction0 arityFunction0) {
        super(storageManager, arityFunction0);
        di.module.Intrinsics.checkNotNullParameter(storageManager, "storageManager");
    }

    @Override
    public final boolean isEmpty() {
        return false;
    }
}
