package R;

import httpcore.HttpResponse;

/**
 * This wraps an HTTP response that the status and body checks have already passed.
 */
public final class SuccessResponse implements SyncContinuation {
    public final HttpResponse response;

    public SuccessResponse(HttpResponse response) {
        this.response = response;
    }
}
