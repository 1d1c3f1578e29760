package com.bitmovin.player.core.sync

import com.bitmovin.player.api.event.PlayerEvent
import com.bitmovin.player.base.internal.util.ScopeProvider
import com.bitmovin.player.core.events.EventEmitter2
import com.bitmovin.player.core.exoplayer.PlaybackEngine
import com.bitmovin.player.core.playback2.PlayheadMove
import com.bitmovin.player.core.source.ManifestSources
import com.bitmovin.player.core.source.PlaybackSource
import com.bitmovin.player.core.state.StateStore2
import com.bitmovin.player.core.util.TimeSynchronizable
import com.bitmovin.player.core.util.TimeUnitKt
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.takeWhile
import kotlinx.coroutines.launch
import player.bridge.t_2

internal class SourceSyncController(
    scopeProvider: ScopeProvider,
    private val sourceProvider: ManifestSources,
    private val store: StateStore2,
    private val eventEmitter: EventEmitter2,
    private val exoPlayer: PlaybackEngine
) : MetadataService {

    private val scope = scopeProvider.createScope(null)

    private val playerListener = MetadataForwarder(scopeProvider, sourceProvider, store, eventEmitter, exoPlayer)

    /**
     * The schedules' listener: each scheduled metadata that playback reaches (called with its start
     * time and its holder) is emitted as a Metadata event.
     */
    private val metadataListener = t_2<Any?, Any?, Unit> { _, event ->
        val holder = event as MetadataHolder
        eventEmitter.emit(PlayerEvent.Metadata(holder.metadata, holder.type))
    }

    /**
     * Gates advance(): false while a seek is settling or after a controller-driven seek, so time
     * events don't push the synchronizer meanwhile.
     */
    private var isSourceEnabled = true

    init {
        exoPlayer.addPlayerListener(playerListener)
        exoPlayer.addMetadataCallback(playerListener)
        // Hook up the synchronizer of the source active at construction; later sources are hooked
        // in onPlaylistTransition.
        activeSourceController?.also {
            it.setListener(metadataListener)
            it.enable()
        }

        eventEmitter.on(PlayerEvent.PlaylistTransition::class, ::onPlaylistTransition)
        eventEmitter.on(PlayerEvent.Playing::class, ::advance)
        eventEmitter.on(PlayerEvent.TimeShifted::class, ::advance)
        eventEmitter.on(PlayerEvent.TimeShift::class, ::advance)
        eventEmitter.on(PlayerEvent.Seeked::class, ::advance)
        eventEmitter.on(PlayerEvent.Seek::class, ::onAfterSeek)
        eventEmitter.on(PlayerEvent.PlaybackFinished::class, ::onAfterSeek)
        eventEmitter.on(PlayerEvent.TimeChanged::class, ::advance)
    }

    /**
     * The synchronizer of the active source, if any.
     */
    val activeSourceController: TimeSynchronizable<*>?
        get() = sourceProvider.alternateSources?.metadataSchedule

    override fun dispose() {
        playerListener.dispose()

        // Cancelling the scope also stops any pending wait started by onAfterSeek.
        scope.cancel()

        exoPlayer.removePlayerListener(playerListener)
        exoPlayer.removeMetadataCallback(playerListener)
        eventEmitter.off(::onPlaylistTransition)
        // One off call per registration of advance, matching the five on calls in init.
        eventEmitter.off(::advance)
        eventEmitter.off(::advance)
        eventEmitter.off(::advance)
        eventEmitter.off(::advance)
        // Seek and PlaybackFinished were both registered with onAfterSeek, so it is removed twice.
        eventEmitter.off(::onAfterSeek)
        eventEmitter.off(::onAfterSeek)
        eventEmitter.off(::advance)
    }

    private fun advance(@Suppress("UNUSED_PARAMETER") ignored: PlayerEvent) {
        if (isSourceEnabled) {
            activeSourceController?.setCurrentTime(TimeUnitKt.secondsToMicros(store.playbackState.currentTime.value))
        }
    }

    private fun onAfterSeek(@Suppress("UNUSED_PARAMETER") ignored: PlayerEvent) {
        activeSourceController?.disable()
        isSourceEnabled = false
        // Re-enable synchronization once the seek has settled.
        scope.launch {
            // Suspends while the playhead move is a seek, so sync resumes only after the seek
            // settles; disposing the scope cancels this wait and leaves sync disabled.
            store.store.playheadMove.flow.takeWhile { it is PlayheadMove.Seek }.collect()
            activeSourceController?.enable()
            isSourceEnabled = true
        }
    }

    fun seekTo(position: Double?) {
        // Moves the active synchronizer to the position (seconds), firing what it covers; advance()
        // stays off until later events re-enable it.
        isSourceEnabled = false
        if (position == null) {
            activeSourceController?.enable()
        } else {
            activeSourceController?.enable()
            activeSourceController?.advanceTo(TimeUnitKt.secondsToMicros(position))
        }
    }

    fun disableSync() {
        activeSourceController?.disable()
    }

    private fun onPlaylistTransition(event: PlayerEvent.PlaylistTransition) {
        // Unhook the old one, hook the new one
        val oldSourceController = (event.from as PlaybackSource).metadataSchedule
        val activeSourceController = (event.to as PlaybackSource).metadataSchedule

        // Detach and reset the outgoing synchronizer first so it can no longer emit metadata on
        // this player.
        oldSourceController?.apply {
            setListener(null)
            reset()
        }

        activeSourceController?.apply {
            setListener(metadataListener)
            enable()
        }

        isSourceEnabled = true
        // Start times recorded for the previous source must not be used as fallbacks for metadata
        // of the new one.
        playerListener.ongoingMetadata.clear()
    }
}
