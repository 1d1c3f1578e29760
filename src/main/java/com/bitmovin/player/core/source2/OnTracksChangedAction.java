/*
 * Coroutine body run when the tracks of one period change. It forwards the selector result's
 * tracks to the aggregator's track translator. On the first run for a given aggregator, it also
 * marks the source loaded and dispatches a SetActivePeriodId command. create copies the captured
 * aggregator, period id and selector result into a fresh instance for each continuation, and
 * invokeSuspend returns its result without ever suspending.
 */
package com.bitmovin.player.core.source2;

import com.bitmovin.media3.common.Tracks;
import com.bitmovin.media3.exoplayer.trackselection.TrackSelectorResult;
import com.bitmovin.player.core.source3.TrackChangeObserver;
import com.bitmovin.player.core.state.SourceCommand;
import com.google.android.gms.internal.cast.p1_2;

public final class OnTracksChangedAction extends fn.h_2 implements ln.p_2<Object, Object, Object> {
    public final CombinedPeriodId source;
    public final TrackSelectorResult selectorResult;
    public final MediaSourceStateAggregator owner;

    public OnTracksChangedAction(MediaSourceStateAggregator mediaSourceStateAggregator, CombinedPeriodId combinedPeriodId, TrackSelectorResult trackSelectorResult, dn.d_2 continuation) {
        super(2, continuation);
        this.owner = mediaSourceStateAggregator;
        this.source = combinedPeriodId;
        this.selectorResult = trackSelectorResult;
    }

    @Override
    public final dn.d_2 create(Object obj, dn.d_2 continuation) {
        return new OnTracksChangedAction(this.owner, this.source, this.selectorResult, continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((OnTracksChangedAction) create((wn.b0_2) coroutineScope, (dn.d_2) continuation)).invokeSuspend(zm.v_2.a);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object coroutine_suspended = en.a_2.COROUTINE_SUSPENDED;
        p1_2.H(result);
        TrackChangeObserver mediaTrackTranslator = this.owner.mediaTrackTranslator;
        Tracks tracks = this.selectorResult.tracks;
        ci.c.q(tracks, "tracks");
        // Runs on every track change, before the loaded check, so later changes still reach the
        // translator.
        mediaTrackTranslator.onTracksChanged(this.source, tracks);
        MediaSourceStateAggregator mediaSourceStateAggregator = this.owner;
        // isSourceLoaded lives on the aggregator and is shared by all its track change runs, so
        // only the first run that gets here dispatches.
        if (!mediaSourceStateAggregator.isSourceLoaded) {
            mediaSourceStateAggregator.isSourceLoaded = true;
            // The active period is the playlist part of the combined id, paired with the
            // aggregator's own source id.
            mediaSourceStateAggregator.store.dispatch(new SourceCommand.SetActivePeriodId(mediaSourceStateAggregator.sourceId, this.source.playlist));
        }
        return zm.v_2.a;
    }
}
