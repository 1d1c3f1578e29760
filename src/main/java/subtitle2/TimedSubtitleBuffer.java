package subtitle2;

import com.bitmovin.media3.extractor.text.SubtitleInputBuffer;

/**
 * Sort order for the decoder's priority queue: end-of-stream buffers go last, then lower t0 first,
 * and equal t0 values fall back to sequenceNumber so that they keep their queued order.
 */
public final class TimedSubtitleBuffer extends SubtitleInputBuffer
    implements Comparable {
  /** A sequence number used to order samples with the same timestamp. */
  public long sequenceNumber;

  public TimedSubtitleBuffer(int ignored) {}

  @Override
  public final int compareTo(Object other) {
    TimedSubtitleBuffer otherBuffer = (TimedSubtitleBuffer) other;
    // Flag 4 marks the end of the stream.
    boolean isEndOfStream = f(4);
    if (isEndOfStream != otherBuffer.f(4)) {
      // Insert end of stream buffers after all others.
      return isEndOfStream ? 1 : -1;
    }
    long timeUsDiff = t0 - otherBuffer.t0;
    if (timeUsDiff == 0) {
      // If buffers have the same timestamp, return the one that was created first.
      return Long.signum(sequenceNumber - otherBuffer.sequenceNumber);
    }
    return Long.signum(timeUsDiff);
  }
}
