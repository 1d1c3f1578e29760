/*
 * Static helpers for media time: unit conversions, null-aware equality, guessing a subtitle MIME
 * type from a URL's extension, and formatting millisecond times as text.
 */
package com.bitmovin.player.core.util;

import ci.c;

import java.util.Arrays;
import java.util.regex.Pattern;

public final class MediaTimeUtils {
    public static final MediaTimeUtils INSTANCE = new MediaTimeUtils();

    private MediaTimeUtils() {
    }

    public static final double microsToSeconds(long micros) {
        return micros / 1000000.0d;
    }

    /**
     * Multiplies, then truncates toward zero, so 1.2345 s gives 1234 ms with no rounding.
     */
    public static final long secondsToMillis(double d) {
        return (long) (d * 1000);
    }

    /**
     * Two nulls count as equal and one null as unequal; otherwise the result is that of c.g.
     */
    public static final boolean equalsNullSafe(Object obj, Object obj2) {
        if (obj == null) {
            if (obj2 != null) {
                return false;
            }
        } else if (!c.g(obj, obj2)) {
            return false;
        }
        return true;
    }

    public static String mimeTypeFromUrl(String str) {
        if (str == null) {
            return null;
        }
        // Each pattern needs the extension at the very end of the URL or right before a query, so
        // "subs.vtt?x=1" matches but "subs.vtt.gz" does not; the checks run vtt, then ssa, then
        // ttml or xml.
        Pattern vttPattern = Pattern.compile("\\.vtt($|\\?.*$)", 2);
        Pattern ssaPattern = Pattern.compile("\\.ssa($|\\?.*$)", 2);
        Pattern ttmlPattern = Pattern.compile("\\.(ttml|xml)($|\\?.*$)", 2);
        if (vttPattern.matcher(str).find()) {
            return "text/vtt";
        }
        if (ssaPattern.matcher(str).find()) {
            return "text/x-ssa";
        }
        if (ttmlPattern.matcher(str).find()) {
            return "application/ttml+xml";
        }
        // Any other extension, or none at all, yields null.
        return null;
    }

    /**
     * A WebVTT cue time (hours:minutes:seconds.millis, all digits kept), e.g. 3723400 ms gives
     * "01:02:03.400"; the thumbnail files written for offline playback use it.
     */
    public static final String formatVttTime(long timeMs) {
        return String.format(java.util.Locale.US, "%02d:%02d:%02d.%03d", timeMs / 3_600_000, timeMs / 60_000 % 60,
                timeMs / 1000 % 60, timeMs % 1000);
    }

    /**
     * Splits milliseconds into hours, minutes, seconds and millis, printing hours only when they
     * are non-zero; 3723400 gives "1:" plus "02:03.400", which is trimmed to "1:02:03.4".
     */
    public static final String formatTime(long time) {
        StringBuilder sb = new StringBuilder();
        long totalSeconds = time / 1000;
        long millis = time - (1000 * totalSeconds);
        long totalMinutes = totalSeconds / 60;
        long seconds = totalSeconds - (60 * totalMinutes);
        long hours = totalMinutes / 60;
        long minutes = totalMinutes - (hours * 60);
        if (hours > 0) {
            sb.append(hours);
            sb.append(":");
        }
        String formatted = String.format("%02d:%02d.%03d", Arrays.copyOf(new Object[]{Long.valueOf(minutes), Long.valueOf(seconds), Long.valueOf(millis)}, 3));
        c.q(formatted, "format(...)");
        sb.append(formatted);
        // Trim trailing zeros of the fraction, keeping at least one decimal digit.
        for (int length = sb.length() - 1; length > 0; length--) {
            if (sb.charAt(length) == '0') {
                sb.deleteCharAt(length);
            } else if (sb.charAt(length) == '.') {
                // 5000 ms formats as "00:05.000"; all three zeros are removed, then reaching '.'
                // appends one 0, giving "00:05.0".
                sb.append(0);
                break;
            } else {
                break;
            }
        }
        String string = sb.toString();
        c.q(string, "toString(...)");
        return string;
    }
}
