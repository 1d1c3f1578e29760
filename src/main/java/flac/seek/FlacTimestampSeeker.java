/*
 * Locates FLAC frames for a binary search over sample numbers. searchForTimestamp peeks from the
 * current read position to the first frame header, skips the minimum frame size and finds the
 * following header. It then compares both sample numbers with the target to say whether the target
 * lies before, inside or after that first frame. Header detection matches the two sync bytes,
 * peeks up to 16 header bytes, restores the peek position and lets FlacFrameReader parse them into
 * the shared sampleNumberHolder, which findFramePosition then returns.
 */
package flac.seek;

import com.bitmovin.media3.common.util.ParsableByteArray;
import com.bitmovin.media3.extractor.BinarySearchSeeker;
import com.bitmovin.media3.extractor.ExtractorInput;
import com.bitmovin.media3.extractor.FlacFrameReader;
import com.bitmovin.media3.extractor.FlacStreamMetadata;

import java.io.IOException;

public final class FlacTimestampSeeker implements BinarySearchSeeker.TimestampSeeker {
    public final FlacStreamMetadata streamMetadata;
    /**
     * Compared with the first two peeked bytes, read as a big-endian 16-bit value.
     */
    public final int syncCode;
    /**
     * Output slot for FlacFrameReader; findFramePosition returns its value right after a header
     * check succeeds.
     */
    public final FlacFrameReader.SampleNumberHolder sampleNumberHolder = new FlacFrameReader.SampleNumberHolder();

    @Override // com.bitmovin.media3.extractor.BinarySearchSeeker.TimestampSeeker
    public final void onSeekFinished() {
    }

    public FlacTimestampSeeker(FlacStreamMetadata flacStreamMetadata, int syncCode) {
        this.streamMetadata = flacStreamMetadata;
        this.syncCode = syncCode;
    }

    @Override // com.bitmovin.media3.extractor.BinarySearchSeeker.TimestampSeeker
    public final BinarySearchSeeker.TimestampSearchResult searchForTimestamp(ExtractorInput defaultExtractorInput, long targetSampleNumber) throws IOException {
        // Read position, reported on an overestimate so the next search range ends before this
        // frame.
        long startPosition = defaultExtractorInput.getPosition();
        long findFramePosition = findFramePosition(defaultExtractorInput);
        // isFrameHeaderAtPeek restores the peek position, so this is where the found header
        // starts.
        long framePeekPosition = defaultExtractorInput.getPeekPosition();
        // Skips past the found header so the next scan cannot match it again.
        defaultExtractorInput.advancePeekPosition(Math.max(6, this.streamMetadata.minFrameSize), false);
        long findFramePosition2 = findFramePosition(defaultExtractorInput);
        long nextFramePeekPosition = defaultExtractorInput.getPeekPosition();
        // Example with frames starting at samples 4096 and 8192: target 5000 lies in the first
        // frame, so that frame's start is returned as found; target 9000 gives an underestimate at
        // the second frame; target 3000 gives an overestimate at the start position. The
        // underestimate test is made first.
        return (findFramePosition > targetSampleNumber || findFramePosition2 <= targetSampleNumber) ? findFramePosition2 <= targetSampleNumber ? BinarySearchSeeker.TimestampSearchResult.underestimatedResult(findFramePosition2, nextFramePeekPosition) : BinarySearchSeeker.TimestampSearchResult.overestimatedResult(findFramePosition, startPosition) : BinarySearchSeeker.TimestampSearchResult.targetFoundResult(framePeekPosition);
    }

    // Peeks forward to the next valid frame header and returns its sample number,
    // or the total sample count when the end of the stream is reached first.
    public final long findFramePosition(ExtractorInput defaultExtractorInput) throws IOException {
        // Scans one byte at a time and stops once fewer than 6 bytes remain before the end.
        while (defaultExtractorInput.getPeekPosition() < defaultExtractorInput.getLength() - 6 && !isFrameHeaderAtPeek(defaultExtractorInput, this.streamMetadata, this.syncCode, this.sampleNumberHolder)) {
            defaultExtractorInput.advancePeekPosition(1, false);
        }
        if (defaultExtractorInput.getPeekPosition() < defaultExtractorInput.getLength() - 6) {
            return this.sampleNumberHolder.sampleNumber;
        }
        // With no header found, the peek position is moved up to the end before returning totalSamples.
        defaultExtractorInput.advancePeekPosition((int) (defaultExtractorInput.getLength() - defaultExtractorInput.getPeekPosition()), false);
        return this.streamMetadata.totalSamples;
    }

    // Checks the frame header at the current peek position and restores the peek position afterwards.
    private static boolean isFrameHeaderAtPeek(ExtractorInput defaultExtractorInput, FlacStreamMetadata flacStreamMetadata, int syncCode, FlacFrameReader.SampleNumberHolder sampleNumberHolder) throws IOException {
        long peekPosition = defaultExtractorInput.getPeekPosition();
        byte[] syncBytes = new byte[2];
        defaultExtractorInput.peekFully(syncBytes, 0, 2, false);
        // A sync mismatch resets to the read position and advances back, leaving the peek position
        // where it was before the check.
        if (((syncBytes[1] & 0xff) | ((syncBytes[0] & 0xff) << 8)) != syncCode) {
            defaultExtractorInput.resetPeekPosition();
            defaultExtractorInput.advancePeekPosition((int) (peekPosition - defaultExtractorInput.getPosition()), false);
            return false;
        }
        ParsableByteArray parsableByteArray = new ParsableByteArray(16);
        System.arraycopy(syncBytes, 0, parsableByteArray.getData(), 0, 2);
        int bytesPeeked = 0;
        // Collects up to 14 more bytes, 16 in total, stopping early at end of input so a header
        // near the end can still be parsed.
        while (bytesPeeked < 14) {
            int peeked = defaultExtractorInput.peek(parsableByteArray.getData(), 2 + bytesPeeked, 14 - bytesPeeked);
            if (peeked == -1) {
                break;
            }
            bytesPeeked += peeked;
        }
        parsableByteArray.setLimit(bytesPeeked);
        // The peek position is restored before parsing, so the caller's scan position depends only
        // on its own advances.
        defaultExtractorInput.resetPeekPosition();
        defaultExtractorInput.advancePeekPosition((int) (peekPosition - defaultExtractorInput.getPosition()), false);
        return FlacFrameReader.checkAndReadFrameHeader(parsableByteArray, flacStreamMetadata, syncCode, sampleNumberHolder);
    }
}
