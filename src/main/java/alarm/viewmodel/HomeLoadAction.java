package alarm.viewmodel;

import app.coroutine.SuspendCallLambda;
import kotlin.coroutines.Continuation;

/**
 * Coroutine body of {@link AlarmHomeViewModel#refreshData()}: finds the device's location and loads its weather
 * into the home view model (LoadLocationCoroutine).
 */
public final class HomeLoadAction extends SuspendCallLambda {
    public final AlarmHomeViewModel host;

    public HomeLoadAction(AlarmHomeViewModel host, Continuation continuation) {
        super(continuation);
        this.host = host;
    }

    @Override
    protected Object call(Continuation continuation) {
        return LoadLocationCoroutineKt.LoadLocationCoroutine(host, continuation);
    }

    @Override
    protected SuspendCallLambda copy(Continuation continuation) {
        return new HomeLoadAction(host, continuation);
    }
}
