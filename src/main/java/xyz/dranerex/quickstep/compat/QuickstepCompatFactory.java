/*
 * Abstract factory with three accessors for compat helpers, each marked NonNull, which subclasses
 * must implement.
 */
package xyz.dranerex.quickstep.compat;

import androidx.annotation.NonNull;

public abstract class QuickstepCompatFactory {

    @NonNull
    public abstract ActivityManagerCompat getActivityManagerCompat();

    @NonNull
    public abstract InputCompat getInputCompat();

    @NonNull
    public abstract RecentsCompat getRecentsModelCompat();
}
