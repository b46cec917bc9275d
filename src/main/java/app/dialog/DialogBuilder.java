/*
 * Mutable holder of dialog settings (texts, color values, listener) tied to one fragment manager;
 * only the manager and the cancelable flag are fixed once constructed.
 */
package app.dialog;

import androidx.fragment.app.FragmentManager;

public final class DialogBuilder {
    public final FragmentManager fragmentManager;

    public DialogListener listener;

    public String title;

    public String message;

    public int titleColor;

    public int messageColor;

    public String buttonText;

    public int buttonColor;

    public final boolean cancelable;

    public int accentColor;

    /**
     * Texts start empty and cancelable is always true, while the color fields get fixed integer
     * defaults, with messageColor and accentColor sharing one value.
     */
    public DialogBuilder(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
        this.title = "";
        this.message = "";
        this.titleColor = 2131099903;
        this.messageColor = 2131100841;
        this.buttonText = "";
        this.buttonColor = 2131099898;
        this.accentColor = 2131100841;
        this.cancelable = true;
    }
}
