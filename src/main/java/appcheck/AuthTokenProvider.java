/*
 * Token provider that registers an AuthTokenResultListener on the dependency source and fails
 * every token request with ServiceUnavailableException. It keeps the latest TokenChangeListener so
 * that both setToken and the result listener can notify it.
 */
package appcheck;

import callbacks.RefreshCallback;

import common.ServiceUnavailableException;

import dependency.DependencySource;

import events.AnalyticsEventFactory;

import label.FormatDateLabel;

import v4.TokenChangeListener;

public final class AuthTokenProvider extends AnalyticsEventFactory {
    public int updateCount;
    public TokenChangeListener token;

    /**
     * The source must be a FormatDateLabel, or the cast throws ClassCastException.
     */
    public AuthTokenProvider(DependencySource authProvider) {
        AuthTokenResultListener listener = new AuthTokenResultListener(this);

        ((FormatDateLabel) authProvider).addListener(listener);
    }

    @Override
    public synchronized RefreshCallback getToken() {
        return AnalyticsEventFactory.Alarm(new ServiceUnavailableException("auth is not available"));
    }

    @Override
    public synchronized void release() {
        // Do nothing.
    }

    /**
     * Stores the listener and notifies it at once, under the same monitor the result listener
     * locks.
     */
    @Override
    public void setToken(TokenChangeListener tokenResult) {
        synchronized (this) {
            this.token = tokenResult;
            tokenResult.onTokenChange();
        }
    }
}
