package app.surrogate;

/**
 * Shared finishers of the surrogates' toString methods.
 */
public final class SurrogateUtils {

    private SurrogateUtils() {
    }

    /** Appends value and the closing char, and returns the finished text. */
    public static String appendDoubleAndChar(StringBuilder sb, double value, char suffix) {
        sb.append(value);
        sb.append(suffix);
        return sb.toString();
    }

    /** The exception a write-only serializer throws from deserialize (see ShareMappings.createRequest). */
    public static RuntimeException unsupportedDecoding(kotlinx.serialization.encoding.Decoder decoder, String paramName, String message) {
        return ShareMappings.createRequest(decoder, paramName, message);
    }
}
