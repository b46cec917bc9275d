/*
 * ResultReceiver that feeds results into a one-argument callback. Kind 0 passes only the boxed
 * result code. Kind 1 passes a Uri parsed from the bundle's uri string on success, or null for any
 * other code. The two constructors take the same types, so the argument order alone decides the
 * kind.
 */
package app.actions;

import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.ResultReceiver;

import app.stopwatch.functions.ArityFunction1;

import di.module.Intrinsics;

public final class UriResultReceiver extends ResultReceiver
{
    public final ArityFunction1 callback;
    public final int kind;

    public UriResultReceiver(ArityFunction1 forwardConsumer, Handler handler) {
        super(handler);
        this.kind = 0;
        this.callback = forwardConsumer;
    }

    public UriResultReceiver(Handler handler, ArityFunction1 callback)
    {
        super(handler);
        this.kind = 1;
        this.callback = callback;
    }

    @Override
    public final void onReceiveResult(int resultCode, Bundle resultData)
    {
        int kind = this.kind;
        ArityFunction1 callback = this.callback;
        switch (kind)
        {
            case 0:
                callback.invoke((Integer)resultCode);
                break;
            default:
                // -1 is Activity.RESULT_OK. A success without a bundle throws at the null check,
                // and a missing uri string makes Uri.parse throw.
                if (resultCode == -1)
                {
                        Intrinsics.checkNotNull(resultData);
                        Uri uri = Uri.parse(resultData.getString("uri"));
                        callback.invoke(uri);
                }
                else
                {
                    callback.invoke(null);
                }
                break;
        }
    }
}
