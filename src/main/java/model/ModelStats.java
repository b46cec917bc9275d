package model;

import app.config.proto.FieldlessMessage;

/** The message GenericMessageBuilder's kind 18 starts from; its fields are not in the first commit. */
public final class ModelStats extends FieldlessMessage {
    private static final ModelStats DEFAULT_INSTANCE = register(new ModelStats());

    public static ModelStats getDefault() {
        return DEFAULT_INSTANCE;
    }
}
