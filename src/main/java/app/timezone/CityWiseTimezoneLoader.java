/*
 * Loads the bundled timezones.json asset and parses it with Gson into a CityMapModel array wrapped
 * in Either.Success. runSuspended ignores its Unit input and calls loadCityMapModels. That method
 * wraps the caller's continuation in a SafeContinuation, resumes it once with the parsed array or
 * an empty one, and then returns getOrThrow's value. Exceptions from opening, reading or parsing
 * the asset turn into an empty array rather than an error value.
 */
package app.timezone;

import alarm.RingtoneDependencies;
import alarm.RingtoneSource;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.SafeContinuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import usecase.BaseUseCase;
import logging.AppLogger;
import kotlin.Unit;

import di.module.Intrinsics;

import com.app.retrofit.network.response.Either;
import com.google.gson.Gson;
import com.welrovan.android.fenlerix.data.model.CityMapModel;
import com.welrovan.android.fenlerix.data.repository.TimezoneRepositoryImpl$getAllTimeZonesCityWise$2$1$listCityMapModelType$1;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Type;

/**
 * Reads the bundled `timezones.json` asset into an array of `CityMapModel`s.
 * Any failure yields an empty array.
 */
public final class CityWiseTimezoneLoader extends BaseUseCase {

    /**
     * Must be a RingtoneDependencies whose context can open assets; the cast in loadCityMapModels
     * enforces this.
     */
    public final RingtoneSource timezoneRepository;

    public CityWiseTimezoneLoader(RingtoneSource timezoneRepository) {
        Intrinsics.checkNotNullParameter(timezoneRepository, "timezoneRepository");
        this.timezoneRepository = timezoneRepository;
    }

    @Override
    public final Object runSuspended(Object input, Continuation continuation) {
        Unit unit = (Unit) input;
        return loadCityMapModels(continuation);
    }

    public final Object loadCityMapModels(Continuation continuation) {
        RingtoneDependencies dependencies = (RingtoneDependencies) timezoneRepository;
        // getClass() serves only as a null check on the repository.
        dependencies.getClass();

        // SafeContinuation allows resumeWith to run synchronously before getOrThrow. Because every
        // normally returning path below resumes first, getOrThrow hands back the stored result
        // instead of COROUTINE_SUSPENDED.
        SafeContinuation safeContinuation = new SafeContinuation(IntrinsicsKt.intercepted(continuation));
        try {
            InputStream it = dependencies.context.getAssets().open("timezones.json");
            Intrinsics.checkNotNullExpressionValue(it, "open(...)");

            // The asset stream gets an 8192-byte buffer unless it is already buffered, so it is
            // never wrapped twice.
            BufferedInputStream input = it instanceof BufferedInputStream
                    ? (BufferedInputStream) it
                    : new BufferedInputStream(it, 8192);
            try {
                Gson gson = new Gson();
                // The generated type object supplies the runtime Type Gson deserializes into; the
                // result is then cast to CityMapModel[].
                Type listCityMapModelType = new TimezoneRepositoryImpl$getAllTimeZonesCityWise$2$1$listCityMapModelType$1().getType();
                InputStreamReader inputStreamReader = new InputStreamReader(input);

                Object fromJson = gson.fromJson(inputStreamReader, listCityMapModelType);
                Intrinsics.checkNotNullExpressionValue(fromJson, "fromJson(...)");

                CityMapModel[] mapModels = (CityMapModel[]) fromJson;
                // The caller is resumed while the stream is still open; the stream is closed
                // afterwards at closeFinally.
                safeContinuation.resumeWith(new Either.Success<>(mapModels));

            } catch (Throwable th) {
                // Close the stream with the failure attached, then rethrow it.
                try {
                    throw th;
                } catch (Throwable th2) {
                    // closeFinally closes the stream and records any close failure as suppressed
                    // on th, so the original failure reaches the outer handlers.
                    kotlin.io.CloseableKt.closeFinally(input, th);
                    throw th2;
                }
            }
            kotlin.io.CloseableKt.closeFinally(input, null);
        } catch (IOException ioException) {
            // An IOException without a message is logged with a fixed text instead.
            String message = ioException.getMessage();
            if (message == null) {
                message = "ioException occurred in getAllTimeZonesCityWise";
            }
            AppLogger.log("TimezoneRepositoryImpl", "getAllTimeZonesCityWise", message);
            // A missing or unreadable asset still resolves as Success, with a zero-length array.
            safeContinuation.resumeWith(new Either.Success<>(new CityMapModel[0]));

        } catch (Exception e3) {
            // Other exceptions, such as malformed JSON or a failed cast, resolve the same way but
            // are not logged.
            safeContinuation.resumeWith(new Either.Success<>(new CityMapModel[0]));
        }

        // resumeWith has already run, so this returns the stored Either immediately.
        Object result = safeContinuation.getOrThrow();
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;

        return result;
    }
}
