/*
 * Keeps a small state machine for the ad break (None, AdBreak, Ad) and turns each transition into
 * a player event sent through the emitter. startAd opens a break first when none is open. Quartile
 * and finish events are dropped unless an ad is playing. Finishing or skipping an ad returns the
 * state to AdBreak. The synchronized methods lock on the tracker itself, and FallbackAdTracker
 * also takes that lock to read the state and the fallback counter together.
 */
package com.bitmovin.player.core.ima;

import imaevents.AdBreakState;

import com.bitmovin.player.api.advertising.AdBreak;
import com.bitmovin.player.api.advertising.AdQuartile;
import com.bitmovin.player.api.advertising.AdSourceType;
import com.bitmovin.player.api.event.PlayerEvent;
import com.bitmovin.player.core.ads.AdItemState;
import com.bitmovin.player.core.events.EventEmitter2;
import com.bitmovin.player.core.playback3.TimeShiftSource;

public class AdStateTracker {
    public int fallbackAdStartCount;
    public final EventEmitter2 eventEmitter;
    /**
     * Starts as None, and no method here sets it back to None, so only the first startAd opens a
     * break.
     */
    public AdBreakState state;
    public final TimeShiftSource player;

    public AdStateTracker(EventEmitter2 eventEmitter2, TimeShiftSource timeShiftSource) {
        this.eventEmitter = eventEmitter2;
        this.player = timeShiftSource;
        this.state = AdBreakState.None;
    }

    public final void startAd(double d, double d2, AdItemState adItemState) {
        Double d3;
        if (this.state == AdBreakState.None) {
            startAdBreak(adItemState != null ? adItemState.adBreak : null);
        }
        this.state = AdBreakState.Ad;
        // With no item state the tracker still moves into the Ad state, but no AdStarted event is
        // emitted.
        if (adItemState == null) {
            return;
        }
        Double duration = this.player.getDuration();
        // XOR with true negates the check, so a duration of -1 counts as unknown and becomes null.
        if ((duration.doubleValue() == -1.0d) ^ true) {
            d3 = duration;
        } else {
            d3 = null;
        }
        // The offset is taken from the item state using the known duration, or 0.0 when the
        // duration was -1. For example, getDuration() returning -1 leads to getOffsetOrZero(0.0).
        this.eventEmitter.emit(new PlayerEvent.AdStarted(AdSourceType.Ima, null, 0, d, adItemState.getOffsetOrZero(d3 != null ? d3.doubleValue() : 0.0d), adItemState.adItem.position, d2, adItemState.ad));
    }

    public final synchronized void emitAdQuartile(AdQuartile adQuartile) {
        // Quartiles that arrive outside a playing ad are dropped.
        if (this.state != AdBreakState.Ad) {
            return;
        }
        this.eventEmitter.emit(new PlayerEvent.AdQuartile(adQuartile));
    }

    public final synchronized void finishAd(AdItemState adItemState) {
        if (this.state != AdBreakState.Ad) {
            return;
        }
        // Returning to AdBreak means that a repeated finishAd for the same ad emits nothing.
        this.state = AdBreakState.AdBreak;
        this.eventEmitter.emit(new PlayerEvent.AdFinished(adItemState != null ? adItemState.ad : null));
    }

    public final synchronized void startAdBreak(AdBreak adBreak) {
        this.state = AdBreakState.AdBreak;
        this.eventEmitter.emit(new PlayerEvent.AdBreakStarted(adBreak));
    }

    public final synchronized void skipAd(AdItemState adItemState) {
        // Unlike finishAd, a skip does not check the Ad state, so it emits AdSkipped even when no
        // ad is playing.
        this.state = AdBreakState.AdBreak;
        this.eventEmitter.emit(new PlayerEvent.AdSkipped(adItemState != null ? adItemState.ad : null));
    }
}
