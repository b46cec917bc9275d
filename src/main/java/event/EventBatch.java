package event;

import app.config.proto.FieldlessMessage;

/** The message GenericMessageBuilder's kind 8 starts from; its fields are not in the first commit. */
public final class EventBatch extends FieldlessMessage {
    private static final EventBatch DEFAULT_INSTANCE = register(new EventBatch());

    public static EventBatch getDefault() {
        return DEFAULT_INSTANCE;
    }
}
