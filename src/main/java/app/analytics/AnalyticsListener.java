/*
 * An UploadListener that only stores the coroutine Continuation it is given at construction.
 */
package app.analytics;

import kotlin.coroutines.Continuation;

import upload.UploadListener;

public final class AnalyticsListener implements UploadListener {
    public final Continuation continuation;

    public AnalyticsListener(Continuation continuation) {
        this.continuation = continuation;
    }
}
