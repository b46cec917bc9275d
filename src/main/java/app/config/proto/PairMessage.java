/*
 * Defines a protobuf-lite message pairing two NamedItem values, first and second, which
 * RootMessage uses for its primary, secondary and fallback groups. The default instance is built
 * and registered at class load, and the runtime works through dynamicMethod for instances,
 * builders, schema tables and a lazily created parser. Unset members stay null internally; the
 * getters hide that by substituting NamedItem's default.
 */
package app.config.proto;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class PairMessage extends GeneratedMessageLite implements MessageLiteOrBuilder {
    public static final int FIRST_FIELD_NUMBER = 1;
    public static final int SECOND_FIELD_NUMBER = 2;
    private static final PairMessage DEFAULT_INSTANCE;
    private static volatile Parser PARSER;
    private int bitField0;
    /**
     * Null until set, since the class has no constructor that fills them.
     */
    private NamedItem first;
    private NamedItem second;

    static {
        PairMessage pairMessage = new PairMessage();
        DEFAULT_INSTANCE = pairMessage;
        GeneratedMessageLite.registerDefaultInstance(PairMessage.class, pairMessage);
    }

    public static PairMessage getDefault() {
        return DEFAULT_INSTANCE;
    }

    @Override // com.google.protobuf.GeneratedMessageLite
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new PairMessage();
            case NEW_BUILDER:
                // 0 is not one of GenericMessageBuilder's numbered kinds, so it falls to that
                // switch's default branch, which returns PairMessage.getDefault().
                return new GenericMessageBuilder(0);
            case BUILD_MESSAGE_INFO:
                Object[] tables = {"", "", ""};
                return newMessageInfo(DEFAULT_INSTANCE, "", tables);
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser parser = PARSER;
                if (parser == null) {
                    synchronized (PairMessage.class) {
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

    public static PairMessage getDefaultValue() {
        return DEFAULT_INSTANCE;
    }

    public NamedItem getFirst() {
        NamedItem named = this.first;
        // A null field yields the shared NamedItem default, so getFirst().getName() on an empty
        // pair returns the default's name instead of throwing.
        return named == null ? NamedItem.getDefaultValue() : named;
    }

    public NamedItem getSecond() {
        NamedItem named = this.second;
        return named == null ? NamedItem.getDefaultValue() : named;
    }
}
