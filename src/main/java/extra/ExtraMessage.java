package extra;

import app.config.proto.FieldlessMessage;

/** The message GenericMessageBuilder's kind 20 starts from; its fields are not in the first commit. */
public final class ExtraMessage extends FieldlessMessage {
    private static final ExtraMessage DEFAULT_INSTANCE = register(new ExtraMessage());

    public static ExtraMessage getDefault() {
        return DEFAULT_INSTANCE;
    }
}
