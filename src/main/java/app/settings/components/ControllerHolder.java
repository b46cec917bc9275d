/*
 * Builds a preference controller from XML attributes when constructed and hands it out through
 * ControllerProvider. The controller stays null if no attribute set is given or if the
 * ControlledPreference attribute at index 0 is absent.
 */
package app.settings.components;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import com.android.launcher3.R;

import di.module.Intrinsics;

public final class ControllerHolder implements ControllerProvider {
    public ClockStyleSaveAction controller;

    public ControllerHolder(Context context, AttributeSet attributeSet) {
        Intrinsics.checkNotNullParameter(context, "context");
        if (attributeSet != null) {
            TypedArray attributes = context.obtainStyledAttributes(attributeSet, R.styleable.ControlledPreference);
            int indexCount = attributes.getIndexCount();
            // Walks the attributes that are present from last to first. With a count of 2, the
            // decrement yields 1, then 0, then -1, which breaks the loop.
            while (true) {
                indexCount--;
                if (-1 >= indexCount) {
                    break;
                }
                int index = attributes.getIndex(indexCount);
                if (index == 0) {
                    String string = attributes.getString(index);
                    ClockStyleSaveAction.Companion.getClass();
                    this.controller = AlarmViewModel.create(context, string);
                }
            }
            // Returns the TypedArray to the framework once every index has been read; it must not
            // be used after this.
            attributes.recycle();
        }
    }

    @Override // app.settings.components.ControllerProvider
    public final ClockStyleSaveAction getController() {
        return this.controller;
    }
}
