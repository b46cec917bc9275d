package model;

import app.config.proto.FieldlessMessage;

/** The message GenericMessageBuilder's kind 9 starts from; its fields are not in the first commit. */
public final class ModelHeader extends FieldlessMessage {
    private static final ModelHeader DEFAULT_INSTANCE = register(new ModelHeader());

    public static ModelHeader getDefault() {
        return DEFAULT_INSTANCE;
    }
}
