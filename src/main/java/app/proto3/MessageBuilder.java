/*
 * Mutable builder whose public fields start as empty strings, zeros and each enum's zero-numbered
 * constant. build() copies the current values into a new Message in constructor order.
 */
package app.proto3;

public final class MessageBuilder {
    public long timestamp_ = 0L;
    public String messageId_ = "";
    public String topic_ = "";
    public MessageType messageType_ = MessageType.UNKNOWN;
    public Platform platform_ = Platform.UNKNOWN_OS;
    public String packageName_ = "";
    public String applicationId_ = "";
    public int sdkVersion_ = 0;
    public String category_ = "";
    public EventType eventType_ = EventType.UNKNOWN_EVENT;
    public String campaign_ = "";
    public String instanceId_ = "";


    /**
     * Can be called repeatedly. Each call snapshots the fields, so later changes to the builder do
     * not affect Messages already built.
     */
    public final Message build() {
        Message result = new Message(
                this.timestamp_,
                this.messageId_,
                this.topic_,
                this.messageType_,
                this.platform_,
                this.packageName_,
                this.applicationId_,
                this.sdkVersion_,
                this.category_,
                this.eventType_,
                this.campaign_,
                this.instanceId_
        );
        return result;
    }

}
