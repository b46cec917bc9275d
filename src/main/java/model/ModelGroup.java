package model;

import app.config.proto.FieldlessMessage;

/** The message GenericMessageBuilder's kind 12 starts from; its fields are not in the first commit. */
public final class ModelGroup extends FieldlessMessage {
    private static final ModelGroup DEFAULT_INSTANCE = register(new ModelGroup());

    public static ModelGroup getDefault() {
        return DEFAULT_INSTANCE;
    }
}
