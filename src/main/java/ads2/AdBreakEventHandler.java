package ads2;

import com.bitmovin.player.api.advertising.AdTag;
import com.bitmovin.player.api.advertising.AdTagType;
import com.bitmovin.player.api.deficiency.PlayerWarningCode;
import com.bitmovin.player.api.event.PlayerEvent;
import com.bitmovin.player.core.ads.f0_2;
import com.bitmovin.player.core.d.f$a$a$a;
import com.bitmovin.player.core.internal.InternalEventEmitter;
import com.google.ads.interactivemedia.v3.impl.y_2;

import java.util.Locale;
import java.util.Map;
import java.util.UUID;

import flow.Collector;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Case 1 builds a break from the "adBreakTime" entry of event.c. Case 2 only warns and sets e.
 */
public final class AdBreakEventHandler implements Collector {
  public final f0_2 adBreakState;
  public final com.bitmovin.player.core.d.f_2 playerContext;

  public AdBreakEventHandler(f0_2 adBreakState, com.bitmovin.player.core.d.f_2 playerContext) {
    this.adBreakState = adBreakState;
    this.playerContext = playerContext;
  }

  @Override
  public final Object emit(Object value, Continuation continuation) {
    y_2 event = (y_2) value;
    switch (f$a$a$a.$SwitchMap$na$e_2[event.a.ordinal()]) {
      case 1: {
        Map adData = event.c;
        Double timeOffset = adBreakState.h;
        String adBreakTimeValue = (String) adData.get("adBreakTime");
        double adBreakTime;
        // A missing or unparsable adBreakTime falls back to 0.0, and 0.0 is then treated as a
        // pre-roll.
        if (adBreakTimeValue != null) {
          try {
            adBreakTime = Double.parseDouble(adBreakTimeValue);
          } catch (NumberFormatException e) {
            playerContext.f.g(new PlayerEvent.Warning(PlayerWarningCode.AdvertisingGeneral,
                "Couldn't convert adBreakTime string to double. Value: 0.0"));
            com.bitmovin.player.core.d.q_2.a.c("Couldn't convert adBreakTime string to double. Value: 0.0");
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
          // Double.MIN_VALUE is the smallest positive double, not a negative one.
          adBreakTime = timeOffset != null ? timeOffset.doubleValue() : Double.MIN_VALUE;
          position = "post";
        } else {
          // Locale.ROOT keeps the decimal point independent of the device locale; for example,
          // 12.5 becomes "12.500000".
          position = String.format(Locale.ROOT, "%f", adBreakTime);
        }
        // Every break gets a fresh random id, an empty VAST tag and no further tags.
        String id = UUID.randomUUID().toString();
        AdTag tag = new AdTag("", AdTagType.Vast);
        AdTag[] tags = new AdTag[0];
        adBreakState.k = new com.bitmovin.player.core.d.c(id, adBreakTime, null, tags, position, null, tag, null);
        adBreakState.d = true;
        break;
      }

      case 2: {
        com.bitmovin.player.core.d.q_2.a.c(
            "An ad break fetch error occurred. The ad break will not play back any ads.");
        InternalEventEmitter eventEmitter = playerContext.f;
        eventEmitter.g(
            new PlayerEvent.Warning(PlayerWarningCode.AdBreakFetchingFailed, "An ad break fetch error occurred. The ad break will not play back any ads."));
        // A fetch error builds no break; it only logs, warns and sets e.
        adBreakState.e = true;
        break;
      }

      default:
        break;
    }
    return Unit.INSTANCE;
  }
}
