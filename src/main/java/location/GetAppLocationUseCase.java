package location;

import app.callback.EmptyCallback;
import app.callback.LastLocationReader;
import app.coroutines.context.Continuation;
import app.notify.FcmUtils;

import coroutines.CoroutineDispatchers;

import di.module.Intrinsics;

import domain.HourlyForecastModel;

/**
 * Runs the location read on the background dispatcher. The input object is never read.
 */
public final class GetAppLocationUseCase extends FcmUtils {
    public final HourlyForecastModel delegate;

    public GetAppLocationUseCase(HourlyForecastModel hourlyForecastModel) {
        this.delegate = hourlyForecastModel;
    }

    @Override
    public final Object runSuspended(Object obj, Continuation continuation) {
        ((EmptyCallback) this.delegate).getClass();
        return Intrinsics.runWithContext(new LastLocationReader(2, null), CoroutineDispatchers.background, continuation);
    }
}
