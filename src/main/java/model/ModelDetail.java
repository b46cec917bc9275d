package model;

import app.config.proto.FieldlessMessage;

/** The message GenericMessageBuilder's kind 17 starts from; its fields are not in the first commit. */
public final class ModelDetail extends FieldlessMessage {
    private static final ModelDetail DEFAULT_INSTANCE = register(new ModelDetail());

    public static ModelDetail getDefault() {
        return DEFAULT_INSTANCE;
    }
}
