package flac.seek;

import com.bitmovin.media3.common.util.ParsableByteArray;
import com.bitmovin.media3.extractor.BinarySearchSeeker;
import com.bitmovin.media3.extractor.DefaultExtractorInput;
import com.bitmovin.media3.extractor.FlacFrameReader;
import com.bitmovin.media3.extractor.FlacStreamMetadata;

/**
 * Answers one binary-search probe by finding up to two frame headers from the current input
 * position and placing the target sample number against them.
 */
public final class FlacTimestampSeeker implements BinarySearchSeeker.TimestampSeeker {
    public final FlacStreamMetadata streamMetadata;
    public final int syncCode;
    public final FlacFrameReader.SampleNumberHolder sampleNumberHolder = new FlacFrameReader.SampleNumberHolder();

    @Override // com.bitmovin.media3.extractor.BinarySearchSeeker.TimestampSeeker
    public final void b() {
    }

    public FlacTimestampSeeker(FlacStreamMetadata flacStreamMetadata, int syncCode) {
        this.streamMetadata = flacStreamMetadata;
        this.syncCode = syncCode;
    }

    @Override // com.bitmovin.media3.extractor.BinarySearchSeeker.TimestampSeeker
    public final BinarySearchSeeker.TimestampSearchResult a(DefaultExtractorInput defaultExtractorInput, long targetSampleNumber) {
        // Taken before any peeking; it is returned as the byte position when the target lies
        // before the first header found.
        long startPosition = defaultExtractorInput.d;
        long findFramePosition = findFramePosition(defaultExtractorInput);
        long framePeekPosition = defaultExtractorInput.i();
        // Stepping at least 6 bytes past the first header keeps the second search from matching
        // that same header again.
        defaultExtractorInput.p(Math.max(6, this.streamMetadata.c), false);
        long findFramePosition2 = findFramePosition(defaultExtractorInput);
        long nextFramePeekPosition = defaultExtractorInput.i();
        // Three outcomes: the target is before the first header (-1), at or after the second (-2),
        // or from the first up to but not including the second, where the first header's peek
        // position is used.
        return (findFramePosition > targetSampleNumber || findFramePosition2 <= targetSampleNumber) ? findFramePosition2 <= targetSampleNumber ? new BinarySearchSeeker.TimestampSearchResult(-2, findFramePosition2, nextFramePeekPosition) : new BinarySearchSeeker.TimestampSearchResult(-1, findFramePosition, startPosition) : BinarySearchSeeker.TimestampSearchResult.a(framePeekPosition);
    }

    // Peeks forward to the next valid frame header and returns its sample number,
    // or the total sample count when the end of the stream is reached first.
    public final long findFramePosition(DefaultExtractorInput defaultExtractorInput) {
        // Scans one byte at a time and stops once fewer than 6 bytes remain before c.
        while (defaultExtractorInput.i() < defaultExtractorInput.c - 6 && !isFrameHeaderAtPeek(defaultExtractorInput, this.streamMetadata, this.syncCode, this.sampleNumberHolder)) {
            defaultExtractorInput.p(1, false);
        }
        // Testing the bound again separates a header match from running out of input.
        if (defaultExtractorInput.i() < defaultExtractorInput.c - 6) {
            return this.sampleNumberHolder.a;
        }
        // With no header found, the peek position is moved up to c before returning j.
        defaultExtractorInput.p((int) (defaultExtractorInput.c - defaultExtractorInput.i()), false);
        return this.streamMetadata.j;
    }

    // Checks the frame header at the current peek position and restores the peek position afterwards.
    private static boolean isFrameHeaderAtPeek(DefaultExtractorInput defaultExtractorInput, FlacStreamMetadata flacStreamMetadata, int syncCode, FlacFrameReader.SampleNumberHolder sampleNumberHolder) {
        long peekPosition = defaultExtractorInput.i();
        byte[] syncBytes = new byte[2];
        defaultExtractorInput.e(syncBytes, 0, 2, false);
        // The two bytes are joined big-endian, e.g. 0x12 and 0x34 give 0x1234.
        if (((syncBytes[1] & 0xff) | ((syncBytes[0] & 0xff) << 8)) != syncCode) {
            // Puts the peek position back where this check began, so the caller's one-byte step is
            // counted from there.
            defaultExtractorInput.f = 0;
            defaultExtractorInput.p((int) (peekPosition - defaultExtractorInput.d), false);
            return false;
        }
        ParsableByteArray parsableByteArray = new ParsableByteArray(16);
        System.arraycopy(syncBytes, 0, parsableByteArray.a_5, 0, 2);
        int bytesPeeked = 0;
        // Peeks may return fewer bytes than asked, so this repeats until 14 bytes follow the sync
        // bytes or the input ends (-1).
        while (bytesPeeked < 14) {
            int peeked = defaultExtractorInput.d(2 + bytesPeeked, 14 - bytesPeeked, parsableByteArray.a_5);
            if (peeked == -1) {
                break;
            }
            bytesPeeked += peeked;
        }
        parsableByteArray.F(bytesPeeked);
        // Restored before parsing, so the position is unchanged on every return path.
        defaultExtractorInput.f = 0;
        defaultExtractorInput.p((int) (peekPosition - defaultExtractorInput.d), false);
        return FlacFrameReader.a(parsableByteArray, flacStreamMetadata, syncCode, sampleNumberHolder);
    }
}
