/*
 * Runs a PrefetchCoroutine, built from this use case and the QueryParam argument, on the
 * background dispatcher. The caller stays suspended until it returns.
 */
package location;

import kotlin.coroutines.Continuation;
import usecase.BaseUseCase;
import app.weather.model.QueryParam;

import dispatchers.CoroutineDispatchers;

import di.module.Intrinsics;

import domain.DailyForecastModel;

public final class GetIpBaseLocationUseCase extends BaseUseCase {
    public final DailyForecastModel delegate;

    public GetIpBaseLocationUseCase(DailyForecastModel dailyForecastModel) {
        this.delegate = dailyForecastModel;
    }

    @Override
    public final Object runSuspended(Object obj, Continuation continuation) {
        // The argument must be a QueryParam, or the cast throws before any work is scheduled.
        QueryParam queryParam = (QueryParam) obj;
        return Intrinsics.runWithContext(new PrefetchCoroutine(this, queryParam, null), CoroutineDispatchers.background, continuation);
    }
}
