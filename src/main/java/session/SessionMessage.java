package session;

import app.config.proto.FieldlessMessage;

/** The message GenericMessageBuilder's kind 6 starts from; its fields are not in the first commit. */
public final class SessionMessage extends FieldlessMessage {
    private static final SessionMessage DEFAULT_INSTANCE = register(new SessionMessage());

    public static SessionMessage getDefault() {
        return DEFAULT_INSTANCE;
    }
}
