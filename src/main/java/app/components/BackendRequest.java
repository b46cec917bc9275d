/*
 * Immutable record of an endpoint URL with a priority and a timestamp, set once by the constructor
 * and not validated.
 */
package app.components;

import java.net.URL;

public final class BackendRequest {
    public final URL endpoint;
    public final int priority;
    public final long timestamp;

    public BackendRequest(int priority, URL endpoint, long timestamp) {
        this.priority = priority;
        this.endpoint = endpoint;
        this.timestamp = timestamp;
    }
}
