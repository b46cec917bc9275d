/*
 * Builder for RootMessage that reads identity straight from the message under construction; the
 * cast holds because RootMessage passes in its own default.
 */
package app.config.proto;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class RootMessageBuilder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
    public RootMessageBuilder(GeneratedMessageLite defaultInstance) {
        super(defaultInstance);
    }

    public AddressMessage getIdentity() {
        return ((RootMessage) this.instance).getIdentity();
    }
}
