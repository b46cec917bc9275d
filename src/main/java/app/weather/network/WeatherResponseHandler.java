/*
 * Maps an HTTP weather response onto a CurrentWeatherCallback. A 200 delivers the body as
 * CurrentWeather, and 401 or 403 reports an API key message. Any other code reads the error body
 * as JSON and reports its "message" field.
 */
package app.weather.network;

import com.kwabenaberko.openweathermaplib.models.currentweather.CurrentWeather;

import app.network.Response;

import callbacks.CurrentWeatherCallback;

import weatherapi.WeatherService;

import java.io.IOException;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public final class WeatherResponseHandler {
    public WeatherService client;
    public HashMap params;

    public static void handleResponse(WeatherResponseHandler handler, Response response, CurrentWeatherCallback callback) {
        // getClass throws at once if handler is null.
        handler.getClass();
        int code = response.raw.code;
        if (code == 200) {
            callback.onSuccess((CurrentWeather) response.body);
        } else if (code != 403 && code != 401) {
            try {
                String errorBody = response.errorBody.string();
                Throwable error;
                try {
                    JSONObject object = new JSONObject(errorBody);
                    error = new Throwable(object.getString("message"));
                } catch (JSONException e) {
                    e.printStackTrace();
                    error = null;
                }
                // For a body of {"message":"city not found"} the callback gets a Throwable with
                // that text; with no usable message it gets the generic one.
                callback.onFailure(error == null ? new Throwable("An unexpected error occurred.") : error);
            } catch (IOException e) {
                e.printStackTrace();
            }
        } else {
            callback.onFailure(new Throwable("UnAuthorized. Please set a valid OpenWeatherMap API KEY by using the setApiKey method."));
        }
    }
}
