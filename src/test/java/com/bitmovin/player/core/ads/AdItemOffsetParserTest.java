/*
 * Checks AdItemOffsetParser.parseOffset for each position form: pre, post, percentage, plain
 * seconds and h:mm:ss timestamps. offset() wraps each position in a one-source progressive AdItem.
 */
package com.bitmovin.player.core.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.bitmovin.player.api.advertising.AdItem;
import com.bitmovin.player.api.advertising.AdSource;
import com.bitmovin.player.api.advertising.AdSourceType;

import org.junit.Test;

/** How an ad item's position becomes an offset in content of a given duration. */
public class AdItemOffsetParserTest {
    /**
     * Passing null as the duration means the content length is unknown.
     */
    private static Double offset(String position, Double duration) {
        AdItem item = new AdItem(position, new AdSource[]{new AdSource(AdSourceType.Progressive, "http://127.0.0.1/ad.mp4")});
        return AdItemOffsetParser.parseOffset(item, duration);
    }

    @Test
    public void preAndPost() {
        assertEquals(0.0, offset("pre", 600.0), 0.0);
        assertEquals(600.0, offset("post", 600.0), 0.0);
        // Without a duration, post has no offset.
        assertNull(offset("post", null));
    }

    @Test
    public void percentageOfTheDurationClampedTo100() {
        assertEquals(150.0, offset("25%", 600.0), 0.0);
        // 25% of 600 is 150. 150% of 600 would be 900, but it is clamped to 600.
        assertEquals(600.0, offset("150%", 600.0), 0.0);
        assertNull(offset("25%", null));
        // 0% needs no duration and is 0 even with none known.
        assertEquals(0.0, offset("0%", null), 0.0);
    }

    @Test
    public void secondsAndTimestamps() {
        assertEquals(90.0, offset("90", 600.0), 0.0);
        assertEquals(10.0, offset("00:00:10", 600.0), 0.0);
        // 1:02:03 is 1*3600 + 2*60 + 3 = 3723 seconds; a timestamp needs no duration.
        assertEquals(3723.0, offset("1:02:03", null), 0.0);
        assertEquals(12.5, offset("12.5", null), 0.0);
    }

    @Test
    public void invalidPositionHasNoOffset() {
        // Unknown words, negative numbers and the empty string all yield null rather than an
        // exception.
        assertNull(offset("mid", 600.0));
        assertNull(offset("-5", 600.0));
        assertNull(offset("", 600.0));
    }
}
