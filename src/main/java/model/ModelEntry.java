package model;

import app.config.proto.FieldlessMessage;

/** The message GenericMessageBuilder's kind 10 starts from; its fields are not in the first commit. */
public final class ModelEntry extends FieldlessMessage {
    private static final ModelEntry DEFAULT_INSTANCE = register(new ModelEntry());

    public static ModelEntry getDefault() {
        return DEFAULT_INSTANCE;
    }
}
