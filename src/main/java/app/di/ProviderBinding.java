package app.di;

import app.inject.ValueProvider;

/**
 * Marker for providers that may be wrapped by ScopedProvider.of.
 */
public interface ProviderBinding extends ValueProvider {}
