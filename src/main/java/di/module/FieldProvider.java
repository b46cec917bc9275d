/*
 * Serves one value of an AlarmModel: one of three string fields or its context, chosen by the
 * providerId fixed at construction. get sends ids 0 to 2 to getStringValue, which switches on the
 * same id again, and any other id to the context. Each value is checked for null before it is
 * returned.
 */
package di.module;

import android.content.Context;

import dagger.internal.Preconditions;

public final class FieldProvider implements javax.inject.Provider {
    public final int providerId;
    public final AlarmModel model;

    public FieldProvider(AlarmModel alarmModel, int i) {
        this.providerId = i;
        this.model = alarmModel;
    }

    public final String getStringValue() {
        // Ids 0 and 1 pick the primary and secondary value; any other id falls to the default, so
        // id 2 yields tertiaryValue.
        switch (this.providerId) {
            case 0:
                String str = this.model.primaryValue;
                Preconditions.checkNotNullFromProvides(str);
                return str;
            case 1:
                String str2 = this.model.secondaryValue;
                Preconditions.checkNotNullFromProvides(str2);
                return str2;
            default:
                String str3 = this.model.tertiaryValue;
                Preconditions.checkNotNullFromProvides(str3);
                return str3;
        }
    }

    @Override
    public final Object get() {
        // Any id below 0 or above 2, for example -1 or 3, returns the model's context instead of a
        // string.
        switch (this.providerId) {
            case 0:
                return getStringValue();
            case 1:
                return getStringValue();
            case 2:
                return getStringValue();
            default:
                Context context = this.model.context;
                Preconditions.checkNotNullFromProvides(context);
                return context;
        }
    }
}
