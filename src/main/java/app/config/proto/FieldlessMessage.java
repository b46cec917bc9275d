package app.config.proto;

import com.google.protobuf.GeneratedMessageLite;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Base of the messages that GenericMessageBuilder starts from but the first commit lacks. Their fields
 * are nowhere in the tree, so each is a message without fields: it builds, parses and writes as an
 * empty message.
 */
public abstract class FieldlessMessage extends GeneratedMessageLite {
    private static final Map<Class<?>, FieldlessMessage> DEFAULTS = new ConcurrentHashMap<>();

    protected static <T extends FieldlessMessage> T register(T defaultInstance) {
        DEFAULTS.put(defaultInstance.getClass(), defaultInstance);
        GeneratedMessageLite.registerDefaultInstance((Class) defaultInstance.getClass(), defaultInstance);
        return defaultInstance;
    }

    @Override // com.google.protobuf.GeneratedMessageLite
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        FieldlessMessage defaultInstance = DEFAULTS.get(getClass());
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                try {
                    return getClass().getDeclaredConstructor().newInstance();
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException(e);
                }
            case NEW_BUILDER:
                return new GenericMessageBuilder(defaultInstance);
            case BUILD_MESSAGE_INFO:
                // Flags 0 and no fields.
                return newMessageInfo(defaultInstance, "\u0000\u0000", null);
            case GET_DEFAULT_INSTANCE:
                return defaultInstance;
            case GET_PARSER:
                return new GeneratedMessageLite.DefaultInstanceBasedParser(defaultInstance);
            case GET_MEMOIZED_IS_INITIALIZED:
                return (byte) 1;
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }
}
