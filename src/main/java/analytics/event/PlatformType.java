package analytics.event;

import encoding.NumberedEnum;

/**
 * Options for platform type.
 */
public enum PlatformType implements NumberedEnum {
    /** Default value. */
    UNKNOWN_OS(0),

    /** Android platform. */
    ANDROID(1),

    /** IOS platform. */
    IOS(2),

    /** Web platform. */
    WEB(3);

    /**
     * Fixed number per platform, independent of declaration order. UNKNOWN_OS is 0.
     */
    public final int value;

    PlatformType(int value) {
        this.value = value;
    }

    @Override
    public int getNumber() {
        return value;
    }
}
