package analytics.event;

/**
 * An analytics event.
 */
public final class AnalyticsEvent {

    /** Default value. */
    public static final int DEFAULT_VALUE = 0;

    /** Time of the analytics event. */
    public final long timestamp;

    /** Message ID. */
    public final String messageId;

    /** Campaign ID. */
    public final String campaignId;

    /** Message Type. */
    public final MessageType type;

    /** Platform Type. */
    public final PlatformType osType;

    /** Device model. */
    public final String deviceModel;

    /** User ID. */
    public final String userId;

    /** App version. */
    public final String appVersion;

    /** Priority of message. */
    public final int priority;

    /** The type of the event. */
    public final EventType eventType;

    /** Event attributes. */
    public final String attributes;

    /** Payload from the message */
    public final String payload;

    static {
        // Builds an event with default values; the result is not kept.
        new EventBuilder().build();
    }

    /**
     * The arguments are positional, and appVersion, priority and userId come in a different order
     * than the field declarations. Swapping two of the String arguments still compiles, so check
     * the order at every call site.
     */
    public AnalyticsEvent(
        long timestamp,
        String messageId,
        String campaignId,
        MessageType type,
        PlatformType osType,
        String deviceModel,
        String appVersion,
        int priority,
        String userId,
        EventType eventType,
        String attributes,
        String payload) {
        // No argument is checked, so a null passed in is stored as is, and every field stays fixed
        // after construction.
        this.timestamp = timestamp;
        this.messageId = messageId;
        this.campaignId = campaignId;
        this.type = type;
        this.osType = osType;
        this.deviceModel = deviceModel;
        this.appVersion = appVersion;
        this.priority = priority;
        this.userId = userId;
        this.eventType = eventType;
        this.attributes = attributes;
        this.payload = payload;
    }
}
