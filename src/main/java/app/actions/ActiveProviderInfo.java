/*
 * Treats a provider as available exactly when its package resolves the overlay service and passes
 * the signature check.
 */
package app.actions;

public final class ActiveProviderInfo extends ProviderInfo {
    @Override
    public final boolean isAvailable() {
        return isInstalledAndEnabled();
    }

    public ActiveProviderInfo(SearchProviderRegistry searchProviderRegistry, String str, int i) {
        super(searchProviderRegistry, str, i);
    }
}
