package location;

import app.coroutines.context.Continuation;
import app.notify.FcmUtils;
import app.weather.model.QueryParam;

import coroutines.CoroutineDispatchers;

import di.module.Intrinsics;

import domain.DailyForecastModel;

public final class GetIpBaseLocationUseCase extends FcmUtils {
    public final DailyForecastModel delegate;

    public GetIpBaseLocationUseCase(DailyForecastModel dailyForecastModel) {
        this.delegate = dailyForecastModel;
    }

    @Override
    public final Object runSuspended(Object obj, Continuation continuation) {
        // The input must be a QueryParam. PrefetchCoroutine runs on the background dispatcher and
        // its result comes back through the continuation.
        QueryParam queryParam = (QueryParam) obj;
        return Intrinsics.runWithContext(new PrefetchCoroutine(this, queryParam, null), CoroutineDispatchers.background, continuation);
    }
}
