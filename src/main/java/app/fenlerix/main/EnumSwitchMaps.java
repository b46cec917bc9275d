/*
 * Lookup tables that turn FenleRixTabItem and StopWatchState constants into small case numbers,
 * indexed by each constant's ordinal. Code can read table[value.ordinal()] and branch on 1 to 4;
 * slots for constants that are not listed stay at 0.
 */
package app.fenlerix.main;

import com.welrovan.android.fenlerix.data.model.FenleRixTabItem;
import com.welrovan.android.fenlerix.data.model.StopWatchState;

public abstract class EnumSwitchMaps {
    /**
     * Clock maps to 1, ALARM to 2, STOP_WATCH to 3 and TIMER to 4. Each array's length equals its
     * enum's constant count, so every ordinal is a valid index.
     */
    public static final int[] $SwitchMap$com$launcher$android$fenlerix$data$model$FenleRixTabItem;
    public static final int[] $SwitchMap$com$launcher$android$fenlerix$data$model$StopWatchState;

    static {
        int[] tabItemMap = new int[FenleRixTabItem.values().length];
        // Each assignment is guarded on its own, so a NoSuchFieldError for one constant leaves
        // only that slot at 0 while the others are still filled.
        try {
            tabItemMap[FenleRixTabItem.Clock.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            tabItemMap[FenleRixTabItem.ALARM.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            tabItemMap[FenleRixTabItem.STOP_WATCH.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            tabItemMap[FenleRixTabItem.TIMER.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$com$launcher$android$fenlerix$data$model$FenleRixTabItem = tabItemMap;
        // PAUSE maps to 1, RESET to 2, RESUME to 3 and START to 4; for example, the slot at
        // RESUME.ordinal() holds 3.
        int[] stopWatchStateMap = new int[StopWatchState.values().length];
        try {
            stopWatchStateMap[StopWatchState.PAUSE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            stopWatchStateMap[StopWatchState.RESET.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            stopWatchStateMap[StopWatchState.RESUME.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            stopWatchStateMap[StopWatchState.START.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$com$launcher$android$fenlerix$data$model$StopWatchState = stopWatchStateMap;
    }
}
