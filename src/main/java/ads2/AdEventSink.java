/*
 * Applies IMA SDK callbacks for one ad item to a shared ImaAdManager and its AdStateTracker. Ad
 * events start and finish breaks and queue the item when it is ready. STARTED builds a linear or
 * overlay Ad and checks the configured UI preferences; completion, skips, clicks, taps, play state
 * and quartiles are passed on as well. Ad errors become a PlayerEvent.AdError. The tracker is
 * locked while fallbackAdStartCount or state changes, so those updates and the emits made with
 * them do not interleave with other code that locks it. adBreak is the sink's own item, whereas
 * getCurrentAd() returns whichever item the manager holds as current, and the two can differ.
 */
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
import com.bitmovin.player.core.ads.AdItemState;
import com.bitmovin.player.core.ads.AdState;
import com.bitmovin.player.core.ads.InternalAdConfig;
import com.bitmovin.player.core.advertising.DefaultLinearAd;
import com.bitmovin.player.core.advertising.DefaultOverlayAd;
import com.bitmovin.player.core.events.EventEmitter2;
import com.bitmovin.player.core.ima.AdStateTracker;
import com.bitmovin.player.core.ima.DefaultImaAdData;
import com.bitmovin.player.core.ima.ImaAdDataMapper;
import com.bitmovin.player.core.ima.ImaAdManager;
import com.bitmovin.player.core.ima.ImaUiElementMapper;
import com.google.ads.interactivemedia.v3.api.AdError;
import com.google.ads.interactivemedia.v3.impl.JavaScriptMessage;
import com.google.ads.interactivemedia.v3.impl.data.zzc;
import com.google.ads.interactivemedia.v3.impl.x_2;
import com.google.ads.interactivemedia.v3.impl.y_2;

import imaevents.AdBreakState;

import java.util.ArrayList;
import java.util.Set;

import collections.CollectionsKt;
import collections.IterablesKt;
import flow.Collector;
import kotlin.NoWhenBranchMatchedException;
import app.surrogate.ShareMappings;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * handlerType 0 expects y_2 values (the SDK's ad events) and any other handlerType expects x_2
 * values (its ad errors). Both kinds are ignored once the ad manager is released.
 */
public final class AdEventSink implements Collector {
  /** 0 handles ad events, any other value handles ad errors. */
  public final int handlerType;
  /**
   * Holds the break, queue, play-state and tracker state that the events below change; it is also
   * the source of the released flag, the event emitter and the ad config.
   */
  public final ImaAdManager adState;
  /**
   * Queued on AD_BREAK_READY, marked DESTROYED on ALL_ADS_COMPLETED, used to look up the IMA
   * player on TAPPED and reported in ad errors.
   */
  public final AdItemState adBreak;

  public AdEventSink(ImaAdManager adState, AdItemState adBreak, int handlerType) {
    this.handlerType = handlerType;
    this.adState = adState;
    this.adBreak = adBreak;
  }

  @Override
  public final Object emit(Object value, Continuation continuation) {
    // Only 0 goes down the event path; every other handlerType casts the value to x_2 in
    // onAdError.
    switch (handlerType) {
      case 0: {
        y_2 event = (y_2) value;
        // Once the ad manager is released, nothing here runs, not even the log line.
        if (!adState.getReleased()) {
          InternalLogger.log("AdEvent: " + adBreak + "; " + event.a);

          switch (event.a) {
            // The tracker is told about the break before the manager flags the break as active.
            case AD_BREAK_STARTED: {
              AdBreak currentAdBreak = null;
              AdItemState currentBreak = adState.getCurrentAd();
              if (currentBreak != null) {
                // If no break is playing, startAdBreak receives null.
                currentAdBreak = currentBreak.adBreak;
              }
              adState.getAdBreakTracker().startAdBreak(currentAdBreak);
              adState.setAdBreakActive(true);
              break;
            }

            case AD_BREAK_ENDED:
              // Both the break end and a content resume request go through finishAdBreak; only the
              // resume request also clears the fallback flag.
              adState.finishAdBreak();
              break;

            case AD_BREAK_READY: {
              // The item is added to the queue before playNextAd runs, so that call already finds
              // it there.
              adState.setFallbackAdStarted(false);
              adState.getAdQueue().add(adBreak);
              adState.playNextAd();
              break;
            }

            case CONTENT_RESUME_REQUESTED:
              adState.setFallbackAdStarted(false);
              adState.finishAdBreak();
              break;

            case STARTED: {
              // adPlaying is set by STARTED and RESUMED and cleared by PAUSED. TAPPED reads it to
              // choose pause or resume and then flips it.
              adState.setAdPlaying(true);
              // event.b may be null; then no Ad is built, the current item's ad is cleared, and
              // the tracker gets a duration of 0.0 and a skip offset of -1.0.
              zzc imaAd = event.b;
              AdItemState currentBreak = adState.getCurrentAd();
              SourceConfig sourceConfig;
              if (currentBreak != null) {
                // Without a current item the source config stays null, so sourceValue below is
                // null too; the null config also goes into toAdData.
                sourceConfig = currentBreak.sourceConfig;
              } else {
                sourceConfig = null;
              }
              Ad ad;
              if (imaAd != null) {
                AdWarningForwarder resolver = new AdWarningForwarder(adState);
                // w() selects the ad type: a linear ad carries duration and skip offset, while an
                // overlay ad takes its size from v() and k().
                if (imaAd.w()) {
                  String adId = imaAd.a();
                  int width = imaAd.u();
                  int height = imaAd.t();
                  double duration = imaAd.j();
                  // An l() of exactly -1.0 gives a null skip offset; any other value, such as 5.0,
                  // is passed on boxed.
                  Double skipOffset = imaAd.l() != -1.0 ? Double.valueOf(imaAd.l()) : null;
                  String sourceValue = sourceConfig != null ? sourceConfig.url : null;
                  String resolvedValue = ImaAdDataMapper.clickThroughUrl(imaAd, resolver);
                  DefaultImaAdData adData = ImaAdDataMapper.toAdData(imaAd, sourceConfig);
                  ad = new DefaultLinearAd(width, height, duration, adId, skipOffset, sourceValue, resolvedValue, adData, 8);
                } else {
                  String adId = imaAd.a();
                  int width = imaAd.v();
                  int height = imaAd.k();
                  String sourceValue = sourceConfig != null ? sourceConfig.url : null;
                  String resolvedValue = ImaAdDataMapper.clickThroughUrl(imaAd, resolver);
                  DefaultImaAdData adData = ImaAdDataMapper.toAdData(imaAd, sourceConfig);
                  ad = new DefaultOverlayAd(width, height, adId, sourceValue, resolvedValue, adData, 4);
                }
              } else {
                ad = null;
              }
              // The current item is read again, and only a non-null item gets the built ad, or
              // null when event.b was null.
              AdItemState playingBreak = adState.getCurrentAd();
              if (playingBreak != null) {
                playingBreak.setAd(ad);
              }

              InternalAdConfig adSource = adState.getAdSource();
              ImaUiType adUiType = adSource.imaConfig.preferredUiType;
              boolean canDisableUi;
              // A disabled UI depends on the ad's x(); the default UI needs nothing disabled.
              switch (adUiType) {
                case Disabled:
                  // With the Disabled preference and no IMA ad, canDisableUi is true and no
                  // warning follows; with an ad, it depends on x().
                  canDisableUi = imaAd == null || imaAd.x();
                  break;
                case Default:
                  canDisableUi = true;
                  break;
                default:
                  // Any ImaUiType other than Disabled or Default throws here, before any warning
                  // is emitted or the tracker is updated.
                  throw new NoWhenBranchMatchedException();
              }

              Iterable preferredUiElements = adSource.imaConfig.preferredUiElements;
              Object googlePreferredUiElements = null;
              if (preferredUiElements != null) {
                // The list is presized to the configuration's element count, or to 10 when the
                // configuration is not a Collection.
                ArrayList list = new ArrayList<>(IterablesKt.collectionSizeOrDefault(preferredUiElements, 10));
                for (ImaUiElement element : (Iterable<ImaUiElement>) preferredUiElements) {
                  list.add(ImaUiElementMapper.toGoogleUiElement(element));
                }
                // A set comparison ignores order and duplicates: preferred elements A, B, A become
                // {A, B} and match an ad offering {B, A}, but an ad offering {A, B, C} does not
                // match.
                googlePreferredUiElements = CollectionsKt.toSet(list);
              }
              boolean hasCorrectUiElements = true;
              // Without a preference or without an IMA ad, there is nothing to compare, and no
              // warning is emitted.
              if (googlePreferredUiElements != null && imaAd != null) {
                Set adUiElements = imaAd.p();
                hasCorrectUiElements = googlePreferredUiElements.equals(CollectionsKt.toSet(adUiElements));
              }

              EventEmitter2 eventEmitter = adState.getEventEmitter();
              // Both checks can fail on the same event, and then two separate warnings are
              // emitted.
              if (!canDisableUi) {
                eventEmitter.emit(new PlayerEvent.Warning(PlayerWarningCode.DisablingImaUiFailed, "It is not possible to disable the IMA UI for the current Ad, but the player was configured to disabling it if possible."));
              }

              if (!hasCorrectUiElements) {
                eventEmitter.emit(new PlayerEvent.Warning(PlayerWarningCode.ApplyingImaUiElementPreferenceFailed, "It is not possible to apply the preferred IMA UI elements."));
              }

              AdStateTracker tracker = adState.getAdBreakTracker();
              // These defaults are used when event.b is null.
              double adDuration = imaAd != null ? imaAd.j() : 0.0;
              double adSkipOffset = imaAd != null ? imaAd.l() : -1.0;
              AdItemState startedBreak = adState.getCurrentAd();
              // The lock keeps the counter check, its decrement and startAd together as one step
              // against other code that locks the tracker.
              synchronized (tracker) {
                // A pending fallback start consumes this event instead of starting the ad again.
                int fallbackCounter = tracker.fallbackAdStartCount;
                if (fallbackCounter > 0) {
                  // For example, a counter of 2 becomes 1 and the ad is not started again.
                  // startAd runs only when the counter is 0.
                  fallbackCounter--;
                  tracker.fallbackAdStartCount = fallbackCounter;
                  InternalLogger.log("decrement fallbackAdStarted counter: " + tracker.fallbackAdStartCount);
                } else {
                  tracker.startAd(adDuration, adSkipOffset, startedBreak);
                }
              }
              break;
            }

            case COMPLETED: {
              // The tracker receives the current item while its ad is still set; the ad is cleared
              // only after that.
              adState.getAdBreakTracker().finishAd(adState.getCurrentAd());
              AdItemState currentBreak = adState.getCurrentAd();
              if (currentBreak != null) {
                currentBreak.setAd(null);
              }
              break;
            }

            case SKIPPED: {
              // Same order as COMPLETED: skipAd gets the item before its ad is cleared.
              adState.getAdBreakTracker().skipAd(adState.getCurrentAd());
              AdItemState currentBreak = adState.getCurrentAd();
              if (currentBreak != null) {
                currentBreak.setAd(null);
              }
              break;
            }

            case CLICKED: {
              // The click is emitted straight through the tracker's emitter, and the tracker state
              // is left unchanged.
              AdStateTracker tracker = adState.getAdBreakTracker();
              // AdClicked carries the current ad's click-through URL, or null when no break or no ad is set.
              String clickedValue = null;
              AdItemState currentBreak = adState.getCurrentAd();
              if (currentBreak != null) {
                Ad currentAd = currentBreak.ad;
                if (currentAd != null) {
                  clickedValue = currentAd.getClickThroughUrl();
                }
              }
              tracker.eventEmitter.emit(new PlayerEvent.AdClicked(clickedValue));
              break;
            }

            case TAPPED: {
              // Without an ads manager for this sink's item, the pause or resume message is
              // skipped, but adPlaying still flips.
              com.google.ads.interactivemedia.v3.impl.d_2 player = adState.getImaPlayer(adBreak);

              // For example, when adPlaying is true a pause message is sent and adPlaying becomes
              // false; the next tap sends resume and sets it back to true.
              if (adState.getAdPlaying()) {
                if (player != null) {
                  player.e(JavaScriptMessage.MsgType.pause);
                }
              } else if (player != null) {
                player.e(JavaScriptMessage.MsgType.resume);
              }
              adState.setAdPlaying(!adState.getAdPlaying());
              break;
            }

            case RESUMED:
              adState.setAdPlaying(true);
              break;

            case PAUSED:
              adState.setAdPlaying(false);
              break;

            case ALL_ADS_COMPLETED:
              // Marks this sink's own item as DESTROYED, not the current one.
              adBreak.setStatus(AdState.DESTROYED);
              break;

            case MIDPOINT:
              // Each quartile event maps one to one to an AdQuartile emitted by the tracker; the
              // order of the calls follows the SDK.
              adState.getAdBreakTracker().emitAdQuartile(AdQuartile.MidPoint);
              break;

            case FIRST_QUARTILE:
              adState.getAdBreakTracker().emitAdQuartile(AdQuartile.FirstQuartile);
              break;

            case THIRD_QUARTILE:
              adState.getAdBreakTracker().emitAdQuartile(AdQuartile.ThirdQuartile);
              break;

            // Event types that are not listed are ignored.
            default:
              break;
          }
        }
        // The event path returns Unit whether or not the manager was released.
        return Unit.INSTANCE;
      }
      default:
        // Any non-zero handlerType, for example 1, takes this path.
        onAdError(value);
        return Unit.INSTANCE;
    }
  }

  /**
   * Builds the player's AdError from the x_2's AdError and, holding the tracker lock, sets the
   * tracker state to AdBreakState.AdBreak before emitting it. A released manager skips all of
   * this.
   */
  private void onAdError(Object value) {
    // A value that is not x_2 fails this cast with a ClassCastException.
    x_2 errorEvent = (x_2) value;
    if (!adState.getReleased()) {
      AdStateTracker tracker = adState.getAdBreakTracker();
      // Errors report this sink's own item for both the item and the break, not the current one.
      AdItem adItem = adBreak.adItem;
      AdError error = errorEvent.a;
      AdBreak currentAdBreak = adBreak.adBreak;
      PlayerEvent.AdError adError = new PlayerEvent.AdError(
          adItem,
          ShareMappings.adErrorCode(error.f),
          error.getMessage(),
          currentAdBreak);

      // State and emit happen under one lock, so other code that locks the tracker sees the new
      // state and the emitted error together.
      synchronized (tracker) {
        tracker.state = AdBreakState.AdBreak;
        tracker.eventEmitter.emit(adError);
      }
    }
  }
}
