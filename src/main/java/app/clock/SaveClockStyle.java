/*
 * A two-argument coroutine body that saves a clock style. It writes the captured style under the
 * "clock_style" key in the SharedPreferences held by the view model's PreferenceStore. It never
 * suspends, and it rethrows a failed resume result before writing.
 */
package app.clock;

import android.content.SharedPreferences;

import app.alarm.notification.PreferenceStore;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import app.stopwatch.functions.ArityFunction2;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.ResultKt;
import kotlinx.coroutines.CoroutineScope;

public final class SaveClockStyle extends SuspendLambda implements ArityFunction2 {
    public final FenleRixViewModel $repository;
    public final String $style;

    public SaveClockStyle(FenleRixViewModel fenleRixViewModel, String str, Continuation continuation) {
        super(2, continuation);
        this.$repository = fenleRixViewModel;
        this.$style = str;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new SaveClockStyle(this.$repository, this.$style, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((SaveClockStyle) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        PreferenceStore prefs = this.$repository.prefs;
        String style = this.$style;
        // Each run opens a fresh editor. Both steps are guarded against a null editor, so a null
        // editor means nothing is written and no exception is thrown.
        SharedPreferences.Editor editor = prefs.sharedPreferences.edit();
        if (editor != null) {
            editor.putString("clock_style", style);
        }
        if (editor != null) {
            // apply updates the in-memory preferences at once and writes to disk in the
            // background, so this coroutine does not wait for the write.
            editor.apply();
        }
        return Unit.INSTANCE;
    }
}
