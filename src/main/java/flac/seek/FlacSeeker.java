package flac.seek;

import androidx.core.view.inputmethod.a_2;

import com.bitmovin.media3.extractor.BinarySearchSeeker;
import com.bitmovin.media3.extractor.FlacStreamMetadata;

public final class FlacSeeker extends BinarySearchSeeker {
    public FlacSeeker(FlacStreamMetadata flacStreamMetadata, int syncCode, long startBytePosition, long endBytePosition) {
        // The second-to-last value comes from d and c when d > 0, e.g. d = 100 and c = 20 give
        // (100 + 20) / 2 + 1 = 61. Otherwise, with a = b = 4096, g = 2 and h = 16: 4096 * 2 * 16 /
        // 8 + 64 = 16448. The long cast and 4096L keep these sums and products in long. The last
        // value equals the skip in FlacTimestampSeeker.
        super(new a_2(flacStreamMetadata, 18), new FlacTimestampSeeker(flacStreamMetadata, syncCode), flacStreamMetadata.b(), flacStreamMetadata.j, startBytePosition, endBytePosition, flacStreamMetadata.d > 0 ? ((long) flacStreamMetadata.d + flacStreamMetadata.c) / 2 + 1L : (flacStreamMetadata.a != flacStreamMetadata.b || flacStreamMetadata.a <= 0 ? 4096L : flacStreamMetadata.a) * flacStreamMetadata.g * flacStreamMetadata.h / 8 + 64L, Math.max(6, flacStreamMetadata.c));
    }
}
