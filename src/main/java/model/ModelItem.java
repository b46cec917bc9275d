package model;

import app.config.proto.FieldlessMessage;

/** The message GenericMessageBuilder's kind 11 starts from; its fields are not in the first commit. */
public final class ModelItem extends FieldlessMessage {
    private static final ModelItem DEFAULT_INSTANCE = register(new ModelItem());

    public static ModelItem getDefault() {
        return DEFAULT_INSTANCE;
    }
}
