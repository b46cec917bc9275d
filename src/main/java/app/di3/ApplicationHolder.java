/*
 * Immutable holder for the Application passed in, stored without a null check.
 */
package app.di3;

import android.app.Application;

public final class ApplicationHolder {
    public final Application application;


    public ApplicationHolder(Application application) {
        this.application = application;
    }
}
