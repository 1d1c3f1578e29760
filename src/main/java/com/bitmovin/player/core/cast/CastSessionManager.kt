/*
 * Keeps listeners attached to the cast session's remote media client and holds the latest
 * PlayerState mapped from its media status. Listeners are attached once at construction, posted to
 * the main handler, and again on every public CastStarted event. CastStopped replaces the state
 * with a fresh PlayerState and resets the media observer. The cast event subscription methods all
 * forward to the cast event bus. dispose marks the object disposed, drops its public handlers and
 * detaches the listeners on the main handler.
 */
package com.bitmovin.player.core.cast

import android.os.Handler
import app.cast2.PositionListener
import com.bitmovin.player.api.deficiency.PlayerWarningCode
import com.bitmovin.player.api.event.PlayerEvent
import com.bitmovin.player.api.media.audio.AudioTrack
import com.bitmovin.player.api.media.subtitle.SubtitleTrack
import com.bitmovin.player.base.internal.Disposable
import com.bitmovin.player.casting.PlayerState
import com.bitmovin.player.core.events.CastEventBus
import com.bitmovin.player.core.events.EventEmitter2
import com.bitmovin.player.core.events.EventHandler
import com.bitmovin.player.core.events.EventSubscriber
import com.bitmovin.player.core.internal.ThreadingUtil
import com.bitmovin.player.event.PrivateCastEvent
import kotlin.reflect.KClass

internal class CastSessionManager(
        @JvmField val castContext: com.google.android.gms.cast.framework.CastContext,
        @JvmField val playlistStateAggregator: CastMediaObserver,
        @JvmField val eventEmitter: CastEventBus,
        @JvmField val publicEventEmitter: EventEmitter2,
        private val mainHandler: Handler) : Disposable, EventSubscriber<PrivateCastEvent> {
    /**
     * attachListeners reads this flag so that an attach that runs after dispose does nothing.
     */
    @JvmField
    var isDisposed = false
    /**
     * Replaced as a whole, never changed in place, by resetState and updatePlayerState.
     */
    var playerState = PlayerState()
    private val mediaClientListener = PositionListener(this)
    private val remoteMediaCallback = RemoteMediaClientCallback(this)

    init {
        publicEventEmitter.on(PlayerEvent.CastStarted::class, ::onCastStarted)
        publicEventEmitter.on(PlayerEvent.CastStopped::class, ::onCastStopped)

        // The Cast framework expects remote media client calls on the main thread, so the first
        // attach is handed to mainHandler.
        ThreadingUtil.runOn(mainHandler) { attachListeners(this) }
    }

    private fun onCastStarted(@Suppress("UNUSED_PARAMETER") event: PlayerEvent.CastStarted) {
        attachListeners(this)
    }

    private fun onCastStopped(@Suppress("UNUSED_PARAMETER") event: PlayerEvent.CastStopped) {
        resetState()
    }

    /**
     * Also called from RemoteCastPlayer.dispose. The observer reset runs in the same synchronized
     * block as the state swap.
     */
    fun resetState() {
        synchronized(playerState) {
            playerState = PlayerState()
            playlistStateAggregator.reset()
        }
    }

    override fun dispose() {
        isDisposed = true
        publicEventEmitter.off(::onCastStarted)
        publicEventEmitter.off(::onCastStopped)

        // If there is no media session at that point, nothing is detached.
        ThreadingUtil.runOn(mainHandler) { CastSessionKt.getMediaSession(castContext)?.let { it.removeProgressListener(mediaClientListener); it.unregisterCallback(remoteMediaCallback) } }
    }

    /**
     * All cast event subscription and dispatch below is delegated unchanged to the cast event bus.
     */
    override fun <E : PrivateCastEvent> subscribeClass(eventClass: KClass<E>, action: (E) -> Unit) = eventEmitter.subscribeClass(eventClass, action)

    override fun <E : PrivateCastEvent> unsubscribeClass(action: (E) -> Unit) = eventEmitter.unsubscribeClass(action)

    override fun subscribe(eventListener: EventHandler<*>) = eventEmitter.subscribe(eventListener)

    override fun subscribeWithClass(eventClass: Class<out PrivateCastEvent>, eventListener: EventHandler<*>) = eventEmitter.subscribeWithClass(eventClass, eventListener)

    override fun dispatchCastEvent(event: PrivateCastEvent) = eventEmitter.dispatchCastEvent(event)

    companion object {
        @JvmStatic
        fun attachListeners(that: CastSessionManager) {
            if (that.isDisposed) {
                return
            }

            // Without a session a General warning is emitted, nothing is attached and the observer
            // is not told about any client.
            val mediaClient = CastSessionKt.getMediaSession(that.castContext) ?: run {
                that.publicEventEmitter.emit(PlayerEvent.Warning(PlayerWarningCode.General, "Could not attach listeners to remote media client."))
                return
            }
            // Remove any earlier registration first so each listener is attached only once
            with(mediaClient) {
                removeProgressListener(that.mediaClientListener)
                unregisterCallback(that.remoteMediaCallback)
                // The progress listener is asked for updates every 500 ms.
                addProgressListener(that.mediaClientListener, 500L)
                registerCallback(that.remoteMediaCallback)
            }
            // Lets the observer read the client's current queue item, for example so
            // CastItemTracker can update its current item id.
            that.playlistStateAggregator.onMediaSessionChanged(mediaClient)
        }

        // JvmOverloads gives Java callers overloads that leave out trailing defaults. The new
        // state is built by PlayerStateMapper from the previous state, the client's media status
        // and the optional time and tracks.
        @JvmStatic
        @JvmOverloads
        fun updatePlayerState(that: CastSessionManager,
                              mediaClient: com.google.android.gms.cast.framework.media.RemoteMediaClient,
                              newTime: Double? = null,
                              subtitlesTrack: SubtitleTrack? = null,
                              audioTrack: AudioTrack? = null) {
            synchronized(that.playerState) {
                val mediaInfo = mediaClient.mediaStatus
                that.playerState = PlayerStateMapper.updatePlayerState(that.playerState, mediaInfo, subtitlesTrack, audioTrack, newTime)
            }
        }
    }
}
