/*
 * Wraps a component holder and offers one lookup that fetches the instance registered for this
 * class in the default component registry, throwing at once when none is registered.
 */
package app.crashlytics.deferred;

import registry.ComponentRegistry;
import core.ComponentHolder;

/**
 * The Firebase Crashlytics component.
 */
public final class CrashlyticsComponent {

  public final ComponentHolder component;

  public CrashlyticsComponent(ComponentHolder component) {
    this.component = component;
  }

  public static CrashlyticsComponent getInstance() {
    CrashlyticsComponent result =
        (CrashlyticsComponent) ComponentRegistry.getDefault().get(CrashlyticsComponent.class);

    if (result == null) {
      throw new NullPointerException("FirebaseCrashlytics component is not present.");
    }

    return result;
  }
}
