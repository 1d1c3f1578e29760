package ads2;

import com.bitmovin.player.core.ads.AdItemState;

/**
 * An ad break wrapper that adds the time ({@code createdAtMillis}) where the wrapper was instantiated.
 */
public final class TimestampedAdBreak {
  public final AdItemState adBreak;
  public final long createdAtMillis;

  public TimestampedAdBreak(AdItemState adBreak) {
    this.adBreak = adBreak;
    // This is wall-clock time, so it moves if the device clock is changed.
    createdAtMillis = System.currentTimeMillis();
  }
}
