/*
 * Passes the Material date picker's confirmed selection, unchanged, to the DateSelectionHandler.
 */
package app.alarm.ui;

import com.google.android.material.datepicker.MaterialPickerOnPositiveButtonClickListener;

import app.stopwatch.functions.ArityFunction1;

import di.module.RuntimeUtils;

public final class DatePickerPositiveListener implements MaterialPickerOnPositiveButtonClickListener {
    /**
     * The handler is held as its one-argument function type, and invoke is the only call made on
     * it.
     */
    public final ArityFunction1 callback;

    public DatePickerPositiveListener(DateSelectionHandler handler) {
        this.callback = handler;
    }

    @Override
    public final void onPositiveButtonClick(Object obj) {
        ArityFunction1 callback = this.callback;
        RuntimeUtils.checkNotNullParameter(callback, "$tmp0");
        callback.invoke(obj);
    }
}
