package app.media.codec;

import com.bitmovin.media3.exoplayer.mediacodec.MediaCodecUtil;

import java.util.Comparator;
import java.util.regex.Pattern;

public final class CodecScoreComparator implements Comparator {
    public final CodecScorer scorer;

    public CodecScoreComparator(CodecScorer codecScorer) {
        this.scorer = codecScorer;
    }

    /**
     * Subtracting the first score from the second sorts in descending order. With scores 1 and 0,
     * compare returns -1, so the item scoring 1 comes first.
     */
    @Override // java.util.Comparator
    public final int compare(Object obj, Object obj2) {
        Pattern pattern = MediaCodecUtil.a;
        CodecScorer codecScorer = this.scorer;
        return codecScorer.score(obj2) - codecScorer.score(obj);
    }
}
