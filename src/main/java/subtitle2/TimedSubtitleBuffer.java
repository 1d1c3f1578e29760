package subtitle2;

import com.bitmovin.media3.extractor.text.SubtitleInputBuffer;

/**
 * Sort order for the decoder's priority queue: end-of-stream buffers go last, then lower timeUs
 * first, and equal timeUs values fall back to sequenceNumber so that they keep their queued order.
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
    boolean isEndOfStream = isEndOfStream();
    if (isEndOfStream != otherBuffer.isEndOfStream()) {
      // Insert end of stream buffers after all others.
      return isEndOfStream ? 1 : -1;
    }
    long timeUsDiff = timeUs - otherBuffer.timeUs;
    if (timeUsDiff == 0) {
      // If buffers have the same timestamp, return the one that was created first.
      return Long.signum(sequenceNumber - otherBuffer.sequenceNumber);
    }
    return Long.signum(timeUsDiff);
  }
}
