/*
 * Holds mutable retry settings: a retry limit, the current retry count and an on/off flag, set
 * directly or from a mode code.
 */
package app.retry.config;

public final class RetryConfig {

    public int maxRetries;
    public int retryCount;
    public boolean enabled;

    public RetryConfig(int maxRetries, int count, boolean enabled) {
        this.maxRetries = maxRetries;
        this.enabled = enabled;
        this.retryCount = count;
    }

    public RetryConfig(int mode) {
        // Mode 2 leaves every field at its default
        if (mode != 2) {
            this.enabled = false;
            // Only this value differs from its default, so mode 2 leaves maxRetries at 0 instead
            // of 4.
            this.maxRetries = 4;
            this.retryCount = 0;
        }
    }
}
