/*
 * Subtitle with exactly one event time, 0, whose cue list is either one given cue or empty
 * (EMPTY). The list is fixed at construction and shown only from time 0 on.
 */
package subtitle;

import com.bitmovin.media3.common.text.Cue;
import com.bitmovin.media3.common.util.Assertions;
import com.bitmovin.media3.extractor.text.Subtitle;

import java.util.Collections;
import java.util.List;

/** A {@link Subtitle} that contains at most a single {@link Cue}. */
public final class SingleCueSubtitle implements Subtitle {

  public static final SingleCueSubtitle EMPTY = new SingleCueSubtitle();

  public final List<Cue> cues;

  public SingleCueSubtitle(Cue cue) {
    this.cues = Collections.singletonList(cue);
  }

  public SingleCueSubtitle() {
    this.cues = Collections.emptyList();
  }

  @Override
  public int getNextEventTimeIndex(long timeUs) {
    // Any time before 0 points at event index 0; at or after 0 no later event exists, so the
    // result is -1.
    return timeUs < 0L ? 0 : -1;
  }

  @Override
  public int getEventTimeCount() {
    return 1;
  }

  @Override
  public long getEventTime(int index) {
    Assertions.checkArgument(index == 0);
    return 0L;
  }

  @Override
  public List<Cue> getCues(long timeUs) {
    // For example, timeUs -5 yields an empty list and timeUs 0 yields the stored cues.
    return timeUs >= 0L ? cues : Collections.emptyList();
  }
}
