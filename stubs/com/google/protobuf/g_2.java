// Stands in for a renamed protobuf-lite message (com.google.protobuf:protobuf-javalite): the first commit
// names it only as GenericMessageBuilder's kind 19 default, as g_2.j(), and which message it is can't be
// told, so it is a message without fields.
package com.google.protobuf;

import app.config.proto.FieldlessMessage;

public final class g_2 extends FieldlessMessage {
    private static final g_2 DEFAULT_INSTANCE = register(new g_2());

    public static g_2 j() {
        return DEFAULT_INSTANCE;
    }
}
