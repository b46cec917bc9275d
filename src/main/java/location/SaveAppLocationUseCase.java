/*
 * Saves a location by running a SaveLocationCoroutine, built from this use case and the
 * LastLocation argument, on the background dispatcher, and suspends the caller until it ends.
 */
package location;

import kotlin.coroutines.Continuation;
import usecase.BaseUseCase;

import com.android.weather.domain.models.LastLocation;

import dispatchers.CoroutineDispatchers;

import di.module.Intrinsics;

import domain.HourlyForecastModel;

public final class SaveAppLocationUseCase extends BaseUseCase {
    public final HourlyForecastModel delegate;

    public SaveAppLocationUseCase(HourlyForecastModel hourlyForecastModel) {
        this.delegate = hourlyForecastModel;
    }

    @Override
    public final Object runSuspended(Object obj, Continuation continuation) {
        // A ClassCastException is thrown if obj is not a LastLocation.
        return Intrinsics.runWithContext(new SaveLocationCoroutine(this, (LastLocation) obj, null), CoroutineDispatchers.background, continuation);
    }
}
