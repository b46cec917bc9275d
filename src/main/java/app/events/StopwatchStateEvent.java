package app.events;

import com.welrovan.android.fenlerix.data.model.StopWatchState;

/**
 * Posted on the app's EventBus when the stopwatch's state is (re)announced, so the clock screen
 * can update its stopwatch button.
 */
public final class StopwatchStateEvent implements events.ViewEvent {
    public final StopWatchState state;

    public StopwatchStateEvent(StopWatchState state) {
        this.state = state;
    }

    @Override
    public String toString() {
        return "StopwatchStateEvent(state=" + state + ")";
    }
}
