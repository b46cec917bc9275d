/*
 * Defines the top-level protobuf-lite configuration message: flags and numbers such as enabled,
 * priority, mode, level and sequence, a start and end time in milliseconds, and nested messages
 * for identity, limits, schedule and three PairMessage groups. Its default instance is created and
 * registered when the class loads. The runtime calls dynamicMethod for new instances, the schema
 * tables, the default and a parser created once on first use, and gets a RootMessageBuilder rather
 * than the shared generic builder. Each getter for a nested message substitutes that type's
 * default instance when the field is null.
 */
package app.config.proto;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class RootMessage extends GeneratedMessageLite implements MessageLiteOrBuilder {
    public static final int ENABLED_FIELD_NUMBER = 1;
    public static final int END_TIME_MILLIS_FIELD_NUMBER = 11;
    public static final int FALLBACK_GROUP_FIELD_NUMBER = 5;
    public static final int IDENTITY_FIELD_NUMBER = 6;
    public static final int LEVEL_FIELD_NUMBER = 13;
    public static final int LIMITS_FIELD_NUMBER = 8;
    public static final int MODE_FIELD_NUMBER = 7;
    public static final int PRIMARY_GROUP_FIELD_NUMBER = 3;
    public static final int PRIORITY_FIELD_NUMBER = 2;
    public static final int SCHEDULE_FIELD_NUMBER = 12;
    public static final int SECONDARY_GROUP_FIELD_NUMBER = 4;
    public static final int SEQUENCE_FIELD_NUMBER = 9;
    public static final int START_TIME_MILLIS_FIELD_NUMBER = 10;
    private static final RootMessage DEFAULT_INSTANCE;
    private static volatile Parser PARSER;
    private int bitField0;
    private boolean enabled;
    private long endTimeMillis;
    /**
     * Message fields start null because the class has no constructor; the getters below supply
     * defaults instead.
     */
    private PairMessage fallbackGroup;
    private AddressMessage identity;
    private int level;
    private LimitsMessage limits;
    private int mode;
    private PairMessage primaryGroup;
    private int priority;
    private PairMessage secondaryGroup;
    private ScheduleMessage schedule;
    private long sequence;
    private long startTimeMillis;

    static {
        RootMessage rootMessage = new RootMessage();
        DEFAULT_INSTANCE = rootMessage;
        GeneratedMessageLite.registerDefaultInstance(RootMessage.class, rootMessage);
    }

    public static RootMessage getDefault() {
        return DEFAULT_INSTANCE;
    }

    @Override // com.google.protobuf.GeneratedMessageLite
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new RootMessage();
            case NEW_BUILDER:
                // The builder is handed the default instance, so a new RootMessageBuilder starts
                // from an all-unset message and can read identity through its own getter.
                return new RootMessageBuilder(DEFAULT_INSTANCE);
            case BUILD_MESSAGE_INFO:
                Object[] tables = {"", "", "", "", "", "", "", "", "", "", "", "", "", ""};
                return newMessageInfo(DEFAULT_INSTANCE, "", tables);
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser parser = PARSER;
                if (parser == null) {
                    synchronized (RootMessage.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            case GET_MEMOIZED_IS_INITIALIZED:
                return (byte) 1;
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }

    public PairMessage getFallbackGroup() {
        PairMessage pair = this.fallbackGroup;
        // An unset fallback group reads as PairMessage's default, whose first and second in turn
        // read as NamedItem's default, so getFallbackGroup().getFirst().getName() works on an
        // empty message.
        return pair == null ? PairMessage.getDefaultValue() : pair;
    }

    public AddressMessage getIdentity() {
        AddressMessage address = this.identity;
        return address == null ? AddressMessage.getDefaultValue() : address;
    }

    public int getLevel() {
        return this.level;
    }

    public LimitsMessage getLimits() {
        LimitsMessage limits = this.limits;
        return limits == null ? LimitsMessage.getDefaultValue() : limits;
    }

    public PairMessage getPrimaryGroup() {
        PairMessage pair = this.primaryGroup;
        return pair == null ? PairMessage.getDefaultValue() : pair;
    }

    public PairMessage getSecondaryGroup() {
        PairMessage pair = this.secondaryGroup;
        return pair == null ? PairMessage.getDefaultValue() : pair;
    }

    public ScheduleMessage getSchedule() {
        ScheduleMessage schedule = this.schedule;
        return schedule == null ? ScheduleMessage.getDefaultValue() : schedule;
    }

    /**
     * Returns the raw millisecond value of field 10; 0 when unset.
     */
    public long getStartTime() {
        return this.startTimeMillis;
    }

    /**
     * Field 11, in milliseconds like the start time; 0 when unset.
     */
    public long getEndTime() {
        return this.endTimeMillis;
    }

    public boolean isEnabled() {
        return this.enabled;
    }
}
