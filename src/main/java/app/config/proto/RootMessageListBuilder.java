/*
 * Builder for RootMessageList, created by RootMessageList.newBuilder from the list's default
 * instance.
 */
package app.config.proto;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class RootMessageListBuilder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
    public RootMessageListBuilder(GeneratedMessageLite defaultInstance) {
        super(defaultInstance);
    }
}
