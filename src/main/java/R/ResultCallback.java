/*
 * Receives a fetch's outcome: an error, or the wrapped successful response.
 */
package R;

import java.io.IOException;

public interface ResultCallback {
    void onError(Throwable th);

    void onSuccess(SyncContinuation syncContinuation) throws IOException;
}
