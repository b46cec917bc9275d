/*
 * An immutable holder that pairs a session's info with its data, both set once in the constructor.
 */
package app.perf2;

import app.perf.session.SessionData;
import app.perf.session.SessionInfo;

public final class SessionPair {
    public final SessionInfo first;
    public final SessionData second;

    public SessionPair(SessionInfo sessionInfo, SessionData sessionData) {
        this.first = sessionInfo;
        this.second = sessionData;
    }
}
