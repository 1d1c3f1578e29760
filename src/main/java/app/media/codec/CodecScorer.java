/*
 * Gives an object an integer score; CodecScoreComparator orders objects by descending score.
 */
package app.media.codec;

public interface CodecScorer {
    int score(Object obj);
}
