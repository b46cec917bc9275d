package components;

/**
 * Screen-level graph that depends on the root DataComponent, built by accessors.TypeAccessorCache.
 * Callers cast dataComponent (also read as component) to DataComponent for its bindings.
 */
public final class AppComponent implements AppComponentHolder {
    public final ComponentProvider dataComponent;

    public AppComponent(ComponentProvider dataComponent) {
        this.dataComponent = dataComponent;
    }

    public ComponentProvider getComponent() {
        return this.dataComponent;
    }
}
