/*
 * Builds and tears down the sources of one playlist. initialize must run once with the
 * PlaylistComponent: it turns the playlist config into sources, subscribes a one-shot error
 * handler for each, appends it, creates and binds its SourceBundle, and dispatches SourceAdded
 * with its index. dispose reverses this per source: it unsubscribes the handler, disposes the
 * bundle, clears the source's store state, releases the source, and dispatches Unloaded if it was
 * loaded, then SourceRemoved. Two maps keyed by source id link each source to its handler and
 * bundle between the two calls.
 */
package com.bitmovin.player.core.source

import com.bitmovin.player.api.event.PlayerEvent
import com.bitmovin.player.api.event.SourceEvent
import com.bitmovin.player.api.playlist.PlaylistConfig
import com.bitmovin.player.api.source.LoadingState
import app.render.SourceErrorHandler
import com.bitmovin.player.core.di.PlaylistComponent
import com.bitmovin.player.core.events.PlayerEventEmitter
import com.bitmovin.player.core.playback.toInternalSources
import com.bitmovin.player.core.state.PlayerAction
import com.bitmovin.player.core.state.SourceCommand
import com.bitmovin.player.core.state.SourceState
import com.bitmovin.player.core.state.StateStore2

internal class PlaylistSourceRegistry(
    val playerEventEmitter: PlayerEventEmitter,
    private val store: StateStore2,
    val playlistConfig: PlaylistConfig
): SourceRegistry {

    private var sources: List<PlaybackSource> = emptyList()
    private lateinit var playbackSessionComponent: PlaylistComponent
    /**
     * Keeps the exact handler instance per source id so dispose can unsubscribe it.
     */
    private val eventListeners: MutableMap<String, (SourceEvent.Error) -> Unit> = mutableMapOf()
    private val sourceBundles: MutableMap<String, SourceBundle> = mutableMapOf()

    override fun initialize(playbackSessionComponent: PlaylistComponent) {
        // A second call throws IllegalStateException, so each registry builds its sources only
        // once.
        check(!this::playbackSessionComponent.isInitialized) { "Source registry is already initialized" }
        this.playbackSessionComponent = playbackSessionComponent
        playlistConfig.toInternalSources().forEach { source ->
            val index = sources.lastIndex + 1
            check(this::playbackSessionComponent.isInitialized) { "Source registry is not initialized" }
            check(!source.isAttached) { "The source is already attached to a player" }

            val sourceErrorListener = SourceErrorHandler(source, this)
            eventListeners.put(source.id, sourceErrorListener)
            source.sourceEventEmitter.subscribeOnce(SourceEvent.Error::class, sourceErrorListener)

            // A new immutable list is built each time, so a list returned earlier by getSourceList
            // is not changed by later additions.
            sources = sources.toMutableList().apply { add(index, source) }.toList()

            // The bundle is created with the source's own emitter and bound before SourceAdded, so
            // SourceAdded listeners see isAttached as true.
            sourceBundles[source.id] = playbackSessionComponent
                .createSubcomponentFactory()
                .createSource(source.id, source.sourceEventEmitter)
                .a()
                .also { source.bind(it) }

            playerEventEmitter.dispatch(PlayerEvent.SourceAdded(source, index))
        }
    }

    override fun getSourceList(): List<PlaybackSource> {
        return sources
    }

    override fun dispose() {
        // The loop walks the list as it was at the start, because each removal below assigns a new
        // list to sources.
        for (source in sources) {
            check(this::playbackSessionComponent.isInitialized) { "Source registry is not initialized" }
            if (sources.contains(source).not()) {
                continue
            }

            eventListeners.remove(source.id)?.let {
                source.sourceEventEmitter.unsubscribeAll(it)
            }
            sourceBundles.remove(source.id)?.dispose()

            // Captured before release, because afterwards these fall back to false and Unloaded.
            val isActive = source.isActiveSource
            val loadingState = source.loadingState
            val sourceIndex = sources.indexOf(source)

            // The source is marked Unloaded, dropped from the player state, and only then is its
            // state removed from the store.
            store.dispatch(SourceCommand.SetLoadingState(source.id, LoadingState.Unloaded))
            store.dispatch(PlayerAction.RemoveSourceId(source.id))
            store.remove(source.id, SourceState::class)
            sources -= source
            source.release()

            // Sources that never left Unloaded emit no Unloaded event, only SourceRemoved.
            if (loadingState != LoadingState.Unloaded) {
                val unloaded = SourceEvent.Unloaded()
                source.sourceEventEmitter.dispatch(unloaded)
                // Only the active source forwards its unload to the player
                if (isActive) {
                    playerEventEmitter.dispatch(unloaded)
                }
            }
            playerEventEmitter.dispatch(PlayerEvent.SourceRemoved(source, sourceIndex))
        }
    }
}
