/*
 * Builder over a BaseRowHolder message. Each setter first calls copyOnWrite, then hands the held
 * instance and the new value to the matching static BaseRowHolder setter. The four getters read
 * the held instance directly, without that call. The settable fields cover several millisecond
 * times, a time zone id, a label, a list of items, a mode, a colour index and a background.
 */
package proto;

import com.google.protobuf.G0_2;
import com.google.protobuf.O_2;
import com.google.protobuf.U_2;

import java.util.List;

public final class ClockSettingsBuilder extends O_2 implements G0_2 {
    public final void setUpdateTimeMillis(long value) {
        copyOnWrite();
        BaseRowHolder.setUpdateTimeMillis((BaseRowHolder) this.instance, value);
    }

    public final void setAlarmTimeMillis(long value) {
        copyOnWrite();
        BaseRowHolder.setAlarmTimeMillis((BaseRowHolder) this.instance, value);
    }

    public final void setTimeZoneId(String value) {
        copyOnWrite();
        BaseRowHolder.setTimeZoneId((BaseRowHolder) this.instance, value);
    }

    /**
     * The list is passed through with only a cast; clearItems below is the separate path for
     * emptying it.
     */
    public final void setItems(List list) {
        copyOnWrite();
        BaseRowHolder.setItems((BaseRowHolder) this.instance, (List) list);
    }

    public final void clearItems() {
        copyOnWrite();
        BaseRowHolder.clearItems((BaseRowHolder) this.instance);
    }

    /**
     * Reads go to the same this.instance the setters change, so they see every value set so far
     * through this builder.
     */
    public final long getDurationMillis() {
        return ((BaseRowHolder) this.instance).getDurationMillis();
    }

    public final boolean isEnabled() {
        return ((BaseRowHolder) this.instance).isEnabled();
    }

    public final boolean isVisible() {
        return ((BaseRowHolder) this.instance).isVisible();
    }

    public final boolean isLocked() {
        return ((BaseRowHolder) this.instance).isLocked();
    }

    public final void setRepeatIntervalMillis(long value) {
        copyOnWrite();
        BaseRowHolder.setRepeatIntervalMillis((BaseRowHolder) this.instance, value);
    }

    /**
     * The mode is an AlarmViewModel2 value. ModeVerifier accepts exactly the ints that
     * AlarmViewModel2.forNumber maps to a constant.
     */
    public final void setMode(AlarmViewModel2 alarmViewModel2) {
        copyOnWrite();
        BaseRowHolder.setMode((BaseRowHolder) this.instance, alarmViewModel2);
    }

    public final void setColorIndex(int i) {
        copyOnWrite();
        BaseRowHolder.setColorIndex((BaseRowHolder) this.instance, i);
    }

    public final void setBackground(LoadingViewHolder loadingViewHolder) {
        copyOnWrite();
        BaseRowHolder.setBackground((BaseRowHolder) this.instance, loadingViewHolder);
    }

    public final void setStartTimeMillis(long value) {
        copyOnWrite();
        BaseRowHolder.setStartTimeMillis((BaseRowHolder) this.instance, value);
    }

    public final void setLabel(String value) {
        copyOnWrite();
        BaseRowHolder.setLabel((BaseRowHolder) this.instance, value);
    }

    public final void setEndTimeMillis(long value) {
        copyOnWrite();
        BaseRowHolder.setEndTimeMillis((BaseRowHolder) this.instance, value);
    }

    public final void setSnoozeMillis(long value) {
        copyOnWrite();
        BaseRowHolder.setSnoozeMillis((BaseRowHolder) this.instance, value);
    }

    /**
     * The default instance goes to the superclass. Every method above casts this.instance to
     * BaseRowHolder, so it must be one.
     */
    public ClockSettingsBuilder(U_2 defaultInstance) {
        super(defaultInstance);
    }
}
