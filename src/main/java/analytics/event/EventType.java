package analytics.event;

import encoding.NumberedEnum;

/**
 * Options for type of events.
 */
public enum EventType implements NumberedEnum {
    /** Default value. */
    UNKNOWN_EVENT(0),

    /** Event for when a message is delivered to the user. */
    MESSAGE_DELIVERED(1),

    /** Event for when the message is opened. */
    MESSAGE_OPEN(2);

    /**
     * The number comes from the constructor argument, not the ordinal, so reordering constants
     * leaves getNumber() unchanged. 0 is the default.
     */
    public final int value;

    EventType(int value) {
        this.value = value;
    }

    @Override
    public int getNumber() {
        return value;
    }
}
