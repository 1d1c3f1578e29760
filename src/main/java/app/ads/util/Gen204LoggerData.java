/*
 * Immutable value holding three strings, with equals, hashCode and toString derived from all of
 * them. equals and hashCode dereference every field without a null check, so all three are
 * expected to be non-null.
 */
package app.ads.util;

public final class Gen204LoggerData {

    public final String palVersion;
    public final String sdkVersion;
    public final String correlator;

    public Gen204LoggerData(
            String palVersion,
            String sdkVersion,
            String correlator) {
        this.palVersion = palVersion;
        this.sdkVersion = sdkVersion;
        this.correlator = correlator;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Only another Gen204LoggerData can match, and only when all three strings are equal by
        // String.equals.
        if (o instanceof Gen204LoggerData) {
            Gen204LoggerData that = (Gen204LoggerData) o;
            return (this.palVersion.equals(that.palVersion))
                    && (this.sdkVersion.equals(that.sdkVersion))
                    && (this.correlator.equals(that.correlator));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Starts at 1, then for each field multiplies by 1000003 and XORs in its hash, wrapping on
        // overflow; equal objects therefore hash equally.
        int h$rawSizeInt = 1;
        h$rawSizeInt *= 1000003;
        h$rawSizeInt ^= this.palVersion.hashCode();
        h$rawSizeInt *= 1000003;
        h$rawSizeInt ^= this.sdkVersion.hashCode();
        h$rawSizeInt *= 1000003;
        h$rawSizeInt ^= this.correlator.hashCode();
        return h$rawSizeInt;
    }

    @Override
    public String toString() {
        return "Gen204LoggerData{"
                + "palVersion=" + palVersion + ", "
                + "sdkVersion=" + sdkVersion + ", "
                + "correlator=" + correlator
                + "}";
    }

}
