package model;

import app.config.proto.FieldlessMessage;

/** The message GenericMessageBuilder's kind 15 starts from; its fields are not in the first commit. */
public final class ModelState extends FieldlessMessage {
    private static final ModelState DEFAULT_INSTANCE = register(new ModelState());

    public static ModelState getDefault() {
        return DEFAULT_INSTANCE;
    }
}
