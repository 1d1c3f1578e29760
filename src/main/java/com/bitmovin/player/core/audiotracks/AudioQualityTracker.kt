/*
 * Keeps the audio events of a source in step with its audio selection. Construction launches a
 * coroutine in the tracker's own scope that collects the store's connection-state flow through a
 * QualityCollectionJob given this tracker. emitQualityChanges compares two audio selections and
 * emits track and quality events. dispose cancels the scope, which ends that collection.
 */
package com.bitmovin.player.core.audiotracks

import app.playback.QualityCollectionJob
import com.bitmovin.player.api.event.SourceEvent
import com.bitmovin.player.base.internal.Disposable
import com.bitmovin.player.base.internal.util.ScopeProvider
import com.bitmovin.player.core.audio.AudioSelection
import com.bitmovin.player.core.audio.resolveAudioQuality
import com.bitmovin.player.core.events.SourceEventEmitter2
import com.bitmovin.player.core.state.SourceStore2
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

internal class AudioQualityTracker(
    scopeProvider: ScopeProvider,
    val store: SourceStore2,
    val eventEmitter: SourceEventEmitter2,
) : Disposable {

    /**
     * The scope is owned by this tracker; dispose cancels it, which stops the coroutine launched
     * in init.
     */
    val scope = scopeProvider.createScope(null)

    var trackJob: Job? = null
    var qualityJob: Job? = null

    var currentQuality: AudioSelection? = null

    init {
        // Collection starts as soon as the tracker is built, with no separate start call.
        scope.launch { collectQualities() }
    }

    fun emitQualityChanges(previousQuality: AudioSelection?, currentQuality: AudioSelection?) {
        // When the tracks differ, both track events are emitted with the same pair,
        // AudioTrackChanged first; a null selection counts as a null track.
        if (previousQuality?.audioTrack != currentQuality?.audioTrack) {
            eventEmitter.emit(SourceEvent.AudioTrackChanged(previousQuality?.audioTrack, currentQuality?.audioTrack))
            eventEmitter.emit(SourceEvent.AudioChanged(previousQuality?.audioTrack, currentQuality?.audioTrack))
        }

        // Qualities are compared after resolveAudioQuality. For example, the same track with a
        // different resolved quality emits only AudioQualityChanged.
        if (previousQuality?.let { resolveAudioQuality(it) } != currentQuality?.let {
                resolveAudioQuality(it)
            }
        ) {
            eventEmitter.emit(
                SourceEvent.AudioQualityChanged(
                    previousQuality?.let { resolveAudioQuality(it) },
                    currentQuality?.let { resolveAudioQuality(it) }
                )
            )
        }
    }

    private suspend fun collectQualities() {
        // Each connection state picks the local audio selection or the remote audio track.
        store.playerState.connectionState.flow.collect(QualityCollectionJob(this, 0))
    }

    override fun dispose() {
        scope.cancel()
    }
}
