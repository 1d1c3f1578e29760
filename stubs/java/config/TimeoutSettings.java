package config;

/**
 * Stand-in for the PAL SDK's ping timeout settings (no registry serves the SDK; no file sets
 * them): connect and read timeouts of a ping in milliseconds.
 */
public final class TimeoutSettings {
    public static final TimeoutSettings connectTimeout = new TimeoutSettings(60_000L);
    public static final TimeoutSettings readTimeout = new TimeoutSettings(60_000L);

    public final long value;

    private TimeoutSettings(long value) {
        this.value = value;
    }
}
