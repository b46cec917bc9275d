/*
 * Completion listener for UnavailableAppCheck that reads the event result under the owner's lock
 * and passes it to StringUtils.checkIsNull, leaving the owner's state unchanged.
 */
package appcheck;

import app.text.StringUtils;

import dependency.ItemListener;

import dependency.ListenerEvent;

public final class TokenResultListener implements ItemListener {
    public final UnavailableAppCheck owner;

    public TokenResultListener(UnavailableAppCheck owner) {
        this.owner = owner;
    }

    @Override
    public void onComplete(ListenerEvent event) {
        synchronized (owner) {
            Object result = event.get();
            StringUtils.checkIsNull(result);
        }
    }
}
