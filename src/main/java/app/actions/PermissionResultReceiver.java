/*
 * Turns a permission-request result delivered to a ResultReceiver into a callback taking the
 * request code, the permission names and the grant results. On success with data, both arrays come
 * from the bundle. Otherwise the permissions given at construction are reported with every grant
 * result set to -1, which is PackageManager.PERMISSION_DENIED.
 */
package app.actions;

import android.os.Bundle;
import android.os.Handler;
import android.os.ResultReceiver;

import app.stopwatch.functions.ArityFunction3;

import di.module.Intrinsics;

public final class PermissionResultReceiver extends ResultReceiver
{
    public final ArityFunction3 callback;
    public final String[] permissions;
    public final int requestCode;

    public PermissionResultReceiver(ArityFunction3 callback, int requestCode, String[] permissions, Handler handler)
    {
        super(handler);
        this.callback = callback;
        this.requestCode = requestCode;
        this.permissions = permissions;
    }

    @Override
    public final void onReceiveResult(int resultCode, Bundle resultData)
    {
        int requestCode = this.requestCode;
        ArityFunction3 callback = this.callback;
        // -1 is Activity.RESULT_OK. A success that arrives with a null bundle also takes the
        // all-denied path.
        if (resultCode == -1 && resultData != null)
        {
            Integer requestCodeInt = requestCode;
            String[] permissions = resultData.getStringArray("permissions");
            // A successful bundle that lacks the permissions or grantResults key throws here
            // instead of handing null to the callback.
            Intrinsics.checkNotNull(permissions);
            int[] grantResults = resultData.getIntArray("grantResults");
            Intrinsics.checkNotNull(grantResults);
            callback.invoke(requestCodeInt, permissions,grantResults);
        }
        else
        {
            Integer requestCodeInt = requestCode;
            String[] permissions = this.permissions;
            int length= permissions.length;
            int[] grantResults = new int[length];
            for (int i = 0; i < length; i++) grantResults[i] = -1;
            callback.invoke(requestCodeInt, permissions, grantResults);
        }
    }
}
