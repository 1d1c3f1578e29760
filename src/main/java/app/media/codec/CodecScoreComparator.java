package app.media.codec;

import java.util.Comparator;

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
        // (The release build read a private pattern of MediaCodecUtil here, unused.)
        CodecScorer codecScorer = this.scorer;
        return codecScorer.score(obj2) - codecScorer.score(obj);
    }
}
