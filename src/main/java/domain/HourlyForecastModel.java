package domain;

/**
 * Contract of the stored app-location repository (app.callback.EmptyCallback): the use cases
 * GetAppLocationUseCase and SaveAppLocationUseCase run on it. It declares no members; the use
 * cases do the reading and saving themselves.
 */
public interface HourlyForecastModel {
}
