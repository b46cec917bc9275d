/*
 * Holds an unchangeable copy of a MutableLocationConfig's timing values and policy, taken field by
 * field when constructed.
 */
package app.location.config;

import gestures.GestureHandlerBase;

public final class LocationConfig {
    public final long timeoutMillis;
    public final long retryIntervalMillis;
    public final float backoffFactor;
    public final long maxAgeMillis;
    public final long gmsWaitMillis;
    public final long fallbackWaitMillis;
    public final GestureHandlerBase policy;

    /**
     * Later changes to the mutable config do not reach this copy, though policy still refers to
     * the same object.
     */
    public LocationConfig(MutableLocationConfig config) {
        timeoutMillis = config.timeoutMillis;
        retryIntervalMillis = config.retryIntervalMillis;
        backoffFactor = config.backoffFactor;
        maxAgeMillis = config.maxAgeMillis;
        gmsWaitMillis = config.gmsWaitMillis;
        fallbackWaitMillis = config.fallbackWaitMillis;
        policy = config.policy;
    }
}
