/*
 * Holds the suspended state of a SnoozeRepositoryImpl.getSnoozes call. On resume, result keeps the
 * incoming value, the sign bit of type is set, and getSnoozes is entered again with this same
 * object, whose return value is passed straight back.
 */
package alarm;

public final class LoadRingtonesContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public int type;
    public final SnoozeRepositoryImpl repository;

    public LoadRingtonesContinuation(SnoozeRepositoryImpl snoozeRepositoryImpl, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.repository = snoozeRepositoryImpl;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.type |= Integer.MIN_VALUE;
        return this.repository.getSnoozes(this);
    }
}
