package app.audio;

import com.bitmovin.player.api.media.audio.quality.AudioQuality;
import com.bitmovin.player.core.source2.s_2;
import com.bitmovin.player.core.source2.z_2;
import com.bitmovin.player.core.state.u_2;

import java.util.Iterator;
import java.util.Map;

import zm.v_2;

import flow.i_2;

public final class AudioQualityCollector implements i_2 {
    public final com.bitmovin.player.core.z0.d_2 this$0;

    public AudioQualityCollector(com.bitmovin.player.core.z0.d_2 audioQualityStore) {
        this.this$0 = audioQualityStore;
    }

    @Override
    public final Object emit(Object obj, dn.d_2 continuation) {
        AudioQuality audioQuality = (AudioQuality) obj;
        com.bitmovin.player.core.z0.d_2 audioQualityStore = this.this$0;
        // Only the first period that matches the current one is handled; the method returns after
        // it, even when nothing is dispatched.
        Iterator it = ((Map) audioQualityStore.s.b().o.getValue()).keySet().iterator();
        while (true) {
            if (!it.hasNext()) {
                break;
            }
            Object next = it.next();
            if (z_2.a((s_2) next, (com.bitmovin.player.core.h0.y_2) audioQualityStore.s.b().e.getValue())) {
                s_2 periodId = (s_2) next;
                if (periodId != null) {
                    com.bitmovin.player.core.o.a_2 audioSelection = (com.bitmovin.player.core.o.a_2) ((Map) audioQualityStore.s.b().o.getValue()).get(periodId);
                    if (audioSelection != null) {
                        // A match with the store's fixed quality value is always dispatched and
                        // its flag is passed on to the action.
                        boolean areEqual = ci.c.g(audioQuality, com.bitmovin.player.core.z0.a_2.q1);
                        // Any other quality is dispatched only when it equals the selection's
                        // current quality and the selection's flag is set.
                        boolean qualityMatches = ci.c.g(audioQuality, audioSelection.b) && audioSelection.c_3;
                        if (areEqual || qualityMatches) {
                            audioQualityStore.s.a(new u_2.v_2(audioQualityStore.f, periodId, audioSelection.a, audioSelection.b, areEqual));
                        }
                    }
                }
                return v_2.a;
            }
        }
        return v_2.a;
    }
}
