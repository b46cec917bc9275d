/*
 * Immutable record of twelve message fields, normally filled by MessageBuilder. The static
 * initializer builds one all-default Message and discards it. Loading this class therefore also
 * loads MessageBuilder and the enum constants it uses as defaults.
 */
package app.proto3;

public final class Message {
    public static final int ZERO;
    public final long timestamp;
    public final String messageId;
    public final String topic;
    public final MessageType messageType;
    public final Platform platform;
    public final String packageName;
    public final String applicationId;
    public final int sdkVersion;
    public final String category;
    public final EventType eventType;
    public final String campaign;
    public final String instanceId;

    static {
        ZERO = 0;
        // Building a Message here runs the constructor while the class is still initializing,
        // which Java allows on the initializing thread.
        new MessageBuilder().build();
    }


    /**
     * Stores every value as given, without null checks. MessageBuilder's defaults are empty
     * strings and zero-numbered enum constants rather than null.
     */
    public Message(long timestamp, String messageId, String topic, MessageType messageType, Platform platform, String packageName, String applicationId, int sdkVersion, String category, EventType eventType, String campaign, String instanceId) {
        this.timestamp = timestamp;
        this.messageId = messageId;
        this.topic = topic;
        this.messageType = messageType;
        this.platform = platform;
        this.packageName = packageName;
        this.applicationId = applicationId;
        this.sdkVersion = sdkVersion;
        this.category = category;
        this.eventType = eventType;
        this.campaign = campaign;
        this.instanceId = instanceId;
    }
}
