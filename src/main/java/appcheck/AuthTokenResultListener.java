/*
 * On each completed event, under the owner's lock, reads the result and passes it to
 * StringUtils.checkIsNull. It then increments the owner's updateCount and notifies the owner's
 * stored TokenChangeListener if one is set. The nested locks are on the same monitor and are
 * reentrant.
 */
package appcheck;

import app.text.StringUtils;

import dependency.ItemListener;

import dependency.ListenerEvent;

import v4.TokenChangeListener;

public final class AuthTokenResultListener implements ItemListener {
    public final AuthTokenProvider owner;

    public AuthTokenResultListener(AuthTokenProvider owner) {
        this.owner = owner;
    }

    @Override
    public void onComplete(ListenerEvent event) {
        synchronized (owner) {
            Object result = event.get();
            StringUtils.checkIsNull(result);
            synchronized (owner) {
                owner.updateCount++;

                TokenChangeListener token = owner.token;
                // Before any setToken call, only the counter changes.
                if (token != null) {
                    synchronized (owner) {
                        token.onTokenChange();
                    }
                }
            }
        }
    }
}
