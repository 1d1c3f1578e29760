package app.playback

import com.bitmovin.player.core.audiotracks.d_2
import kotlinx.coroutines.CoroutineScope

class ThreeFlowCollector(private val source: d_2) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Nothing reaches the collector until all three flows have emitted at least once.
        kotlinx.coroutines.flow.combine(source.f.b().e.a(), source.f.b().k.a(), source.f.b().o.a(), ChannelMapper()).collect(AudioTrackCollector(source, 1))
    }
}
