/*
 * Provides one of three objects, chosen by providerIndex: index 0 builds an
 * InstallListenerRegistry and any index other than 0 or 1 an AppUpdateService, both from the
 * context held by the delegate's module, while index 1 returns the delegate's own value. Each
 * branch throws NullPointerException instead of returning null.
 */
package app.notify;

import android.content.Context;

import providers.ValueProvider;

public final class ProviderFactory implements ValueProvider {
    public final int providerIndex;
    public final ValueProvider delegate;

    public ProviderFactory(ValueProvider provider, int i) {
        this.providerIndex = i;
        this.delegate = provider;
    }

    @Override // providers.ValueProvider
    public final Object get() {
        Object result;
        int i = this.providerIndex;
        ValueProvider provider = this.delegate;
        switch (i) {
            case 0:
                // For this index the delegate must be a GestureHandlerFactory; any other delegate
                // type fails the cast with ClassCastException.
                Context context = ((GestureHandlerFactory) provider).module.context;
                if (context == null) {
                    throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
                }
                result = new InstallListenerRegistry(context);
                return result;
            case 1:
                result = (InsertDefaultCitiesState) provider.get();
                if (result == null) {
                    throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
                }
                return result;
            default:
                Context context2 = ((GestureHandlerFactory) provider).module.context;
                if (context2 == null) {
                    throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
                }
                result = new AppUpdateService(context2);
                return result;
        }
    }
}
