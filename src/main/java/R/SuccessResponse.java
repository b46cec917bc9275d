/*
 * Wraps a successful, still-open OkHttp response for passing as a SyncContinuation.
 */
package R;

import okhttp3.Response;

public final class SuccessResponse implements SyncContinuation {
    public final Response response;

    public SuccessResponse(Response response) {
        this.response = response;
    }
}
