package model;

import app.config.proto.FieldlessMessage;

/** The message GenericMessageBuilder's kind 16 starts from; its fields are not in the first commit. */
public final class ModelSummary extends FieldlessMessage {
    private static final ModelSummary DEFAULT_INSTANCE = register(new ModelSummary());

    public static ModelSummary getDefault() {
        return DEFAULT_INSTANCE;
    }
}
