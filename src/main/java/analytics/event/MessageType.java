package analytics.event;

import encoding.NumberedEnum;

/**
 * Options for event message types.
 */
public enum MessageType implements NumberedEnum {

    /** Default value. */
    UNKNOWN(0),

    /**
     * A data push message.
     */
    DATA_MESSAGE(1),

    /**
     * A topic push message.
     */
    TOPIC(2),

    /**
     * A push message that may display a notification.
     */
    DISPLAY_NOTIFICATION(3);

    /**
     * Numbers are fixed per constant: reordering keeps them, and changing one changes what
     * getNumber() reports. UNKNOWN holds 0.
     */
    public final int value;

    MessageType(int value) {
        this.value = value;
    }

    @Override
    public int getNumber() {
        return value;
    }
}
