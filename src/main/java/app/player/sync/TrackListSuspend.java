package app.player.sync;

import com.bitmovin.player.api.media.subtitle.SubtitleTrack;
import com.bitmovin.player.core.source2.CombinedPeriodId;
import com.bitmovin.player.core.source2.MediaUid;
import com.bitmovin.player.core.source2.MediaUidKt;

import com.google.android.gms.internal.cast.p1_2;

import collections.CollectionsKt;
import kotlin.collections.EmptyList;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.Unit;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function5;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Combines four inputs (and the continuation) into the tracks for the first map key that
 * matches filter. Any tracks whose id is in the selected set are removed.
 */
public final class TrackListSuspend extends SuspendLambda implements Function5<Object, Object, Object, Object, Object, Object> {
    public MediaUid filter;
    public Set selected;
    public List tracks;
    public Map trackMap;

    public TrackListSuspend(Continuation continuation) {
        super(5, continuation);
    }

    /**
     * Takes the active period, the side-loaded tracks, the manifest tracks per period and the
     * denylist, in the order the combined flows give them. Each call gets a fresh instance, so the
     * arguments of separate calls never share fields.
     */
    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4, Object obj5) {
        TrackListSuspend trackListSuspend = new TrackListSuspend((Continuation) obj5);
        trackListSuspend.filter = (MediaUid) obj;
        trackListSuspend.tracks = (List) obj2;
        trackListSuspend.trackMap = (Map) obj3;
        trackListSuspend.selected = (Set) obj4;
        return trackListSuspend.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if obj carries a failure result, before any field is read.
        p1_2.H(obj);
        MediaUid mediaUid = this.filter;
        List list = (List) this.tracks;
        Map map = (Map) this.trackMap;
        Set set = this.selected;
        Iterator it = map.keySet().iterator();
        // Find the first key that matches the filter, or null if none does.
        while (true) {
            if (!it.hasNext()) {
                obj = null;
                break;
            }
            obj = it.next();
            if (MediaUidKt.matches((CombinedPeriodId) obj, mediaUid)) {
                break;
            }
        }
        // A null key (no match) or a key with no entry both fall back to the empty list, so the
        // result is never null.
        List list3 = (List) map.get((CombinedPeriodId) obj);
        if (list3 == null) {
            list3 = EmptyList.INSTANCE;
        }
        // The matched tracks followed by the list, less the tracks whose id is in the selected set.
        List result = new ArrayList();
        for (Object track : CollectionsKt.t0(list3, list)) {
            if (!set.contains(((SubtitleTrack) track).id)) {
                result.add(track);
            }
        }
        return result;
    }
}
