/*
 * Base for one IPC request: it carries the request id, the message code in what and the payload
 * bundle. Its completion source's task is what callers wait on, and it is settled once through
 * failWith or completeWith.
 */
package messenger.ipc;

import errors.RequestException;
import tasks.TaskCompletionSource;

import android.os.Bundle;
import android.util.Log;

public abstract class IpcRequest {
    public final Bundle data;
    public final int requestId;
    /**
     * Created per request, so each request owns its own task.
     */
    public final TaskCompletionSource taskCompletionSource = new TaskCompletionSource();
    public final int what;

    public IpcRequest(int requestId, int what, Bundle data) {
        this.requestId = requestId;
        this.what = what;
        this.data = data;
    }

    public abstract boolean isOneWay();

    public final void failWith(RequestException exception) {
        if (Log.isLoggable("MessengerIpcClient", 3)) {
            String requestText = String.valueOf(this);
            String errorText = String.valueOf(exception);
            new StringBuilder(requestText.length() + 14 + errorText.length());

        }
        // Fails the task that MessengerIpcClient.sendRequest returned for this request.
        taskCompletionSource.setException(exception);
    }

    public final void completeWith(Bundle bundle) {
        if (Log.isLoggable("MessengerIpcClient", 3)) {
            String requestText = String.valueOf(this);
            String bundleText = String.valueOf(bundle);
            new StringBuilder(requestText.length() + 16 + bundleText.length());

        }
        // Completes that task with the reply bundle, which may be null.
        taskCompletionSource.setResult(bundle);
    }

    @Override
    public final String toString() {
        boolean oneWay;
        StringBuilder sb = new StringBuilder(55);
        sb.append("Request { what=");
        sb.append(what);
        sb.append(" id=");
        sb.append(requestId);
        sb.append(" oneWay=");
        // The cast assumes every request is a OneWayRequest; mode 0 prints oneWay=true, matching
        // isOneWay.
        switch (((OneWayRequest) this).mode) {
            case 0:
                oneWay = true;
                break;
            default:
                oneWay = false;
                break;
        }
        sb.append(oneWay);
        sb.append("}");
        return sb.toString();
    }
}
