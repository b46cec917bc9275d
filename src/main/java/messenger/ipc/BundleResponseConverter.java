/*
 * Converts IPC reply bundles into tasks and turns a finished task back into its bundle result,
 * raising a checked IOException on failure. The two shared static instances are interchangeable
 * objects of the same stateless class.
 */
package messenger.ipc;

import events.AnalyticsEventFactory;

import android.os.Bundle;
import android.util.Log;

import java.io.IOException;

import kotlin.coroutines.Continuation;
import tasks.ResponseParser;
import tasks.Task;
import tasks.TaskResult;

public final class BundleResponseConverter implements ResponseParser, Continuation {
    public static final BundleResponseConverter fallbackParser = new BundleResponseConverter();
    public static final BundleResponseConverter parser = new BundleResponseConverter();

    @Override
    public Task parseResponse(Object result) {
        int code = ClickAction.code;
        Bundle bundle = (Bundle) result;
        // A null bundle, or one without the "google.messenger" key, is passed to forResult as is;
        // a bundle that has the key becomes a null result.
        return (bundle == null || !bundle.containsKey("google.messenger")) ? AnalyticsEventFactory.forResult(bundle) : AnalyticsEventFactory.forResult(null);
    }

    @Override
    public Object then(TaskResult taskResult) {
        try {
            if (taskResult.isSuccessful()) {
                return (Bundle) taskResult.getResult();
            }
            if (Log.isLoggable("Rpc", 3)) {
                new StringBuilder(String.valueOf(taskResult.getException()).length() + 22);
            }
            // The failed task's exception is kept as the cause.
            throw new IOException("SERVICE_NOT_AVAILABLE", taskResult.getException());
        } catch (Throwable thrown) {
            // The sneaky rethrow lets the checked IOException leave then() unwrapped, even though
            // then() declares no checked exceptions.
            throw rethrow(thrown);
        }
    }

    // Rethrows any throwable, checked or not, without wrapping it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
