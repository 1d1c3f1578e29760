/*
 * A subtitle with one fixed cue list and a single event time of 0. The kind value picks the
 * behaviour: kinds 1 and 2 return the cues at every time and report no next event. Kind 0 and any
 * other kind return the cues only when timeUs is 0 or more, and report index 0 as the next event
 * before that. The list constructor wraps its list as unmodifiable and uses kind 3; the other
 * constructor stores the given list as it is.
 */
package subtitle2;

import com.bitmovin.media3.common.util.Assertions;
import com.bitmovin.media3.extractor.text.Subtitle;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class StaticSubtitle implements Subtitle {
  public final List cues;

  public StaticSubtitle(
      ArrayList cuesList) {
    kind = 3;
    cues = Collections.unmodifiableList(cuesList);
  }

  public final int kind;

  public StaticSubtitle(List cues, int kind) {
    this.kind = kind;
    this.cues = cues;
  }

  @Override
  public final int getEventTimeCount() {
    return 1;
  }

  @Override
  public final List getCues(long timeUs) {
    switch (kind){
      case 0: return timeUs >= 0 ? cues : Collections.emptyList();
      case 1: return cues;
      case 2: return cues;
      default: return timeUs >= 0 ? cues : Collections.emptyList();
    }
  }

  @Override
  public final int getNextEventTimeIndex(long timeUs) {
    switch (kind){
      // For example, timeUs -5 gives 0, the index of time 0, and timeUs 10 gives -1, meaning no
      // later event.
      case 0: return timeUs >= 0 ? -1 : 0;
      case 1: return -1;
      case 2: return -1;
      default: return timeUs >= 0 ? -1 : 0;
    }
  }

  @Override
  public final long getEventTime(int index) {
    switch (kind){
      case 0: Assertions.checkArgument(index == 0); return 0;
      case 1: return 0;
      case 2: return 0;
      default: Assertions.checkArgument(index == 0); return 0;
    }
  }
}
