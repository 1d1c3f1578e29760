package analytics.event;

import support.RemoteMediaClient;

/**
 * Contains an event.
 */
public final class EventHolder {

    /** Default value. */
    public static final int DEFAULT_CODE = 0;

    /** The event. */
    public final AnalyticsEvent event;

    static {
        new RemoteMediaClient(2);
    }

    /**
     * Constructor.
     *
     * @param event The wrapped event.
     */
    public EventHolder(AnalyticsEvent event) {
        // Stores the given reference, which may be null, without checking it.
        this.event = event;
    }
}
