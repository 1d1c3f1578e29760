package flac.seek;

import com.bitmovin.media3.extractor.BinarySearchSeeker;
import com.bitmovin.media3.extractor.FlacStreamMetadata;

public final class FlacSeeker extends BinarySearchSeeker {
    public FlacSeeker(FlacStreamMetadata flacStreamMetadata, int syncCode, long startBytePosition, long endBytePosition) {
        // The second-to-last value comes from maxFrameSize and minFrameSize when maxFrameSize > 0,
        // e.g. 100 and 20 give (100 + 20) / 2 + 1 = 61. Otherwise, with min = max block size = 4096,
        // 2 channels and 16 bits per sample: 4096 * 2 * 16 / 8 + 64 = 16448. The long cast and 4096L
        // keep these sums and products in long. The last value equals the skip in FlacTimestampSeeker.
        // The fourth value (0L) is the floor time position that media3 1.8.0's constructor takes.
        super(flacStreamMetadata::getSampleNumber, new FlacTimestampSeeker(flacStreamMetadata, syncCode), flacStreamMetadata.getDurationUs(), 0L, flacStreamMetadata.totalSamples, startBytePosition, endBytePosition, flacStreamMetadata.maxFrameSize > 0 ? ((long) flacStreamMetadata.maxFrameSize + flacStreamMetadata.minFrameSize) / 2 + 1L : (flacStreamMetadata.minBlockSizeSamples != flacStreamMetadata.maxBlockSizeSamples || flacStreamMetadata.minBlockSizeSamples <= 0 ? 4096L : flacStreamMetadata.minBlockSizeSamples) * flacStreamMetadata.channels * flacStreamMetadata.bitsPerSample / 8 + 64L, Math.max(6, flacStreamMetadata.minFrameSize));
    }
}
