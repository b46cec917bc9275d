/*
 * Builds the list of ringtones of one RingtoneManager type for the host repository's application
 * context and returns it wrapped in Either.Success. Unlike the alarm jobs in this package, invoke
 * passes the invokeSuspend result through, so the caller gets the success wrapper rather than
 * Unit.
 */
package alarm;

import android.database.Cursor;
import android.media.RingtoneManager;
import android.net.Uri;

import com.app.retrofit.network.response.Either;
import com.welrovan.android.fenlerix.data.model.RingtoneDto;

import java.util.ArrayList;

public final class LoadRingtonesJob extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final SnoozeRepositoryImpl host;
    public final int ringtoneType;

    public LoadRingtonesJob(SnoozeRepositoryImpl host, int ringtoneType, kotlin.coroutines.Continuation completion) {
        super(2, completion);
        this.host = host;
        this.ringtoneType = ringtoneType;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        return new LoadRingtonesJob(host, ringtoneType, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((LoadRingtonesJob) create((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        X4.E_2.U(obj);
        ArrayList arrayList = new ArrayList();
        RingtoneManager ringtoneManager = new RingtoneManager(host.applicationContext);
        // setType has to run before getCursor so the cursor lists only sounds of ringtoneType.
        ringtoneManager.setType(ringtoneType);
        Cursor cursor = ringtoneManager.getCursor();
        while (cursor.moveToNext()) {
            Integer num = new Integer(cursor.getInt(0));
            String string = cursor.getString(2);
            String string2 = cursor.getString(1);
            // the ringtone uri is the base uri followed by the row id
            arrayList.add(new RingtoneDto(string2, Uri.parse(string + "/" + num), num));
        }
        return new Either.Success(arrayList);
    }
}
