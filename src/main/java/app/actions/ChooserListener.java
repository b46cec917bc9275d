package app.actions;

/**
 * Declares three no-argument callbacks for chooser and consent dialog events.
 */
public interface ChooserListener {
    void chooserDismissed();
    void chooserShown();
    void userConsentDialogDismissed();

}
