/*
 * Mutable builder for AnalyticsEvent: callers set the public fields directly, then call build,
 * which copies the current values into a new event. Unset fields stay at zero, empty strings or
 * the UNKNOWN enum constants.
 */
package analytics.event;

/**
 * Builds an {@link AnalyticsEvent}.
 */
public final class EventBuilder {

    public long timestamp = AnalyticsEvent.DEFAULT_VALUE;
    public String messageId = "";
    public String campaignId = "";
    public MessageType type = MessageType.UNKNOWN;
    public PlatformType osType = PlatformType.UNKNOWN_OS;
    public String deviceModel = "";
    public String appVersion = "";
    public int priority = AnalyticsEvent.DEFAULT_VALUE;
    public String userId = "";
    public EventType eventType = EventType.UNKNOWN_EVENT;
    public String attributes = "";
    public String payload = "";

    /**
     * Creates an {@link AnalyticsEvent} based on the current state of the builder.
     *
     * @return An analytics event.
     */
    public AnalyticsEvent build() {
        // Each call returns a new event, so the builder can be changed and reused; arguments
        // follow the constructor's order, where appVersion and priority come before userId.
        return new AnalyticsEvent(
            timestamp,
            messageId,
            campaignId,
            type,
            osType,
            deviceModel,
            appVersion,
            priority,
            userId,
            eventType,
            attributes,
            payload
        );
    }
}
