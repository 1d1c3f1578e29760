/*
 * Converts an ad item's position text into a time offset in seconds. Post and percentage positions
 * need the content duration, and text in an unknown format yields null.
 */
package com.bitmovin.player.core.ads;

import com.bitmovin.player.api.advertising.AdItem;
import com.bitmovin.player.base.internal.logging.InternalLogger;
import com.google.android.gms.internal.measurement.q4_2;

import java.util.regex.Pattern;

public final class AdItemOffsetParser {
    // Accepts "pre", "post", a percentage or a [[hh:]mm:]ss timestamp.
    public static final Double parseOffset(AdItem adItem, Double d) {
        ci.c.r(adItem, "<this>");
        // Flag 2 is Pattern.CASE_INSENSITIVE; text that fails this whole-string match falls
        // through to the final return null.
        if (!Pattern.compile("pre|post|[0-9]+%|([0-9]+:)?([0-9]+:)?[0-9]+(\\.[0-9]+)?", 2).matcher(adItem.position).matches()) {
            int logLevel = InternalLogger.logLevel;
        } else {
            if (un.m_2.L(adItem.position, "post")) {
                // Returns the duration itself, which may be null.
                return d;
            }
            if (un.m_2.L(adItem.position, "pre")) {
                return Double.valueOf(0.0d);
            }
            if (un.m_2.K(adItem.position, "%")) {
                double fraction = q4_2.u(Double.parseDouble(un.n_2.t0(adItem.position)), 100.0d) / 100;
                if (fraction == 0.0d) {
                    return Double.valueOf(0.0d);
                }
                // With no duration, a nonzero percentage cannot be resolved and ends at the final
                // null.
                if (d != null) {
                    // Example: a fraction of 0.25 with a duration of 200 gives 50.
                    return Double.valueOf(d.doubleValue() * fraction);
                }
            } else {
                Double offset = Double.valueOf(0.0d);
                for (String part : (Iterable<String>) an.l_2.E0(3,
                        (String[]) un.m_2.i0(adItem.position, new String[]{":"}, 0, 6).toArray(new String[0]))) {
                    // Each part multiplies the running sum by 60 before adding itself, so parts 1
                    // and 30 give 1, then 90.
                    double scaled = offset.doubleValue() * 60;
                    offset = Double.valueOf(Double.parseDouble(part) + scaled);
                }
                return offset;
            }
        }
        return null;
    }
}
