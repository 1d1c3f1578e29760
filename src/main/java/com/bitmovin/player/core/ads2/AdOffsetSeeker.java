/*
 * Moves playback past the content an ad replaces, using the ad item's replaceContentDuration as
 * the distance, then runs the callback. When that value is missing or not above zero, nothing
 * happens, not even the callback. The callback runs in both branches, even when no seek is made.
 */
package com.bitmovin.player.core.ads2;

import com.bitmovin.player.api.advertising.AdItem;
import com.bitmovin.player.core.ads.AdItemState;
import com.bitmovin.player.core.playback3.TimeShiftSource;
import com.bitmovin.player.core.source.PlaybackService;
import com.bitmovin.player.core.state.StateStore2;

import kotlin.jvm.functions.Function0;

public final class AdOffsetSeeker {
    public static final void seekToAdOffset(AdItemState adItemState, StateStore2 store, TimeShiftSource timeService, PlaybackService playbackService, Function0<?> callback) {
        ci.c.r(store, "store");
        ci.c.r(timeService, "timeService");
        ci.c.r(playbackService, "playbackService");
        AdItem adItem = adItemState.adItem;
        Double offset = null;
        if (adItem != null) {
            offset = adItem.replaceContentDuration;
        }
        if (offset != null && !(offset.doubleValue() <= 0.0d)) {
            if (playbackService.isLive()) {
                double timeShift = timeService.getTimeShift();
                double newTimeShift = offset.doubleValue() + timeShift;
                // For live streams the new shift is capped at 0: a shift of -30 plus 10 prepares
                // at -20, while a shift of -30 plus 40 prepares at 0.
                playbackService.prepareAt(!(newTimeShift > 0.0d) ? newTimeShift : 0.0d, false);
            } else {
                double offsetSeconds = adItemState.getOffsetOrZero(timeService.getDuration());
                double newCurrentTime = offset.doubleValue() + offsetSeconds;
                // Only seeks forward: an ad at 60 that replaces 15 gives 75, and the seek is
                // skipped if currentTime is already 80.
                if (newCurrentTime > ((Number) store.getStore().currentTime.getValue()).doubleValue()) {
                    playbackService.seekTo(newCurrentTime, false);
                }
            }
            callback.invoke();
        }
    }
}
