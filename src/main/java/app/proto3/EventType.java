/*
 * Event kinds with fixed numbers 0 to 2, exposed through ProtoEnum's getNumber; UNKNOWN_EVENT is
 * 0.
 */
package app.proto3;

import app.proto.ProtoEnum;

public enum EventType implements ProtoEnum {

    UNKNOWN_EVENT(0),

    MESSAGE_DELIVERED(1),

    MESSAGE_OPEN(2);


    @Override
    public final int getNumber() {
        return number_;
    }


    private final int number_;


    private EventType(int value) {
        this.number_ = value;
    }
}
