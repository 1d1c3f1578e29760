/** Stand-in for the guides SDK's guide status: whether a guide may show now, as the guide server's status answer says. */
package sdk.pendo.io.models;

public enum GuideStatus {
    READY,
    NOT_READY,
    DISMISSED;

    /** Whether a guide in this status may be shown. */
    public boolean canShow() {
        return this == READY;
    }
}
