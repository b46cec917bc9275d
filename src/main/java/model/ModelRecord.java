package model;

import app.config.proto.FieldlessMessage;

/** The message GenericMessageBuilder's kind 14 starts from; its fields are not in the first commit. */
public final class ModelRecord extends FieldlessMessage {
    private static final ModelRecord DEFAULT_INSTANCE = register(new ModelRecord());

    public static ModelRecord getDefault() {
        return DEFAULT_INSTANCE;
    }
}
