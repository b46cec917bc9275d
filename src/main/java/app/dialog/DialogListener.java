package app.dialog;

/**
 * Told which button of a GenericAlertDialogFragment was pressed (the dialog then dismisses itself); a listener that
 * has nothing to do for a button leaves that method as it is.
 */
public interface DialogListener {
    default void onPositiveButtonClicked() {
    }

    default void onNegativeButtonClicked() {
    }
}
