package app.lifecycle;

import app.hotwords.AppComponent;

public abstract class AppHolder {

    /**
     * Single shared component slot; null until something assigns it.
     */
    public static AppComponent instance;
}
