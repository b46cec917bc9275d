/*
 * Static slot for the app-wide AppComponent; null until something assigns it.
 */
package app.lifecycle;

import components.AppComponent;

public abstract class AppHolder {

    public static AppComponent instance;
}
