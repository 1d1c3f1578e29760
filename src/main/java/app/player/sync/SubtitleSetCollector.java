package app.player.sync;

import com.bitmovin.player.api.media.Track;
import com.bitmovin.player.api.media.subtitle.SubtitleTrack;
import com.bitmovin.player.core.subtitle.CastPlayerStateObserver;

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

    public final CastPlayerStateObserver player;
    public final int variant;

    public SubtitleSetCollector(CastPlayerStateObserver castPlayerStateObserver, int i) {
        this.variant = i;
        this.player = castPlayerStateObserver;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        Unit unit = Unit.INSTANCE;
        int i6 = this.variant;
        CastPlayerStateObserver castPlayerStateObserver = this.player;
        switch (i6) {
            case 0:
                Track subtitleTrack = (SubtitleTrack) obj;
                // Skips setSubtitle when the track equals the one the receiver reported last, which
                // avoids resending an unchanged selection. Null is compared too, and a null track
                // clears the subtitle by sending null.
                if (!Intrinsics.g(subtitleTrack, castPlayerStateObserver.getCurrentSubtitle())) {
                    String subtitleTrack2 = subtitleTrack != null ? subtitleTrack.id : null;
                    castPlayerStateObserver.getCastMessagingService().setSubtitle(subtitleTrack2);
                }
                return unit;
            default:
                String str = (String) obj;
                // Only one source collection runs at a time: the previous job is cancelled before a
                // new one is launched for the new source id.
                Job playerStateJob = castPlayerStateObserver.getSourceJob();
                if (playerStateJob != null) {
                    playerStateJob.cancel(null);
                }

                SourceCollectCoroutine source = new SourceCollectCoroutine(castPlayerStateObserver, str);
                castPlayerStateObserver.setSourceJob(CoroutineLauncher.launch(castPlayerStateObserver.getScope(), null, 0, source, 3));
                return unit;
        }
    }
}
