package appcontext;

import android.app.Application;

/**
 * Dagger module that hands out the Application it was created with (MiscProvider kind 2).
 */
public final class ApplicationSource {
    public final Application application;

    public ApplicationSource(Application application) {
        this.application = application;
    }
}
