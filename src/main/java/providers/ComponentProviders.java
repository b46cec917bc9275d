/*
 * Holder for nine InstanceProvider fields that are assigned from outside. The two getters call
 * get() on the primary or secondary handler provider and cast the result, so each call returns
 * whatever that provider yields. A getter fails with NullPointerException if its field is unset,
 * and with ClassCastException if the provider returns another type.
 */
package providers;

import handlers.PrimaryHandler;
import handlers.SecondaryHandler;

import inject.InstanceProvider;

public final class ComponentProviders implements ClickAction {
    public InstanceProvider storageProvider;
    public InstanceProvider threadProvider;
    public InstanceProvider configProvider;
    public InstanceProvider clockProvider;
    public InstanceProvider networkProvider;
    public InstanceProvider loggerProvider;
    public InstanceProvider primaryHandlerProvider;
    public InstanceProvider secondaryHandlerProvider;
    public InstanceProvider sessionProvider;

    public PrimaryHandler getPrimaryHandler() {
        return (PrimaryHandler) primaryHandlerProvider.get();
    }

    public SecondaryHandler getSecondaryHandler() {
        return (SecondaryHandler) secondaryHandlerProvider.get();
    }
}
