/*
 * Adapts a network Callback to a CurrentWeatherCallback. A response goes to
 * WeatherResponseHandler.handleResponse together with the stored handler and callback, and a
 * failure goes straight to the callback's onFailure. In both methods every kind takes the same
 * path, so kind does not change the outcome.
 */
package app.weather.network;

import app.network.Call;
import app.network.Callback;
import app.network.Response;

import callbacks.CurrentWeatherCallback;

public final class WeatherResponseCallback implements Callback {
    public final int kind;
    public final WeatherResponseHandler handler;
    public final CurrentWeatherCallback callback;

    public WeatherResponseCallback(WeatherResponseHandler handler, CurrentWeatherCallback callback, int kind) {
        this.kind = kind;
        this.handler = handler;
        this.callback = callback;
    }

    @Override
    public final void onResponse(Call call, Response response) {
        // The fields are read into locals and passed on unchanged.
        int kind = this.kind;
        WeatherResponseHandler handler = this.handler;
        CurrentWeatherCallback callback = this.callback;
        switch (kind) {
            case 0:
                WeatherResponseHandler.handleResponse(handler, response, callback);
                break;
            default:
                WeatherResponseHandler.handleResponse(handler, response, callback);
                break;
        }
    }

    @Override
    public final void onFailure(Call call, Throwable t) {
        switch (this.kind) {
            case 0:
                // The Throwable from the network layer is passed on as it is, without wrapping.
                this.callback.onFailure(t);
                break;
            default:
                this.callback.onFailure(t);
                break;
        }
    }
}
