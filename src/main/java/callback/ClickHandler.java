package callback;

/**
 * The click callback of the data-binding layouts: a binding builds an app.alarm2.AlarmClickListener
 * for each clickable view with the view's source id and itself, and the listener calls
 * {@link #handle(int)} with that id on a click.
 *
 * The bindings name their handling method in several ways (_internalCallbackOnClick, handleCallback,
 * handleClick, onClick, onButtonClick, onAction, onResetClick). Each is a no-op here and a binding
 * overrides the one it uses; handle passes the source id to all of them, so exactly that one runs.
 */
public interface ClickHandler {

    default void handle(int sourceId) {
        _internalCallbackOnClick(sourceId);
        handleCallback(sourceId);
        handleClick(sourceId);
        onClick(sourceId);
        onButtonClick(sourceId);
        onAction(sourceId);
        onResetClick(sourceId);
    }

    default void _internalCallbackOnClick(int sourceId) {
    }

    default void handleCallback(int sourceId) {
    }

    default void handleClick(int sourceId) {
    }

    default void onClick(int sourceId) {
    }

    default void onButtonClick(int sourceId) {
    }

    default void onAction(int sourceId) {
    }

    default void onResetClick(int sourceId) {
    }
}
