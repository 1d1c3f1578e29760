/*
 * Coroutine body run after a track selection. It searches the periods that are keys of the store's
 * available-audio map for one whose uid matches the selection key. If one matches, it hands the
 * selections and that period id to the aggregator's track selection translator. When none matches,
 * the selections are dropped without any error or dispatch, and the body never suspends.
 */
package com.bitmovin.player.core.source2;

import com.bitmovin.media3.exoplayer.trackselection.ExoTrackSelection;
import com.google.android.gms.internal.cast.p1_2;

import java.util.Iterator;
import java.util.Map;

public final class TrackSelectionAction extends fn.h_2 implements ln.p_2<Object, Object, Object> {
    public final ExoTrackSelection[] selections;
    public final Object trackKey;

    public final MediaSourceStateAggregator owner;

    public TrackSelectionAction(MediaSourceStateAggregator mediaSourceStateAggregator, ExoTrackSelection[] exoTrackSelectionArr, Object obj, dn.d_2 continuation) {
        super(2, continuation);
        this.owner = mediaSourceStateAggregator;
        this.selections = exoTrackSelectionArr;
        this.trackKey = obj;
    }

    @Override
    public final dn.d_2 create(Object obj, dn.d_2 continuation) {
        return new TrackSelectionAction(this.owner, this.selections, this.trackKey, continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((TrackSelectionAction) create((wn.b0_2) coroutineScope, (dn.d_2) continuation)).invokeSuspend(zm.v_2.a);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object obj;
        Object coroutine_suspended = en.a_2.COROUTINE_SUSPENDED;
        p1_2.H(result);
        // Look for the known period whose uid matches the selection's key
        Iterator it = ((Map) this.owner.store.getSourceState().availableAudio.getValue()).keySet().iterator();
        while (true) {
            if (it.hasNext()) {
                obj = it.next();
                CombinedPeriodId combinedPeriodId = (CombinedPeriodId) obj;
                // The key is converted again on each iteration; the first match ends the loop, so
                // the map's iteration order decides between periods that match the same key.
                if (MediaUidKt.matchesUid(combinedPeriodId, MediaUid.Factory.from(trackKey))) {
                    break;
                }
            } else {
                obj = null;
                break;
            }
        }
        CombinedPeriodId combinedPeriodId2 = (CombinedPeriodId) obj;
        if (combinedPeriodId2 != null) {
            this.owner.trackSelectionTranslator.onTracksSelected(this.selections, combinedPeriodId2);
        }
        return zm.v_2.a;
    }
}
