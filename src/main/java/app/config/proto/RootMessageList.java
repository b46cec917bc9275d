/*
 * Defines a protobuf-lite message holding a repeated list of RootMessage entries. The default
 * instance is created and registered at class load, and newBuilder starts from it. The runtime
 * reaches construction, the schema tables and a parser built once on demand through dynamicMethod.
 */
package app.config.proto;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class RootMessageList extends GeneratedMessageLite implements MessageLiteOrBuilder {
    public static final int ENTRIES_FIELD_NUMBER = 1;
    private static final RootMessageList DEFAULT_INSTANCE;
    private static volatile Parser PARSER;
    private Internal.ProtobufList entries;

    static {
        RootMessageList rootMessageList = new RootMessageList();
        DEFAULT_INSTANCE = rootMessageList;
        GeneratedMessageLite.registerDefaultInstance(RootMessageList.class, rootMessageList);
    }

    public RootMessageList() {
        // Entries start as the empty protobuf list, so getEntries on a fresh list is non-null with
        // size 0.
        this.entries = emptyProtobufList();
    }

    public static RootMessageListBuilder newBuilder() {
        // createBuilder asks dynamicMethod for NEW_BUILDER, which returns a
        // RootMessageListBuilder; this cast depends on that case staying in step.
        return (RootMessageListBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    @Override // com.google.protobuf.GeneratedMessageLite
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new RootMessageList();
            case NEW_BUILDER:
                return new RootMessageListBuilder(DEFAULT_INSTANCE);
            case BUILD_MESSAGE_INFO:
                // RootMessage.class names the element type of the repeated entries field.
                Object[] tables = {"", RootMessage.class};
                return newMessageInfo(DEFAULT_INSTANCE, "", tables);
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser parser = PARSER;
                if (parser == null) {
                    synchronized (RootMessageList.class) {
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

    public Internal.ProtobufList getEntries() {
        return this.entries;
    }
}
