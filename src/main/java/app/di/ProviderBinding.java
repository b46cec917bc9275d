/*
 * Marks a javax.inject Provider as a binding that ScopedProvider.of accepts and wraps.
 */
package app.di;

import javax.inject.Provider;

public interface ProviderBinding extends Provider {}
