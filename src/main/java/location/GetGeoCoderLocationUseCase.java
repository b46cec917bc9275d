/*
 * Reverse-geocodes a LastLocation into place data returned as an Either, bridging Android's
 * Geocoder into a coroutine through a SafeContinuation. On API 33 and above the lookup is
 * asynchronous, and a ReverseGeocodeListener resumes the continuation later. Below that, the
 * blocking result is converted through addressesToMap and toGeoData and resumed at once. Any
 * exception becomes an Either.Error holding Failure.Other with the exception message. getOrThrow
 * then returns the result, or the coroutine suspended marker if the listener has not answered yet.
 */
package location;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.SafeContinuation;
import usecase.BaseUseCase;
import app.weather2.LocationGeocoder;
import app.weather2.ReverseGeocodeListener;

import domain.WeatherLocationSource;

import android.app.Application;
import android.location.Geocoder;
import android.os.Build;

import com.android.weather.domain.models.LastLocation;
import com.app.retrofit.network.response.Either;
import com.app.retrofit.network.response.ErrorModel;
import com.app.retrofit.network.response.Failure;

import kotlin.coroutines.intrinsics.IntrinsicsKt;

import java.util.Locale;

public final class GetGeoCoderLocationUseCase extends BaseUseCase {
    public final WeatherLocationSource delegate;

    public GetGeoCoderLocationUseCase(WeatherLocationSource weatherLocationSource) {
        this.delegate = weatherLocationSource;
    }

    @Override
    public final Object runSuspended(Object obj, Continuation continuation) {
        LastLocation lastLocation = (LastLocation) obj;
        // The delegate must be a LocationGeocoder; its application is used to build the Geocoder.
        LocationGeocoder locationGeocoder = (LocationGeocoder) this.delegate;
        locationGeocoder.getClass();
        // Intercepting first means a later resume from the listener is dispatched through the
        // caller's dispatcher, and SafeContinuation allows only one resume.
        SafeContinuation continuation2 = new SafeContinuation(IntrinsicsKt.intercepted(continuation));
        try {
            final double latitude = lastLocation.getLatitude();
            final double longitude = lastLocation.getLongitude();
            Application application = locationGeocoder.application;
            Locale locale = Locale.getDefault();
            final Geocoder geocoder = new Geocoder(application, locale);
            if (Build.VERSION.SDK_INT >= 33) {
                try {
                    // At most one address is requested, in the current default locale.
                    geocoder.getFromLocation(latitude, longitude, 1,
                            new ReverseGeocodeListener(locationGeocoder, latitude, longitude, continuation2));
                } catch (Exception e) {
                    String message = e.getMessage();
                    ErrorModel errorModel = new ErrorModel(message, null, null);
                    Failure.Other other = new Failure.Other(errorModel);
                    continuation2.resumeWith(new Either.Error(other));
                }
            } else {
                try {
                    Either eitherGeoData = LocationGeocoder.toGeoData(LocationGeocoder.addressesToMap(geocoder.getFromLocation(latitude, longitude, 1)), latitude, longitude);
                    eitherGeoData.toString();
                    continuation2.resumeWith(eitherGeoData);
                } catch (Exception e) {
                    String message = e.getMessage();
                    ErrorModel errorModel = new ErrorModel(message, null, null);
                    Failure.Other other = new Failure.Other(errorModel);
                    continuation2.resumeWith(new Either.Error(other));
                }
            }
        } catch (Exception e) {
            // This outer catch covers failures before any lookup, such as reading the coordinates
            // or building the Geocoder.
            String message = e.getMessage();
            ErrorModel errorModel = new ErrorModel(message, null, null);
            Failure.Other other = new Failure.Other(errorModel);
            continuation2.resumeWith(new Either.Error(other));
        }
        return continuation2.getOrThrow();
    }
}
