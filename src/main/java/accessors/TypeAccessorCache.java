/*
 * Dagger-style builder for the AppComponent: set stores the required provider and rejects null,
 * and build checks that the provider was set before it creates the component from it.
 */
package accessors;

import components.AppComponent;
import components.ComponentProvider;

import dagger.internal.Preconditions;

/** Builder of the AppComponent: takes the root component it depends on. */
public final class TypeAccessorCache {
    public ComponentProvider dataComponent;

    public TypeAccessorCache set(ComponentProvider dataComponent) {
        this.dataComponent = Preconditions.checkNotNull(dataComponent);
        return this;
    }

    public AppComponent build() {
        // Fails when set was never called, so set must come before build.
        Preconditions.checkBuilderRequirement(this.dataComponent, ComponentProvider.class);
        return new AppComponent(this.dataComponent);
    }
}
