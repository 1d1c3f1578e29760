/*
 * Exercises media helpers on inputs built in the test. These are a varint reader fed through an
 * in-memory extractor input, a time stretcher run on a generated sine wave, a comparator ordering
 * codec names by a score function, and two subtitle types that carry fixed cues. Each test builds
 * its own objects, so no state passes between them.
 */
package app.codec;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import app.media.codec.CodecScoreComparator;
import audio.stretch.TimeStretcher;

import com.bitmovin.media3.common.C;
import com.bitmovin.media3.common.text.Cue;
import com.bitmovin.media3.extractor.DefaultExtractorInput;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import subtitle.SingleCueSubtitle;
import subtitle2.StaticSubtitle;

/** The media helpers copied out of the media library, each on bytes the test makes. */
@RunWith(RobolectricTestRunner.class)
public class MediaHelpersTest {
    /**
     * Wraps the array in a DefaultExtractorInput whose reader copies at most the bytes left and
     * returns RESULT_END_OF_INPUT once all are read. The position lives in a one-element array
     * because the lambda cannot reassign a local; the input starts at position 0 with the array's
     * length.
     */
    private static DefaultExtractorInput input(byte[] data) {
        int[] position = {0};
        return new DefaultExtractorInput((buffer, offset, length) -> {
            if (position[0] == data.length) {
                return C.RESULT_END_OF_INPUT;
            }
            int read = Math.min(length, data.length - position[0]);
            System.arraycopy(data, position[0], buffer, offset, read);
            position[0] += read;
            return read;
        }, 0, data.length);
    }

    @Test
    public void varintsOfLengthsOneToEightReadBackWithAndWithoutTheirMarker() throws Exception {
        for (int length = 1; length <= 8; length++) {
            byte[] bytes = new byte[length];
            // The first byte carries the length marker, 0x80 shifted right by length minus one,
            // plus a low 1 bit except at length 8, where the marker itself is that bit; the last
            // byte also gets 0x05. For length 2 the bytes are 0x41, 0x05.
            bytes[0] = (byte) ((0x80 >> (length - 1)) | (length == 8 ? 0 : 1));
            bytes[length - 1] |= 0x05;
            // This is the expected value with the marker removed. For length 2 the first byte's
            // low bit sits at bit 8, giving 0x105; for length 1 both land in one byte, so 0x85
            // without its marker is 0x05; for length 8 the value is just 0x05.
            long value = (length == 8 ? 0 : 1L << (8 * (length - 1))) | 0x05 | (length == 1 ? 1 : 0);
            // Passing true as the third argument gives the value without the marker; passing false
            // on the next read keeps it.
            assertEquals("length " + length, value, new VarintReader().readVarint(input(bytes), false, true, 8));
            // The kept marker adds back at the first byte's position: for length 2, 0x40 shifted
            // by 8 gives 0x4105; for length 8, 1 shifted by 56 is combined with 0x05.
            long marked = value | ((0x80L >> (length - 1)) << (8 * (length - 1)));
            assertEquals("length " + length, marked, new VarintReader().readVarint(input(bytes), false, false, 8));
        }
        // Longer than allowed gives -2 and leaves the body; no marker in the first byte is refused;
        // the end of input gives -1.
        assertEquals(-2L, new VarintReader().readVarint(input(new byte[] {0x10, 0, 0, 0}), false, true, 3));
        assertEquals(-1L, new VarintReader().readVarint(input(new byte[0]), true, true, 8));
        try {
            // A zero first byte has no marker bit in any position, so the reader throws instead of
            // choosing a length.
            new VarintReader().readVarint(input(new byte[] {0}), false, true, 8);
            throw new AssertionError("no marker accepted");
        } catch (IllegalStateException expected) {
        }
    }

    @Test
    public void pcmStretchedAtRateTwoHalvesAndAtRateOneIsCopied() {
        // One second of a 440 Hz tone at an 8000 Hz sample rate, amplitude 8000, one channel.
        short[] pcm = new short[8000];
        for (int i = 0; i < pcm.length; i++) {
            pcm[i] = (short) (Math.sin(2 * Math.PI * 440 * i / 8000) * 8000);
        }
        TimeStretcher fast = stretcher(2f, pcm);
        // At double speed about half the frames come out; the allowed slack is maxRequiredFrames
        // frames on either side of 4000.
        assertTrue("frames " + fast.outputFrameCount, Math.abs(fast.outputFrameCount - 4000) <= fast.maxRequiredFrames);
        TimeStretcher same = stretcher(1f, pcm);
        assertEquals(8000, same.outputFrameCount);
        // At speed 1 the samples pass through unchanged, so any index matches the input.
        assertEquals(pcm[1234], same.outputBuffer[1234]);
    }

    /**
     * The buffer must be grown before the copy, and inputFrameCount set before processFrames,
     * because the frames reach the stretcher only through these fields.
     */
    private static TimeStretcher stretcher(float speed, short[] pcm) {
        TimeStretcher stretcher = new TimeStretcher(speed, 1f, 8000, 1, 8000);
        stretcher.inputBuffer = stretcher.ensureCapacity(stretcher.inputBuffer, 0, pcm.length);
        System.arraycopy(pcm, 0, stretcher.inputBuffer, 0, pcm.length);
        stretcher.inputFrameCount = pcm.length;
        stretcher.processFrames();
        return stretcher;
    }

    @Test
    public void codecsAreOrderedByDescendingScore() {
        List<String> codecs = new ArrayList<>(Arrays.asList("c2.android.avc.decoder", "OMX.hw.avc.decoder"));
        // The higher score sorts first: the name starting with "OMX.hw" scores 1 and moves ahead
        // of the one scoring 0.
        codecs.sort(new CodecScoreComparator(codec -> ((String) codec).startsWith("OMX.hw") ? 1 : 0));
        assertEquals(Arrays.asList("OMX.hw.avc.decoder", "c2.android.avc.decoder"), codecs);
    }

    @Test
    public void staticSubtitlesShowTheirCuesFromTimeZero() {
        Cue cue = new Cue.Builder().setText("hi").build();
        SingleCueSubtitle single = new SingleCueSubtitle(cue);
        // A single cue shows from time zero on: nothing at -1 and the cue at 5000000. The next
        // event index is 0 before time zero and -1 once no later event exists.
        assertEquals(List.of(), single.getCues(-1));
        assertEquals(List.of(cue), single.getCues(5_000_000));
        assertEquals(0, single.getNextEventTimeIndex(-1));
        assertEquals(-1, single.getNextEventTimeIndex(0));
        // With the second argument 1 the cue shows even at a negative time, while the one-argument
        // form over a mutable list returns no cues at -1.
        StaticSubtitle always = new StaticSubtitle(List.of(cue), 1);
        assertEquals(List.of(cue), always.getCues(-1));
        assertEquals(List.of(), new StaticSubtitle(new ArrayList<>(List.of(cue))).getCues(-1));
    }
}
