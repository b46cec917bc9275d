/*
 * Defines a protobuf-lite message carrying a name, a count and a repeated list of items. A static
 * block creates and registers the default instance that PairMessage falls back to when its first
 * or second member is unset. The runtime reaches the rest through dynamicMethod, which hands out
 * new instances, a GenericMessageBuilder of kind 1, the schema tables and a parser built once on
 * first request.
 */
package app.config.proto;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class NamedItem extends GeneratedMessageLite implements MessageLiteOrBuilder {
    public static final int COUNT_FIELD_NUMBER = 2;
    public static final int ITEMS_FIELD_NUMBER = 3;
    public static final int NAME_FIELD_NUMBER = 1;
    private static final NamedItem DEFAULT_INSTANCE;
    private static volatile Parser PARSER;
    private int bitField0;
    private int count;
    private Internal.ProtobufList items;
    private String name;

    static {
        NamedItem namedItem = new NamedItem();
        DEFAULT_INSTANCE = namedItem;
        GeneratedMessageLite.registerDefaultInstance(NamedItem.class, namedItem);
    }

    public NamedItem() {
        this.name = "";
        // The list starts as the runtime's empty list, so getItems is non-null on a fresh instance
        // and getItemsCount gives 0.
        this.items = emptyProtobufList();
    }

    /**
     * Returns the same object as getDefault.
     */
    public static NamedItem getDefaultValue() {
        return DEFAULT_INSTANCE;
    }

    @Override // com.google.protobuf.GeneratedMessageLite
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new NamedItem();
            case NEW_BUILDER:
                return new GenericMessageBuilder(1);
            case BUILD_MESSAGE_INFO:
                // LayoutItem.class tells the runtime which message type the repeated items field
                // holds.
                Object[] tables = {"", "", "", "", LayoutItem.class};
                return newMessageInfo(DEFAULT_INSTANCE, "", tables);
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser parser = PARSER;
                if (parser == null) {
                    synchronized (NamedItem.class) {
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

    public static NamedItem getDefault() {
        return DEFAULT_INSTANCE;
    }

    public String getName() {
        return this.name;
    }

    public Internal.ProtobufList getItems() {
        // Returns the field itself, not a copy.
        return this.items;
    }

    public int getItemsCount() {
        return this.items.size();
    }
}
