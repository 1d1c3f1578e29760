package app.player.sync;

import com.bitmovin.player.api.media.Track;
import com.bitmovin.player.api.media.subtitle.SubtitleTrack;
import com.bitmovin.player.core.subtitle.o;

import kotlinx.coroutines.Job;

import kotlinx.coroutines.flow.FlowCollector;

import ci.Intrinsics;

import kotlin.coroutines.Continuation;

import coroutines.CoroutineLauncher;

import kotlin.Unit;

/**
 * Collects into a cast observer. Variant 0 takes the selected subtitle track, and any other value
 * takes a source string.
 */
public final class SubtitleSetCollector implements FlowCollector {

    public final o player;
    public final int variant;

    public SubtitleSetCollector(o castPlayerStateObserver, int i) {
        this.variant = i;
        this.player = castPlayerStateObserver;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        Unit unit = Unit.INSTANCE;
        int i6 = this.variant;
        o castPlayerStateObserver = this.player;
        switch (i6) {
            case 0:
                Track subtitleTrack = (SubtitleTrack) obj;
                // Skips setSubtitle when the track equals f0, which avoids resending an unchanged
                // selection. Null is compared too, and a null track clears the subtitle by sending
                // null.
                if (!Intrinsics.g(subtitleTrack, castPlayerStateObserver.f0)) {
                    String subtitleTrack2 = subtitleTrack != null ? subtitleTrack.id : null;
                    castPlayerStateObserver.s.setSubtitle(subtitleTrack2);
                }
                return unit;
            default:
                String str = (String) obj;
                // Only one source collection runs at a time: the previous t0 job is cancelled
                // before a new one is launched for the new string.
                Job playerStateJob = castPlayerStateObserver.t0;
                if (playerStateJob != null) {
                    playerStateJob.cancel(null);
                }

                SourceCollectCoroutine source = new SourceCollectCoroutine(castPlayerStateObserver, str, null);
                castPlayerStateObserver.t0 = CoroutineLauncher.launch(castPlayerStateObserver.A, null, 0, source, 3);
                return unit;
        }
    }
}
