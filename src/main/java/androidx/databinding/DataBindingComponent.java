package androidx.databinding;

/**
 * The app's binding component, which the data-binding compiler generates for each app: the bindings of this app
 * take it and pass it on, and call nothing on it.
 */
public interface DataBindingComponent {
}
