/*
 * Defines a protobuf-lite message with three string fields, city, street and zip code, read
 * through getters. A static block creates the single default instance and registers it with the
 * runtime before any caller can obtain it. The runtime then drives everything through
 * dynamicMethod, asking it for new instances, a builder, the schema tables, the default instance
 * or the parser.
 */
package app.config.proto;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class AddressMessage extends GeneratedMessageLite implements MessageLiteOrBuilder {
    public static final int CITY_FIELD_NUMBER = 1;
    public static final int STREET_FIELD_NUMBER = 2;
    public static final int ZIP_CODE_FIELD_NUMBER = 3;
    private static final AddressMessage DEFAULT_INSTANCE;
    private static volatile Parser PARSER;
    private int bitField0;
    private String city;
    private String street;
    private String zipCode;

    static {
        AddressMessage addressMessage = new AddressMessage();
        DEFAULT_INSTANCE = addressMessage;
        GeneratedMessageLite.registerDefaultInstance(AddressMessage.class, addressMessage);
    }

    /**
     * Strings start non-null, so each getter returns a non-null value on a fresh instance.
     */
    public AddressMessage() {
        this.city = "";
        this.street = "";
        this.zipCode = "";
    }

    public static AddressMessage getDefault() {
        return DEFAULT_INSTANCE;
    }

    /**
     * Returns the same object as getDefault; RootMessage.getIdentity uses this one as its fallback
     * when identity is unset.
     */
    public static AddressMessage getDefaultValue() {
        return DEFAULT_INSTANCE;
    }

    @Override // com.google.protobuf.GeneratedMessageLite
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new AddressMessage();
            case NEW_BUILDER:
                // Kind 3 makes GenericMessageBuilder start from AddressMessage.getDefault().
                return new GenericMessageBuilder(3);
            case BUILD_MESSAGE_INFO:
                Object[] tables = {"", "", "", ""};
                return newMessageInfo(DEFAULT_INSTANCE, "", tables);
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                // Double-checked locking: the volatile read skips the lock once a parser exists,
                // and the second read inside the lock stops two threads from each creating one.
                Parser parser = PARSER;
                if (parser == null) {
                    synchronized (AddressMessage.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            case GET_MEMOIZED_IS_INITIALIZED:
                // Byte 1 reports the message as always initialized, so no required-field check
                // runs.
                return (byte) 1;
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }

    public String getCity() {
        return this.city;
    }

    public String getStreet() {
        return this.street;
    }

    public String getZipCode() {
        return this.zipCode;
    }
}
