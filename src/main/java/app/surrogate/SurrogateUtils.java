/*
 * Forwards each call unchanged to ShareMappings and returns its result, so these helpers behave
 * and fail exactly as those members do; the private constructor keeps the class from being
 * instantiated.
 */
package app.surrogate;

/**
 * The surrogates' helpers under this name: thin aliases of ShareMappings' members.
 */
public final class SurrogateUtils {

    private SurrogateUtils() {
    }

    /** Appends value and the closing char, and returns the finished text (ShareMappings.appendDoubleAndChar). */
    public static String appendDoubleAndChar(StringBuilder sb, double value, char suffix) {
        return ShareMappings.appendDoubleAndChar(sb, value, suffix);
    }

    /** The exception a write-only serializer throws from deserialize (see ShareMappings.createRequest). */
    public static RuntimeException unsupportedDecoding(kotlinx.serialization.encoding.Decoder decoder, String paramName, String message) {
        return ShareMappings.createRequest(decoder, paramName, message);
    }
}
