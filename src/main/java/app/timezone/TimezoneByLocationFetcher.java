/*
 * Builds a latitude and longitude parameter map from a pair of numbers and hands it, together with
 * the repository, to SafeApiCall.call. It returns that call's result unchanged, with the caller's
 * continuation passed through.
 */
package app.timezone;

import alarm.RingtoneDependencies;
import alarm.RingtoneSource;
import alarm.SnoozeLoadLambda;
import alarm.PassThroughFunctionKt;

import kotlin.coroutines.Continuation;
import app.network.SafeApiCall;
import usecase.BaseUseCase;
import app.util.Pair2;

import di.module.Intrinsics;

import java.util.HashMap;

/**
 * Requests the timezone for a `(latitude, longitude)` pair.
 * The input is a pair of numbers `(latitude, longitude)`.
 */
public final class TimezoneByLocationFetcher extends BaseUseCase {

    public final RingtoneSource timezoneRepository;

    public TimezoneByLocationFetcher(RingtoneSource timezoneRepository) {
        Intrinsics.checkNotNullParameter(timezoneRepository, "timezoneRepository");
        this.timezoneRepository = timezoneRepository;
    }

    @Override
    public final Object runSuspended(Object input, Continuation continuation) {
        // The input must be a Pair2 whose first and second are Numbers; otherwise a cast throws.
        Pair2 location = (Pair2) input;
        RingtoneDependencies dependencies = (RingtoneDependencies) timezoneRepository;
        // getClass() serves only as a null check on the repository.
        dependencies.getClass();

        HashMap geoParams = new HashMap();
        // Each coordinate is sent as its double's string form; for example, Integer 12 becomes
        // "12.0".
        geoParams.put("latitude", String.valueOf(((Number) location.first).doubleValue()));
        geoParams.put("longitude", String.valueOf(((Number) location.second).doubleValue()));

        // The SnoozeLoadLambda receives the dependencies and parameter map, and the pass-through
        // function is supplied alongside it.
        return SafeApiCall.call(3, 1,
                new SnoozeLoadLambda(dependencies, geoParams),
                PassThroughFunctionKt.getPassThroughWeatherInfo(),
                continuation);
    }
}
