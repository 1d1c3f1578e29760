/*
 * Suspend lambda with four arguments. Given a MediaUid, a map of track data keyed by
 * CombinedPeriodId and a map of selections keyed the same way, it returns a Pair holding the track
 * data and the selection for the first period id that matches the uid. invoke copies the three
 * inputs into a fresh instance for each call and runs invokeSuspend at once, which returns the
 * Pair without suspending.
 */
package app.playback;

import collections.RequestOptions;

import com.bitmovin.player.core.source2.CombinedPeriodId;
import com.bitmovin.player.core.source2.MediaUid;
import com.bitmovin.player.core.source2.MediaUidKt;
import com.google.android.gms.internal.cast.p1_2;

import kotlin.coroutines.Continuation;

import kotlin.jvm.functions.Function4;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import java.util.Iterator;
import java.util.Map;

import kotlin.Pair;
import kotlin.Unit;

import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class TrackStateResolver extends SuspendLambda implements Function4<Object, Object, Object, Object, Object> {
    /**
     * invoke sets these on each new instance: sourceState from the first argument, trackLists from
     * the second and selectedTracks from the third.
     */
    public Map selectedTracks;
    public MediaUid sourceState;
    public Map trackLists;

    public TrackStateResolver(Continuation continuation) {
        super(4, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        // A new instance per call keeps each call's inputs in its own fields. The fourth argument
        // is the caller's continuation.
        TrackStateResolver trackStateResolver = new TrackStateResolver((Continuation) obj4);
        trackStateResolver.sourceState = (MediaUid) obj;
        trackStateResolver.trackLists = (Map) obj2;
        trackStateResolver.selectedTracks = (Map) obj3;
        return trackStateResolver.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        p1_2.H(obj);
        MediaUid mediaUid = this.sourceState;
        Map tempTrackListMap = this.trackLists;
        Map tempLevelMap = this.selectedTracks;
        // The first key that matches the active period wins, in the map's iteration order.
        Iterator iterator = tempTrackListMap.keySet().iterator();
        Object match = null;
        while (true) {
            if (!iterator.hasNext()) {
                break;
            }
            Object next = iterator.next();
            // Each key is cast to CombinedPeriodId, so a key of any other type throws. With keys
            // p1 and p2 where only p2 matches, p2 is chosen.
            if (MediaUidKt.matches((CombinedPeriodId) next, mediaUid)) {
                match = next;
                break;
            }
        }
        CombinedPeriodId combinedPeriodId = (CombinedPeriodId) match;
        Object map = tempTrackListMap.get(combinedPeriodId);
        // The track data falls back to the empty map whenever get returns null, including when no
        // key matched. The selection half gets no fallback and can be null.
        if (map == null) {
            map = RequestOptions.EMPTY_MAP;
        }
        return new Pair(map, tempLevelMap.get(combinedPeriodId));
    }
}
