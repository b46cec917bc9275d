/*
 * Reads the app's last location by running a new LastLocationReader on the background dispatcher.
 * The caller stays suspended until that finishes, and the argument is ignored.
 */
package location;

import app.callback.EmptyCallback;
import location.LastLocationReader;
import kotlin.coroutines.Continuation;
import usecase.BaseUseCase;

import dispatchers.CoroutineDispatchers;

import di.module.Intrinsics;

import domain.HourlyForecastModel;

public final class GetAppLocationUseCase extends BaseUseCase {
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
