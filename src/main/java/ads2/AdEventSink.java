package ads2;

import com.bitmovin.player.api.advertising.Ad;
import com.bitmovin.player.api.advertising.AdBreak;
import com.bitmovin.player.api.advertising.AdItem;
import com.bitmovin.player.api.advertising.AdQuartile;
import com.bitmovin.player.api.advertising.ima.ImaUiElement;
import com.bitmovin.player.api.advertising.ima.ImaUiType;
import com.bitmovin.player.api.deficiency.PlayerWarningCode;
import com.bitmovin.player.api.event.PlayerEvent;
import com.bitmovin.player.api.source.SourceConfig;
import com.bitmovin.player.base.internal.logging.InternalLogger;
import com.bitmovin.player.core.ads.e0_2;
import com.bitmovin.player.core.ads.f0_2;
import com.bitmovin.player.core.ima.c0;
import com.bitmovin.player.core.ima.g0_2;
import com.bitmovin.player.core.ima.w_2;
import com.bitmovin.player.core.internal.InternalEventEmitter;
import com.google.ads.interactivemedia.v3.api.AdError;
import com.google.ads.interactivemedia.v3.impl.JavaScriptMessage$MsgType;
import com.google.ads.interactivemedia.v3.impl.data.zzc;
import com.google.ads.interactivemedia.v3.impl.x_2;
import com.google.ads.interactivemedia.v3.impl.y_2;

import java.util.ArrayList;
import java.util.Set;

import collections.CollectionsKt;
import collections.IterablesKt;
import flow.Collector;
import kotlin.NoWhenBranchMatchedException;
import app.surrogate.ShareMappings;
import kotlin.Lazy;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * handlerType 0 expects y_2 values and any other handlerType expects x_2 values. Both kinds are
 * ignored while adState.I0 is set.
 */
public final class AdEventSink implements Collector {
  /** 0 handles ad events, any other value handles ad errors. */
  public final int handlerType;
  public final w_2 adState;
  public final f0_2 adBreak;

  public AdEventSink(w_2 adState, f0_2 adBreak, int handlerType) {
    this.handlerType = handlerType;
    this.adState = adState;
    this.adBreak = adBreak;
  }

  @Override
  public final Object emit(Object value, Continuation continuation) {
    switch (handlerType) {
      case 0: {
        y_2 event = (y_2) value;
        // While I0 is set, nothing here runs, not even the log line.
        if (!adState.I0) {
          InternalLogger.log("AdEvent: " + adBreak + "; " + event.a);

          switch (w_2.b_2.$SwitchMap$na$e_2[event.a.ordinal()]) {
            case 2: {
              AdBreak currentAdBreak = null;
              f0_2 currentBreak = adState.D0;
              if (currentBreak != null) {
                // If no break is playing, x0.d receives null.
                currentAdBreak = currentBreak.k;
              }
              adState.x0.d(currentAdBreak);
              adState.J0 = true;
              break;
            }

            case 3:
              adState.c();
              break;

            case 4: {
              adState.K0 = false;
              adState.C0.add(adBreak);
              adState.j();
              break;
            }

            case 5:
              adState.K0 = false;
              adState.c();
              break;

            case 6: {
              // F0 is set by cases 6 and 11 and cleared by case 12. Case 10 reads it to choose
              // pause or resume and then flips it.
              adState.F0 = true;
              zzc imaAd = event.b;
              f0_2 currentBreak = adState.D0;
              SourceConfig sourceConfig;
              if (currentBreak != null) {
                sourceConfig = currentBreak.n;
              } else {
                sourceConfig = null;
              }
              Ad ad;
              if (imaAd != null) {
                AdValueResolver resolver = new AdValueResolver(adState);
                Lazy mapperState = com.bitmovin.player.core.d.r_2.a;
                // w() selects the ad type: c.c carries duration and skip offset, while d_2 takes
                // its size from v() and k().
                if (imaAd.w()) {
                  String adId = imaAd.a();
                  int width = imaAd.u();
                  int height = imaAd.t();
                  double duration = imaAd.j();
                  // An l() of -1.0 becomes a null skip offset; every other value, 0.0 included, is
                  // kept.
                  Double skipOffset = imaAd.l() != -1.0 ? Double.valueOf(imaAd.l()) : null;
                  String sourceValue = sourceConfig != null ? sourceConfig.url : null;
                  String resolvedValue = com.bitmovin.player.core.d.r_2.b(imaAd, resolver);
                  com.bitmovin.player.core.d.h_2 adData = com.bitmovin.player.core.d.r_2.a(imaAd, sourceConfig);
                  ad = new com.bitmovin.player.core.c.c(width, height, duration, adId, skipOffset, sourceValue, resolvedValue, adData, 8);
                } else {
                  String adId = imaAd.a();
                  int width = imaAd.v();
                  int height = imaAd.k();
                  String sourceValue = sourceConfig != null ? sourceConfig.url : null;
                  String resolvedValue = com.bitmovin.player.core.d.r_2.b(imaAd, resolver);
                  com.bitmovin.player.core.d.h_2 adData = com.bitmovin.player.core.d.r_2.a(imaAd, sourceConfig);
                  ad = new com.bitmovin.player.core.c.d_2(width, height, adId, sourceValue, resolvedValue, adData, 4);
                }
              } else {
                ad = null;
              }
              f0_2 playingBreak = adState.D0;
              if (playingBreak != null) {
                playingBreak.c(ad);
              }

              e0_2 adSource = adState.u0;
              ImaUiType adUiType = adSource.c_3.d;
              boolean canDisableUi;
              // UI type 1 depends on the ad's x() and type 2 always allows it. Any other ordinal
              // throws NoWhenBranchMatchedException.
              switch (w_2.b_2.$SwitchMap$com$bitmovin$player$api$advertising$ima$ImaUiType[adUiType.ordinal()]) {
                case 1:
                  canDisableUi = imaAd.x();
                  break;
                case 2:
                  canDisableUi = true;
                  break;
                default:
                  throw new NoWhenBranchMatchedException();
              }

              Iterable preferredUiElements = adSource.c_3.c_3;
              Object googlePreferredUiElements = null;
              if (preferredUiElements != null) {
                // When no preferred elements are configured, the check is skipped and the ad
                // counts as matching.
                ArrayList list = new ArrayList<>(IterablesKt.collectionSizeOrDefault(preferredUiElements, 10));
                for (ImaUiElement element : (Iterable<ImaUiElement>) preferredUiElements) {
                  list.add(g0_2.a(element));
                }
                googlePreferredUiElements = CollectionsKt.toSet(list);
              }
              boolean hasCorrectUiElements = true;
              if (googlePreferredUiElements != null) {
                Set adUiElements = imaAd.p();
                // This is set equality, so the ad must show exactly the preferred elements, no
                // more and no fewer. Order and duplicates do not matter.
                hasCorrectUiElements = googlePreferredUiElements.equals(CollectionsKt.toSet(adUiElements));
              }

              InternalEventEmitter eventEmitter = adState.f0;
              // Both warnings can fire for the same ad, and neither one stops the start from being
              // tracked below.
              if (!canDisableUi) {
                eventEmitter.g(new PlayerEvent.Warning(PlayerWarningCode.DisablingImaUiFailed, "It is not possible to disable the IMA UI for the current Ad, but the player was configured to disabling it if possible."));
              }

              if (!hasCorrectUiElements) {
                eventEmitter.g(new PlayerEvent.Warning(PlayerWarningCode.ApplyingImaUiElementPreferenceFailed, "It is not possible to apply the preferred IMA UI elements."));
              }

              c0 tracker = adState.x0;
              double adDuration = imaAd.j();
              double adSkipOffset = imaAd.l();
              f0_2 startedBreak = adState.D0;
              // Locking the tracker makes the counter check and decrement one step for all other
              // code that locks on it.
              synchronized (tracker) {
                // A pending fallback start consumes this event instead of starting the ad again.
                int fallbackCounter = tracker.c;
                if (fallbackCounter > 0) {
                  // For example, a counter of 2 becomes 1 and the ad is not started again.
                  // tracker.a runs only when the counter is 0.
                  fallbackCounter--;
                  tracker.c = fallbackCounter;
                  InternalLogger.log("decrement fallbackAdStarted counter: " + tracker.c);
                } else {
                  tracker.a(adDuration, adSkipOffset, startedBreak);
                }
              }
              break;
            }

            case 7: {
              // After the tracker is told, the break's current ad is reset to null; this is
              // skipped when no break is playing.
              adState.x0.c(adState.D0);
              f0_2 currentBreak = adState.D0;
              if (currentBreak != null) {
                currentBreak.c(null);
              }
              break;
            }

            case 8: {
              adState.x0.e(adState.D0);
              f0_2 currentBreak = adState.D0;
              if (currentBreak != null) {
                currentBreak.c(null);
              }
              break;
            }

            case 9: {
              c0 tracker = adState.x0;
              // AdClicked carries the current ad's click-through URL, or null when no break or no ad is set.
              String clickedValue = null;
              f0_2 currentBreak = adState.D0;
              if (currentBreak != null) {
                Ad currentAd = currentBreak.m;
                if (currentAd != null) {
                  clickedValue = currentAd.getClickThroughUrl();
                }
              }
              tracker.a.g(new PlayerEvent.AdClicked(clickedValue));
              break;
            }

            case 10: {
              // If d(adBreak) returns null, the pause or resume message is skipped, but F0 still
              // flips.
              com.google.ads.interactivemedia.v3.impl.d_2 player = adState.d(adBreak);

              if (adState.F0) {
                if (player != null) {
                  player.e(JavaScriptMessage$MsgType.pause);
                }
              } else if (player != null) {
                player.e(JavaScriptMessage$MsgType.resume);
              }
              adState.F0 ^= true;
              break;
            }

            case 11:
              adState.F0 = true;
              break;

            case 12:
              adState.F0 = false;
              break;

            case 13:
              // Marks this sink's own adBreak as DESTROYED, not D0.
              adBreak.d(com.bitmovin.player.core.b.c.DESTROYED);
              break;

            case 14:
              // The case numbers do not follow quartile order: 14 is MidPoint, 15 is FirstQuartile
              // and 16 is ThirdQuartile.
              adState.x0.b(AdQuartile.MidPoint);
              break;

            case 15:
              adState.x0.b(AdQuartile.FirstQuartile);
              break;

            case 16:
              adState.x0.b(AdQuartile.ThirdQuartile);
              break;

            // Kinds that are not listed, case 1 included, are ignored.
            default:
              break;
          }
        }
        return Unit.INSTANCE;
      }
      default:
        onAdError(value);
        return Unit.INSTANCE;
    }
  }

  private void onAdError(Object value) {
    x_2 errorEvent = (x_2) value;
    if (!adState.I0) {
      c0 tracker = adState.x0;
      // Errors report this sink's own adBreak for both the item and the break, not D0.
      AdItem adItem = adBreak.a;
      AdError error = errorEvent.a;
      AdBreak currentAdBreak = adBreak.k;
      PlayerEvent.AdError adError = new PlayerEvent.AdError(
          adItem,
          ShareMappings.adErrorCode(error.f),
          error.getMessage(),
          currentAdBreak);

      // The state change and the emitted error happen together under the tracker lock, so other
      // tracker updates cannot come between them.
      synchronized (tracker) {
        tracker.d = AdState.AdBreak;
        tracker.a.g(adError);
      }
    }
  }
}
