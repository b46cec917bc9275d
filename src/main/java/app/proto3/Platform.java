/*
 * Client platform values numbered 0 to 3 through getNumber; UNKNOWN_OS (0) is MessageBuilder's
 * default.
 */
package app.proto3;

import app.proto.ProtoEnum;

public enum Platform implements ProtoEnum {

    UNKNOWN_OS(0),

    ANDROID(1),

    IOS(2),

    WEB(3);

    @Override
    public final int getNumber() {
        return number_;
    }

    private final int number_;


    private Platform(int number) {
        number_ = number;
    }
}
