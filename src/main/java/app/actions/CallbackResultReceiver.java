/*
 * Forwards a ResultReceiver result, delivered on the given Handler, to one of two targets fixed by
 * which constructor was used. Kind 0 passes the result code and bundle to a two-argument function.
 * Kind 1 completes a TaskCompletionSource with null and ignores both the code and the data.
 */
package app.actions;

import android.os.Bundle;
import android.os.Handler;
import android.os.ResultReceiver;

import app.stopwatch.functions.ArityFunction2;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class CallbackResultReceiver extends ResultReceiver
{
    public final int kind;
    public final Object target;

    public CallbackResultReceiver(ArityFunction2 target, Handler handler) {
        super(handler);
        this.kind = 0;
        this.target = target;
    }

    public CallbackResultReceiver(Handler handler, TaskCompletionSource target) {
        super(handler);
        this.kind = 1;
        this.target = target;
    }

    @Override
    public final void onReceiveResult(int resultCode, Bundle resultData)
    {
        int kind = this.kind;
        Object target = this.target;
        switch (kind)
        {
            case 0:
                ((ArityFunction2)target).invoke(resultCode,resultData);
                break;
            // Any result code, failure included, completes the task. A second delivery would make
            // setResult throw, because the task is already complete.
            default:
                ((TaskCompletionSource)target).setResult(null);
                break;
        }
    }
}
