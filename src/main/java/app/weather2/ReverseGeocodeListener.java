/*
 * Bridges the callback form of the platform Geocoder to a suspended coroutine. It holds the
 * queried coordinates and resumes the given continuation with an Either. A successful geocode is
 * converted through LocationGeocoder. Both the error callback and any exception during that
 * conversion resume with a Failure.Other error that carries the message.
 */
package app.weather2;

import android.location.Geocoder;

import com.app.retrofit.network.response.Either;
import com.app.retrofit.network.response.ErrorModel;
import com.app.retrofit.network.response.Failure;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.SafeContinuation;

import java.util.LinkedHashMap;
import java.util.List;

public final class ReverseGeocodeListener implements Geocoder.GeocodeListener {
    public final LocationGeocoder owner;
    public final double latitude;
    public final double longitude;
    public final Continuation continuation;

    public ReverseGeocodeListener(LocationGeocoder locationGeocoder, double d, double d2, SafeContinuation continuation) {
        this.owner = locationGeocoder;
        this.latitude = d;
        this.longitude = d2;
        this.continuation = continuation;
    }

    @Override
    public void onError(String string) {
        // The interface's default onError runs before the coroutine is resumed.
        Geocoder.GeocodeListener.super.onError(string);
        Continuation continuation = this.continuation;
        // The geocoder's error message is carried in the error model.
        Either.Error error = new Either.Error<>(new Failure.Other(new ErrorModel(string, null, null)));
        continuation.resumeWith(error);
    }

    @Override
    public void onGeocode(List list) {
        Either either;
        Continuation continuation = this.continuation;
        try {
            // Any exception thrown during conversion is caught below and resumed as an error
            // result, so the suspended caller still gets an answer.
            LinkedHashMap addresses = LocationGeocoder.addressesToMap(list);
            double latitude = this.latitude;
            double longitude = this.longitude;
            either = LocationGeocoder.toGeoData(addresses, latitude, longitude);
            either.toString();
            continuation.resumeWith(either);
        } catch (Exception e) {
            String message = e.getMessage();
            ErrorModel model = new ErrorModel(message, null, null);
            Failure.Other other = new Failure.Other(model);
            either = new Either.Error<>(other);
            continuation.resumeWith(either);
        }
    }
}
