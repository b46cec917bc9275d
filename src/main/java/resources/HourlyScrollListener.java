/*
 * Scroll listener for a RecyclerView that holds a HomeHourlyForecastView. On each scroll-state
 * change it rejects a null RecyclerView and forwards the event to the superclass; its state checks
 * take no further action.
 */
package resources;

import androidx.recyclerview.widget.RecyclerView;

import com.android.weather.presentation.ui.customview.HomeHourlyForecastView;

public final class HourlyScrollListener extends RecyclerView.OnScrollListener {

    public final HomeHourlyForecastView view;

    public HourlyScrollListener(HomeHourlyForecastView view) {
        this.view = view;
    }

    @Override
    public final void onScrollStateChanged(
            RecyclerView recyclerView, int newState) {
        // Throws at once if recyclerView is null, before the superclass sees the event.
        di.module.Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
        super.onScrollStateChanged(recyclerView, newState);
        if (newState != 0) {
            if (newState != 0) {
                // State 1 is RecyclerView.SCROLL_STATE_DRAGGING; canScrollHorizontally(-1) and (1)
                // test for room to the left and to the right.
                if (newState == 1
                        && recyclerView.canScrollHorizontally(-1)
                        && recyclerView.canScrollHorizontally(1)) {
                    // dragging with room to scroll both ways: nothing to do
                }
            } else {
                // never reached: nothing to do
            }
        }
    }
}
