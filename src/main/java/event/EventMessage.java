package event;

import app.config.proto.FieldlessMessage;

/** The message GenericMessageBuilder's kind 7 starts from; its fields are not in the first commit. */
public final class EventMessage extends FieldlessMessage {
    private static final EventMessage DEFAULT_INSTANCE = register(new EventMessage());

    public static EventMessage getDefault() {
        return DEFAULT_INSTANCE;
    }
}
