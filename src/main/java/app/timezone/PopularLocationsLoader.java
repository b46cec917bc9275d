/*
 * Parses the JSON string stored under the "clockscreen_popular_location_list" key in FeatureFlags
 * into CityMapModel objects and returns them as an Either.Success list. The work is synchronous,
 * and both the Unit input and the continuation go unused.
 */
package app.timezone;

import alarm.RingtoneDependencies;
import alarm.RingtoneSource;

import app.abtest.FeatureFlags;
import kotlin.collections.ArraysKt;
import kotlin.coroutines.Continuation;
import usecase.BaseUseCase;
import kotlin.Unit;

import di.module.Intrinsics;

import com.app.retrofit.network.response.Either;
import com.google.gson.Gson;
import com.welrovan.android.fenlerix.data.model.CityMapModel;

/**
 * Returns the list of popular locations, parsed from the JSON string
 * stored under the "clockscreen_popular_location_list" key.
 */
public final class PopularLocationsLoader extends BaseUseCase {

    public final RingtoneSource timezoneRepository;

    public PopularLocationsLoader(RingtoneSource timezoneRepository) {
        Intrinsics.checkNotNullParameter(timezoneRepository, "timezoneRepository");
        this.timezoneRepository = timezoneRepository;
    }

    @Override
    public final Object runSuspended(Object input, Continuation continuation) {
        Unit unit = (Unit) input;
        ((RingtoneDependencies) timezoneRepository).getClass();
        String section = FeatureFlags.getString("clockscreen_popular_location_list");

        // Malformed JSON makes Gson throw, and that exception is not caught here, so it reaches
        // the caller.
        CityMapModel[] localitiesArray = new Gson().fromJson(section, CityMapModel[].class);
        Intrinsics.checkNotNull(localitiesArray);
        // The array becomes a List of the same length and order; for example, a two-element JSON
        // array gives a two-element list.
        return new Either.Success<>(ArraysKt.toList(localitiesArray));
    }
}
