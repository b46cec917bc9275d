package alarm;

/**
 * Continuation state for getSnoozes, which is re-entered with this object once a suspended call
 * resumes.
 */
public final class LoadRingtonesContinuation extends O7.c_2 {
    public Object result;
    public int type;
    public final SnoozeRepositoryImpl repository;

    public LoadRingtonesContinuation(SnoozeRepositoryImpl snoozeRepositoryImpl, M7.e_2 continuation) {
        super(continuation);
        this.repository = snoozeRepositoryImpl;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit marks this as a resumed call rather than a fresh one.
        this.type |= Integer.MIN_VALUE;
        return this.repository.getSnoozes(this);
    }
}
