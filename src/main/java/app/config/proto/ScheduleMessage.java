package app.config.proto;

/** The message GenericMessageBuilder's kind 5 starts from; its fields are not in the first commit. */
public final class ScheduleMessage extends FieldlessMessage {
    private static final ScheduleMessage DEFAULT_INSTANCE = register(new ScheduleMessage());

    public static ScheduleMessage getDefault() {
        return DEFAULT_INSTANCE;
    }

    public static ScheduleMessage getDefaultValue() {
        return DEFAULT_INSTANCE;
    }
}
