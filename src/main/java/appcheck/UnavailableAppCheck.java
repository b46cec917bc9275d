/*
 * Token source that registers a TokenResultListener on the dependency source and answers every
 * token request with a ServiceUnavailableException. Unlike AuthTokenProvider, setToken discards
 * the listener, so this class reports no token change.
 */
package appcheck;

import callbacks.RefreshCallback;

import common.ServiceUnavailableException;

import dependency.DependencySource;

import events.AnalyticsEventFactory;

import label.FormatDateLabel;

import v4.TokenChangeListener;

public final class UnavailableAppCheck extends AnalyticsEventFactory {
    /**
     * The source must be a FormatDateLabel, or the cast throws ClassCastException.
     */
    public UnavailableAppCheck(DependencySource dependent) {
        TokenResultListener listener = new TokenResultListener(this);

        ((FormatDateLabel) dependent).addListener(listener);
    }

    @Override
    public synchronized RefreshCallback getToken() {
        return AnalyticsEventFactory.Alarm(new ServiceUnavailableException("AppCheck is not available"));
    }

    @Override
    public synchronized void release() {
        // Do nothing.
    }

    @Override
    public synchronized void setToken(TokenChangeListener tokenResult) {
        // Do nothing.
    }
}
