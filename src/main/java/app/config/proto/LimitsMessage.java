package app.config.proto;

/** The message GenericMessageBuilder's kind 4 starts from; its fields are not in the first commit. */
public final class LimitsMessage extends FieldlessMessage {
    private static final LimitsMessage DEFAULT_INSTANCE = register(new LimitsMessage());

    public static LimitsMessage getDefault() {
        return DEFAULT_INSTANCE;
    }

    public static LimitsMessage getDefaultValue() {
        return DEFAULT_INSTANCE;
    }
}
