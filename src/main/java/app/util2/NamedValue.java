/*
 * Base type carrying a fixed text, which a final toString returns unchanged so no subclass can
 * alter it.
 */
package app.util2;

import app.common.TemperatureConverter;

public abstract class NamedValue extends TemperatureConverter {

    public final String text;

    public NamedValue(String text) {
        this.text = text;
    }

    @Override
    public final String toString() {
        return text;
    }
}
