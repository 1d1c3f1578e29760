/*
 * Base for subtitle decoders that run on a fixed pool of ten input buffers and two output buffers.
 * A caller takes an input buffer with c(), fills it and hands it back with d(). A buffer that d()
 * does not discard gets a sequence number and joins a priority queue ordered by
 * TimedSubtitleBuffer.compareTo. b() works through the queued buffers whose t0 is no later than
 * the position set by a(), feeding each to decodeInputBuffer. It returns an output buffer as soon
 * as it meets end of stream or isSubtitleReady() reports true. flush() puts every queued buffer
 * and any pending input buffer back into the pool.
 */
package subtitle2;

import androidx.core.view.inputmethod.a_2;
import com.bitmovin.media3.common.util.Assertions;
import com.bitmovin.media3.decoder.DecoderInputBuffer;
import com.bitmovin.media3.extractor.text.SubtitleDecoder;
import com.bitmovin.media3.extractor.text.SubtitleOutputBuffer;

import java.util.ArrayDeque;
import java.util.PriorityQueue;

public abstract class AbstractSubtitleDecoder implements SubtitleDecoder {

  public final ArrayDeque<TimedSubtitleBuffer> availableInputBuffers =
      new ArrayDeque<>();
  public final ArrayDeque<SubtitleOutputBuffer> availableOutputBuffers;
  public final PriorityQueue<TimedSubtitleBuffer>
      queuedInputBuffers;

  public TimedSubtitleBuffer currentInputBuffer;

  public long nextSequenceNumber;

  public long positionUs;

    /**
     * Ten input buffers are created up front; when all of them are handed out or queued, c()
     * returns null until some are returned.
     */
    public AbstractSubtitleDecoder() {
    for (int i = 0; i < 10; i++) {
        availableInputBuffers.add(new TimedSubtitleBuffer(0));
    }
    availableOutputBuffers = new ArrayDeque<>();
    for (int i = 0; i < 2; i++) {
        availableOutputBuffers.add(new OwnedSubtitleOutputBuffer(new a_2(this, 19)));
    }
    queuedInputBuffers = new PriorityQueue<>();
  }

  public abstract boolean isSubtitleReady();

  public abstract void decodeInputBuffer(TimedSubtitleBuffer inputBuffer);

  public abstract StaticSubtitle createSubtitle();

  @Override
  public void flush() {
    // Resetting the counter makes sequence numbers start again at 0; output buffers already handed
    // out are not touched.
    nextSequenceNumber = 0;
    positionUs = 0;
    while (!queuedInputBuffers.isEmpty()) {
      TimedSubtitleBuffer inputBuffer = queuedInputBuffers.poll();
      inputBuffer.h();
      availableInputBuffers.add(inputBuffer);
    }
    if (currentInputBuffer != null) {
      currentInputBuffer.h();
      availableInputBuffers.add(currentInputBuffer);
      currentInputBuffer = null;
    }
  }

  @Override
  public void release() {}

  @Override
  public final void a(long positionUs) {
    this.positionUs = positionUs;
  }

  @Override
  public final Object c() {
    // c() may not be called again until d() returns the buffer it handed out.
    Assertions.g(currentInputBuffer == null);
    if (availableInputBuffers.isEmpty()) {
      return null;
    }
    TimedSubtitleBuffer inputBuffer = availableInputBuffers.pollFirst();
    currentInputBuffer = inputBuffer;
    return inputBuffer;
  }

  @Override
  public final void d(
      DecoderInputBuffer inputBuffer) {
    // Only the buffer handed out by the last c() is accepted here.
    Assertions.a(inputBuffer == currentInputBuffer);
    TimedSubtitleBuffer subtitleInputBuffer =
        (TimedSubtitleBuffer) inputBuffer;

    if (subtitleInputBuffer.g()) {
      // Discard the sample immediately and return it as an available input buffer.
      subtitleInputBuffer.h();
      availableInputBuffers.add(subtitleInputBuffer);
    } else {
      // Sequence numbers rise from 0 after each flush; three buffers with the same time queued as
      // 0, 1 and 2 leave the queue in that order.
      subtitleInputBuffer.sequenceNumber = nextSequenceNumber++;
      queuedInputBuffers.add(subtitleInputBuffer);
    }
    currentInputBuffer = null;
  }

  @Override
  public SubtitleOutputBuffer b() {
    // Without a free output buffer, nothing is polled, and queued input stays until an output
    // buffer comes back.
    if (availableOutputBuffers.isEmpty()) {
      return null;
    }
    // For example, with positionUs 2000000 and queued t0 values 1000000 and 3000000, only the
    // first is taken, and the second waits for a later position.
    while (!queuedInputBuffers.isEmpty() && queuedInputBuffers.peek().t0 <= positionUs) {
      TimedSubtitleBuffer inputBuffer = queuedInputBuffers.poll();

      // Flag 4 marks the end of the stream.
      if (inputBuffer.f(4)) {
        SubtitleOutputBuffer outputBuffer = availableOutputBuffers.pollFirst();
        outputBuffer.e(4);
        inputBuffer.h();
        availableInputBuffers.add(inputBuffer);
        return outputBuffer;
      }

      decodeInputBuffer(inputBuffer);

      if (isSubtitleReady()) {
        StaticSubtitle subtitle = createSubtitle();
        SubtitleOutputBuffer outputBuffer = availableOutputBuffers.pollFirst();
        outputBuffer.i(inputBuffer.t0, subtitle, Long.MAX_VALUE);
        inputBuffer.h();
        availableInputBuffers.add(inputBuffer);
        return outputBuffer;
      }

      // A buffer that leaves no ready subtitle is still recycled, and the loop goes on to the next
      // due buffer.
      inputBuffer.h();
      availableInputBuffers.add(inputBuffer);
    }
    return null;
  }
}
