package app.player.sync;

import com.bitmovin.player.core.source2.s_2;
import com.bitmovin.player.core.source2.y_2;
import com.bitmovin.player.core.source2.z_2;

import com.google.android.gms.internal.cast.p1_2;

import collections.CollectionsKt;
import kotlin.collections.EmptyList;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function5;

import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Combines five inputs (the receiver plus four fields) into the tracks for the first map key that
 * matches filter. Any tracks in the selected set are removed.
 */
public final class TrackListSuspend extends SuspendLambda implements Function5 {
    public y_2 filter;
    public Set selected;
    public List tracks;
    public Map trackMap;

    public TrackListSuspend(Continuation continuation) {
        super(5, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if obj carries a failure result, before any field is read.
        p1_2.H(obj);
        y_2 mediaUid = this.filter;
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
            if (z_2.a((s_2) obj, mediaUid)) {
                break;
            }
        }
        // A null key (no match) or a key with no entry both fall back to the empty list, so the
        // result is never null.
        List list3 = (List) map.get((s_2) obj);
        if (list3 == null) {
            list3 = EmptyList.INSTANCE;
        }
        // Calls t0 with the matched tracks and the list, then passes the result and the selected
        // set to s0.
        return CollectionsKt.s0(CollectionsKt.t0(list3, list), set);
    }
}
