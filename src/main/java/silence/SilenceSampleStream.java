package silence;

import com.bitmovin.media3.common.util.Util;
import com.bitmovin.media3.decoder.DecoderInputBuffer;
import com.bitmovin.media3.exoplayer.FormatHolder;
import com.bitmovin.media3.exoplayer.source.SampleStream;
import com.bitmovin.media3.exoplayer.source.SilenceMediaSource;

/** A {@link SampleStream} that outputs a fixed length of silence. */
public final class SilenceSampleStream implements SampleStream {

  /** The length of the silence in bytes: 16-bit stereo frames at 44.1 kHz for the duration. */
  public final long totalBytes;

  public boolean formatSent;
  public long position;

  public SilenceSampleStream(long durationUs) {
    totalBytes = Util.getPcmFrameSize(2, 2) * (durationUs * 44100L / 1000000L);
    seekToUs(0L);
  }

  @Override
  public boolean isReady() {
    return true;
  }

  @Override
  public void maybeThrowError() {}

  @Override
  public int readData(FormatHolder formatHolder, DecoderInputBuffer buffer, int readFlags) {
    // The format goes out first, and again whenever the caller asks for it.
    if (!formatSent || (readFlags & 2) != 0) {
      formatHolder.format = SilenceMediaSource.FORMAT;
      formatSent = true;
      return -5;
    }

    // Once position reaches totalBytes, the read ends the stream.
    long bytesRemaining = totalBytes - position;
    if (bytesRemaining == 0L) {
      buffer.addFlag(4);
      return -4;
    }

    // Presentation time of the current byte position at 44.1 kHz.
    buffer.timeUs = position / Util.getPcmFrameSize(2, 2) * 1000000L / 44100L;
    buffer.addFlag(1);
    // Each write is capped at the length of the shared silence buffer; the cast is exact because
    // the min fits in an int.
    int bytesToWrite = (int) Math.min(SilenceMediaSource.SILENCE_SAMPLE.length, bytesRemaining);
    if ((readFlags & 4) == 0) {
      buffer.ensureSpaceForWrite(bytesToWrite);
      buffer.data.put(SilenceMediaSource.SILENCE_SAMPLE, 0, bytesToWrite);
    }
    if ((readFlags & 1) == 0) {
      position += (long) bytesToWrite;
    }
    return -4;
  }

  @Override
  public int skipData(long positionUs) {
    long oldPosition = position;
    seekToUs(positionUs);
    // Skip count is in whole silence-buffer chunks; a backward or zero seek yields zero or a
    // negative number.
    return (int) ((position - oldPosition) / SilenceMediaSource.SILENCE_SAMPLE.length);
  }

  public void seekToUs(long positionUs) {
    // Microseconds to 44.1 kHz frames, e.g. 1,000,000 us becomes 44,100 frames; the product
    // overflows only for huge positions.
    long sampleCount = positionUs * 44100L / 1000000L;
    // Clamped so a seek can never move position past totalBytes or below zero.
    position = Util.constrainValue(Util.getPcmFrameSize(2, 2) * sampleCount, 0L, totalBytes);
  }
}
