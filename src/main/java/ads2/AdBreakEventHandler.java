/*
 * Collects y_2 events for one ad item and writes the result into that item's AdItemState, using
 * playerContext only to emit player warnings. On AD_BREAK_READY it turns the "adBreakTime" string
 * into seconds and maps it to a position label. It then stores a new ImaAdBreakImpl with a random
 * id and an empty VAST tag, and sets replayRequested. On AD_BREAK_FETCH_ERROR it sets
 * resumeContentOnFinish instead. Every other event value changes nothing, and emit always returns
 * Unit.INSTANCE.
 */
package ads2;

import com.bitmovin.player.api.advertising.AdTag;
import com.bitmovin.player.api.advertising.AdTagType;
import com.bitmovin.player.api.deficiency.PlayerWarningCode;
import com.bitmovin.player.api.event.PlayerEvent;
import com.bitmovin.player.core.ads.AdItemState;
import com.bitmovin.player.core.events.EventEmitter2;
import com.bitmovin.player.core.ima.AdsLogger;
import com.bitmovin.player.core.ima.ImaAdBreakImpl;
import com.bitmovin.player.core.ima.ImaAdBreakMonitor;
import com.google.ads.interactivemedia.v3.impl.y_2;

import java.util.Locale;
import java.util.Map;
import java.util.UUID;

import flow.Collector;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * A ready break is built from the "adBreakTime" entry of event.c. A fetch error only warns and
 * marks the item to resume content at its cue point.
 */
public final class AdBreakEventHandler implements Collector {
  /**
   * Read only for timeOffset, which places post-rolls; written with adBreak, replayRequested or
   * resumeContentOnFinish depending on the event.
   */
  public final AdItemState adBreakState;
  public final ImaAdBreakMonitor playerContext;

  public AdBreakEventHandler(AdItemState adBreakState, ImaAdBreakMonitor playerContext) {
    this.adBreakState = adBreakState;
    this.playerContext = playerContext;
  }

  @Override
  public final Object emit(Object value, Continuation continuation) {
    // Values that are not y_2 fail this cast with a ClassCastException.
    y_2 event = (y_2) value;
    switch (event.a) {
      case AD_BREAK_READY: {
        Map adData = event.c;
        Double timeOffset = adBreakState.timeOffset;
        String adBreakTimeValue = (String) adData.get("adBreakTime");
        double adBreakTime;
        // A missing entry and an unparsable string both end as 0.0, so either one becomes a
        // pre-roll below; only the unparsable case also warns and logs.
        if (adBreakTimeValue != null) {
          try {
            adBreakTime = Double.parseDouble(adBreakTimeValue);
          } catch (NumberFormatException e) {
            playerContext.eventEmitter.emit(new PlayerEvent.Warning(PlayerWarningCode.AdvertisingGeneral,
                "Couldn't convert adBreakTime string to double. Value: 0.0"));
            AdsLogger.logger.c("Couldn't convert adBreakTime string to double. Value: 0.0");
            adBreakTime = 0.0;
          }
        } else {
          adBreakTime = 0.0;
        }
        // 0 marks a pre-roll, -1 a post-roll placed at the break's time offset.
        String position;
        if (adBreakTime == 0.0) {
          position = "pre";
        } else if (adBreakTime == -1.0) {
          // For example, -1 with a timeOffset of 120.0 becomes 120.0 with "post". Without a time
          // offset the value is Double.MIN_VALUE, the smallest positive double.
          adBreakTime = timeOffset != null ? timeOffset.doubleValue() : Double.MIN_VALUE;
          position = "post";
        } else {
          // For example, "30.5" becomes 30.5 with the label "30.500000"; Locale.ROOT keeps the
          // decimal point a dot in every device locale.
          position = String.format(Locale.ROOT, "%f", adBreakTime);
        }
        // Each ready event gets a fresh random id, and the new break replaces any break stored on
        // the item before.
        String id = UUID.randomUUID().toString();
        AdTag tag = new AdTag("", AdTagType.Vast);
        AdTag[] tags = new AdTag[0];
        adBreakState.adBreak = new ImaAdBreakImpl(id, adBreakTime, null, tags, position, null, tag, null);
        adBreakState.replayRequested = true;
        break;
      }

      case AD_BREAK_FETCH_ERROR: {
        AdsLogger.logger.c(
            "An ad break fetch error occurred. The ad break will not play back any ads.");
        EventEmitter2 eventEmitter = playerContext.eventEmitter;
        eventEmitter.emit(
            new PlayerEvent.Warning(PlayerWarningCode.AdBreakFetchingFailed, "An ad break fetch error occurred. The ad break will not play back any ads."));
        // A fetch error builds no break; it only logs, warns and lets content resume at the cue
        // point.
        adBreakState.resumeContentOnFinish = true;
        break;
      }

      default:
        break;
    }
    return Unit.INSTANCE;
  }
}
