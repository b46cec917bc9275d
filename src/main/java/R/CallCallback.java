/*
 * Turns OkHttp's asynchronous callbacks into results for one of two receivers, chosen by type: 0
 * forwards errors and responses to a ResultCallback, and any other value resumes an
 * AnalyticsListener's continuation with true or false. HttpRequests enqueues its calls with type
 * 0.
 */
package R;

import okhttp3.Callback;
import okhttp3.Response;
import okhttp3.ResponseBody;
import app.analytics.AnalyticsListener;
import okhttp3.Call;
import di.module.Intrinsics;
import upload.UploadListener;
import app.analytics.HttpClientProvider;
import kotlin.Lazy;

import java.io.IOException;
import java.util.Objects;

public final class CallCallback implements Callback {
    public final int type;
    public final Object target;

    public CallCallback(Object obj, int i) {
        this.type = i;
        this.target = obj;
    }

    @Override // okhttp3.Callback
    public final void onFailure(Call call, IOException e) {
        int i = this.type;
        Object obj = this.target;
        switch (i) {
            // Failures such as timeouts or cancellation arrive here, and the IOException's message
            // and cause are copied into a plain Throwable.
            case 0:
                Intrinsics.checkNotNullParameter(call, "call");
                ((ResultCallback) obj).onError(new Throwable(e.getMessage(), e.getCause()));
                return;
            default:
                // Any non-zero type reports a failed call as false to the suspended caller.
                Intrinsics.checkNotNullParameter(call, "call");
                new Throwable(e.getMessage(), e.getCause());
                ((AnalyticsListener) ((UploadListener) obj)).continuation.resumeWith(Boolean.FALSE);
                return;
        }
    }

    @Override // okhttp3.Callback
    public final void onResponse(Call call, Response response) throws IOException {
        // Read up front because the error path below closes the response before reporting.
        String message = response.message();
        final ResponseBody responseBody = response.body();
        int i = this.type;
        Object obj = this.target;
        switch (i) {
            case 0:
                // isSuccessful covers codes 200 to 299; a 404, for example, reports its status
                // message, while a 403 reports the fixed text forbidden.
                if (!response.isSuccessful()) {
                    int code = response.code();
                    response.close();
                    if (code == 403) {
                        ((ResultCallback) obj).onError(new Throwable("forbidden"));
                        return;
                    } else {
                        ((ResultCallback) obj).onError(new Throwable(message));
                        return;
                    }
                }
                // The successful response is wrapped without being closed, so the body stays
                // readable by the onSuccess handler.
                if (responseBody == null) {
                    ((ResultCallback) obj).onError(new Throwable("null response body"));
                    return;
                } else {
                    ((ResultCallback) obj).onSuccess(new SuccessResponse(response));
                    return;
                }
            default:
                Lazy lazyValue = HttpClientProvider.INSTANCE.getClient();
                Objects.toString(responseBody);
                UploadListener handle = (UploadListener) obj;
                // The response is closed afterwards, also when resuming fails.
                try {
                    // A 2xx status resumes with true and anything else with false; the body is
                    // never read.
                    if (!response.isSuccessful()) {
                        new Throwable(message);
                        ((AnalyticsListener) handle).continuation.resumeWith(Boolean.FALSE);
                    } else {
                        ((AnalyticsListener) handle).continuation.resumeWith(Boolean.TRUE);
                    }
                } catch (Throwable th) {
                    try {
                        // closeFinally adds any failure from close as a suppressed exception on
                        // the rethrown error, and because the rethrow leaves the method, the close
                        // below is not reached.
                        throw th;
                    } finally {
                        kotlin.io.CloseableKt.closeFinally(response, th);
                    }
                }
                kotlin.io.CloseableKt.closeFinally(response, null);
                return;
        }
    }
}
