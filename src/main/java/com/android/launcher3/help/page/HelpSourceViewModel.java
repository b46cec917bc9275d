package com.android.launcher3.help.page;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;

/**
 * The help pages' "eventsrc": where the help page was opened from. Held in Java so that Kotlin
 * callers can both set it from a nullable intent extra and pass it on as a string; null is kept
 * as "".
 */
public abstract class HelpSourceViewModel extends AndroidViewModel {
    private String source = "";

    protected HelpSourceViewModel(@NonNull Application application) {
        super(application);
    }

    /** The application, for the Kotlin subclass. */
    protected Application app() {
        return getApplication();
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source == null ? "" : source;
    }
}
