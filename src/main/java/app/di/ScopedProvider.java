package app.di;

import javax.inject.Provider;
import dagger.Lazy;

/** Provider that calls its factory once and caches the result. */
public final class ScopedProvider implements Provider, Lazy {
  /**
   * Sentinel distinct from every factory result, so a factory may return null and still be cached.
   */
  public static final Object UNINITIALIZED = new Object();

  public volatile Provider factory;
  public volatile Object instance = UNINITIALIZED;

  public ScopedProvider(Provider factory) {
    this.factory = factory;
  }

  /** Wraps {@code factory} in a scoped provider, if it is not already. */
  public static Provider of(ProviderBinding factory) {
    // Scoped providers are memoized by definition and so don't need to be wrapped.
    if ((Object) factory instanceof ScopedProvider) {
      return factory;
    }

    return new ScopedProvider(factory);
  }

  @Override
  public final Object get() {
    // Fast path reads the volatile field once without locking.
    Object result = instance;

    if (result == UNINITIALIZED) {
      synchronized (this) {
        // Re-read under the lock because another thread may have stored the instance meanwhile.
        result = instance;
        if (result == UNINITIALIZED) {
          result = factory.get();
          Object currentInstance = instance;
          // A reentrant call from inside the factory may already have stored a value; differing
          // results mean a cycle and are rejected, equal ones are accepted.
          if (currentInstance != UNINITIALIZED && currentInstance != result) {
            throw new IllegalStateException(
                "Scoped provider was invoked recursively returning different results: "
                    + currentInstance
                    + " & "
                    + result
                    + ". This is likely due to a circular dependency.");
          }
          instance = result;
          // The factory is no longer needed once the instance is memoized.
          factory = null;
        }
      }
    }

    return result;
  }
}
