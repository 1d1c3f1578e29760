/*
 * Decodes two overlapping SRT cues with BitmovinSubripDecoder and asks the resulting Subtitle for
 * its cues at several times, given in microseconds.
 */
package com.bitmovin.player.core.subtitle2;

import static org.junit.Assert.assertEquals;

import com.bitmovin.media3.common.text.Cue;
import com.bitmovin.media3.extractor.text.Subtitle;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Overlapping SRT cues through the player's SubRip decoder and its cue timeline. */
@RunWith(RobolectricTestRunner.class)
public class BitmovinSubripDecoderTest {
    /**
     * "Long" runs 0–10 s and contains "Short", which runs 1–2 s.
     */
    private static final String SRT = "1\n00:00:00,000 --> 00:00:10,000\nLong\n\n"
            + "2\n00:00:01,000 --> 00:00:02,000\nShort\n";

    @Test
    public void aLongCueStaysShownAfterAShorterOneInsideItEnds() {
        byte[] data = SRT.getBytes(StandardCharsets.UTF_8);
        Subtitle subtitle = new BitmovinSubripDecoder().decode(data, data.length, false);
        // 500_000 µs is 0.5 s, before "Short" starts.
        assertEquals(List.of("Long"), texts(subtitle.getCues(500_000L)));
        // At 1.5 s both cues show, and "Short" comes first.
        assertEquals(List.of("Short", "Long"), texts(subtitle.getCues(1_500_000L)));
        // After the short cue's end, the last event time has no cues of its own.
        assertEquals(List.of("Long"), texts(subtitle.getCues(3_000_000L)));
        // 10 s is exactly where "Long" ends, and no cue is returned there.
        assertEquals(List.of(), texts(subtitle.getCues(10_000_000L)));
    }

    private static List<String> texts(List<Cue> cues) {
        List<String> texts = new ArrayList<>();
        for (Cue cue : cues) {
            texts.add(String.valueOf(cue.text));
        }
        return texts;
    }
}
