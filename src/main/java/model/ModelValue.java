package model;

import app.config.proto.FieldlessMessage;

/** The message GenericMessageBuilder's kind 13 starts from; its fields are not in the first commit. */
public final class ModelValue extends FieldlessMessage {
    private static final ModelValue DEFAULT_INSTANCE = register(new ModelValue());

    public static ModelValue getDefault() {
        return DEFAULT_INSTANCE;
    }
}
