/*
 * Defines a protobuf-lite message for a labelled layout element with integer height and width,
 * readable through getters. Its single default instance is built and registered when the class
 * loads. The runtime then uses dynamicMethod to get fresh instances, a GenericMessageBuilder of
 * kind 2, the schema tables and a shared parser created on first request.
 */
package app.config.proto;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class LayoutItem extends GeneratedMessageLite implements MessageLiteOrBuilder {
    public static final int HEIGHT_FIELD_NUMBER = 2;
    public static final int LABEL_FIELD_NUMBER = 1;
    public static final int VISIBLE_FIELD_NUMBER = 4;
    public static final int WIDTH_FIELD_NUMBER = 3;
    private static final LayoutItem DEFAULT_INSTANCE;
    private static volatile Parser PARSER;
    private int bitField0;
    private int height;
    private String label;
    private boolean visible;
    private int width;

    static {
        LayoutItem layoutItem = new LayoutItem();
        DEFAULT_INSTANCE = layoutItem;
        GeneratedMessageLite.registerDefaultInstance(LayoutItem.class, layoutItem);
    }

    /**
     * Only label needs setting; height, width and visible start at Java's zero values, 0 and
     * false.
     */
    public LayoutItem() {
        this.label = "";
    }

    public static LayoutItem getDefault() {
        return DEFAULT_INSTANCE;
    }

    @Override // com.google.protobuf.GeneratedMessageLite
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new LayoutItem();
            case NEW_BUILDER:
                // Kind 2 maps to LayoutItem.getDefault() in GenericMessageBuilder, the only
                // default accessor this class has.
                return new GenericMessageBuilder(2);
            case BUILD_MESSAGE_INFO:
                Object[] tables = {"", "", "", "", ""};
                return newMessageInfo(DEFAULT_INSTANCE, "", tables);
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser parser = PARSER;
                if (parser == null) {
                    synchronized (LayoutItem.class) {
                        parser = PARSER;
                        if (parser == null) {
                            // Created at most once per class; every later GET_PARSER call returns
                            // this same parser.
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            case GET_MEMOIZED_IS_INITIALIZED:
                // Byte 1 means initialized, and SET_MEMOIZED_IS_INITIALIZED stores nothing, so
                // this answer never changes.
                return (byte) 1;
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }

    public int getWidth() {
        return this.width;
    }

    public String getLabel() {
        return this.label;
    }

    public int getHeight() {
        return this.height;
    }
}
