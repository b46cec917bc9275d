/*
 * Version numbers are held by AlarmModel as a copy of the given array, so later changes to the
 * caller's array leave them unchanged. CURRENT is 1.0.7.
 */
package app.version;

import app.versioning.AlarmModel;

import di.module.RuntimeSupport;

import java.util.Arrays;

public final class Version extends AlarmModel {
    public static final Version CURRENT;

    static {
        CURRENT = new Version(1, 0, 7);
        // Builds an instance with no numbers and discards it.
        new Version();
    }

    public Version(int... numbers) {
        super(Arrays.copyOf(numbers, numbers.length));
        RuntimeSupport.checkParameterNotNull(numbers, "numbers");
    }
}
