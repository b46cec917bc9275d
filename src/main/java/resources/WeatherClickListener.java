/*
 * Click handler for a WeatherInfoView that does one of two jobs, chosen by mode. Mode 0 flips the
 * activity's view model between metric and imperial units and then starts three coroutines to
 * convert the hourly data, the daily data and the temperature unit. Any other mode hands the click
 * to the activity's handleInfoClick. Both jobs do nothing when the view has no holder.
 */
package resources;

import android.view.View;

import androidx.lifecycle.ViewModelKt;

import app.weather4.ConvertDailyUnitsCoroutine;
import app.weather4.ConvertHourlyUnitsCoroutine;
import app.weather4.UpdateTempUnitCoroutine;
import app.weather4.WeatherViewModel;

import com.android.weather.presentation.ui.customview.WeatherInfoView;

import weatherinfo.WeatherInfoHolder;

import weather.model.UnitsType;

import ui.callbacks.WeatherInfoListener;

public final class WeatherClickListener implements android.view.View.OnClickListener {

    public final WeatherInfoView view;
    public final int mode;

    public WeatherClickListener(WeatherInfoView view, int mode) {
        this.mode = mode;
        this.view = view;
    }

    @Override
    public final void onClick(View clicked) {
        switch(this.mode) {
            case 0: {
                di.module.Intrinsics.checkNotNullParameter(this.view, "this$0");
                WeatherInfoHolder listener = this.view.holder;
                if(listener != null) {
                    // holder must be a WeatherInfoListener, or this cast throws
                    // ClassCastException.
                    WeatherViewModel homeViewModel = ((WeatherInfoListener)listener).activity.homeViewModel;
                    // An uninitialized homeViewModel is reported through
                    // throwUninitializedPropertyAccessException instead of a plain
                    // NullPointerException.
                    if(homeViewModel == null) {
                        di.module.Intrinsics.throwUninitializedPropertyAccessException("homeViewModel");
                        throw null;
                    }
                    // toggle between metric and imperial units
                    UnitsType unitsType = UnitsType.UNIT_METRIC;
                    // Worked example: if the current units are METRIC the new value is IMPERIAL,
                    // and any other current value, IMPERIAL included, turns back into METRIC.
                    if(homeViewModel.getUnits() == unitsType) {
                        unitsType = UnitsType.UNIT_IMPERIAL;
                    }
                    // The new units are stored before the coroutines launch, and each coroutine
                    // also receives unitsType directly.
                    homeViewModel.setUnits(unitsType);
                    // The hourly and daily conversions run on the io dispatcher, and the
                    // temperature-unit update runs on default2, all within the view model's scope.
                    di.module.Intrinsics.launch(ViewModelKt.getViewModelScope(homeViewModel), homeViewModel.getCoroutineDispatcher().io, null, new ConvertHourlyUnitsCoroutine(homeViewModel, unitsType, null), 2);
                    di.module.Intrinsics.launch(ViewModelKt.getViewModelScope(homeViewModel), homeViewModel.getCoroutineDispatcher().io, null, new ConvertDailyUnitsCoroutine(homeViewModel, unitsType, null), 2);
                    di.module.Intrinsics.launch(ViewModelKt.getViewModelScope(homeViewModel), homeViewModel.getCoroutineDispatcher().default2, null, new UpdateTempUnitCoroutine(homeViewModel, unitsType, null), 2);
                }
                return;
            }
            default: {
                di.module.Intrinsics.checkNotNullParameter(this.view, "this$0");
                // The holder is checked for null and then read again for the cast, so it must not
                // be cleared in between.
                if(this.view.holder != null) {
                    ((WeatherInfoListener)this.view.holder).activity.handleInfoClick();
                }
                return;
            }
        }
    }
}
