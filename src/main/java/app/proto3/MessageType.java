package app.proto3;

import app.proto.ProtoEnum;

/**
 * Message kinds numbered 0 to 3 for ProtoEnum.getNumber, with UNKNOWN as the zero value that
 * MessageBuilder uses by default.
 */
public enum MessageType implements ProtoEnum {

    UNKNOWN(0),

    DATA_MESSAGE(1),

    TOPIC(2),

    DISPLAY_NOTIFICATION(3);




    @Override
    public final int getNumber() {
        return number_;
    }


    private final int number_;


    private MessageType(int value) {
        number_ = value;
    }
}
