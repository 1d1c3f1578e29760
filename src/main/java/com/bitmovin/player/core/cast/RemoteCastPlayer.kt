/*
 * Sends playback commands to the cast receiver: each command normalises its value and posts the
 * remote call to the main handler. Every command except seekTo first checks the disposal flag.
 * Event subscription is delegated to the session manager, whose playerState also decides whether
 * time shifting is allowed. dispose resets the session manager's state and then blocks the later
 * guarded commands.
 */
package com.bitmovin.player.core.cast

import android.os.Handler
import com.bitmovin.player.core.events.EventEmitter2
import com.bitmovin.player.core.events.EventHandler
import com.bitmovin.player.core.events.EventSubscriber
import com.bitmovin.player.core.internal.ThreadingUtil
import com.bitmovin.player.core.source.ManifestSources
import com.bitmovin.player.core.source.PlaybackSource
import com.bitmovin.player.core.util.MediaTimeUtils.secondsToMillis
import com.bitmovin.player.core.util.TimeUnitKt.millisToSeconds
import com.bitmovin.player.event.PrivateCastEvent
import com.google.android.gms.cast.framework.CastContext
import kotlin.reflect.KClass

internal class RemoteCastPlayer(private val castContext: CastContext,
                                private val mainHandler: Handler,
                                private val eventEmitter: EventEmitter2,
                                private val sourceProvider: ManifestSources,
                                private val cafStateConverter: CastSessionManager,
                                private val castSourcesMapper: CastPlayerApi) : CastPlayerController, EventSubscriber<PrivateCastEvent> {
    private var isDisposed = false

    override fun dispose() {
        cafStateConverter.resetState()
        isDisposed = true
    }

    override fun seekTo(source: PlaybackSource?, position: Double) {
        val seekTime = if (0.0 > position) 0.0 else position //Restrict seek time to a minimum of 0.0
        // For example, -3.0 becomes 0.0 and 12.5 stays 12.5; the value is then converted to
        // milliseconds before the call is posted.
        val seekTimeMillis = secondsToMillis(seekTime)
        ThreadingUtil.runOn(mainHandler) { seekRemoteMedia(castContext, castSourcesMapper, source, seekTimeMillis) }
    }

    override fun setAudio(id: String) {
        if (isDisposed) {
            return
        }

        // The predicate picks which kind of remote track the id is matched against; setSubtitle
        // below uses the subtitle predicate instead.
        ThreadingUtil.runOn(mainHandler) { selectRemoteTrack(castContext, ::isRemoteAudioTrack, id) }
    }

    override fun setPlaybackSpeed(value: Float) {
        if (isDisposed) {
            return
        }

        ThreadingUtil.runOn(mainHandler) { setRemotePlaybackRate(castContext, value) }
    }

    override fun setSubtitle(id: String) {
        if (isDisposed) {
            return
        }

        ThreadingUtil.runOn(mainHandler) { selectRemoteTrack(castContext, ::isRemoteSubtitleTrack, id) }
    }

    override fun timeShift(value: Double) {
        if (isDisposed) {
            return
        }

        // Time shifting is only sent while the session state marks the stream as live; otherwise
        // the call is dropped.
        if (!cafStateConverter.playerState.isLive) {
            return
        }

        // Positive values are absolute (UNIX) times: turn them into an offset from now that never passes the live edge.
        val seekTime = if (value > 0.0) {
            // Example: a value 30 s before now gives -30, which is sent as is. A value 5 s ahead
            // gives +5, which is clamped to 0. A value of -20 or 0.0 skips this branch and is sent
            // unchanged.
            val timeshiftDelta = value - millisToSeconds(System.currentTimeMillis())
            if (timeshiftDelta > 0) 0.0 else timeshiftDelta
        } else {
            value
        }

        ThreadingUtil.runOn(mainHandler) { timeShiftRemote(castContext, seekTime) }
    }

    /**
     * Subscription and dispatch are forwarded to the session manager, which passes them on to its
     * cast event bus.
     */
    override fun <E : PrivateCastEvent> subscribeClass(clazz: KClass<E>, subscriber: (E) -> Unit) = cafStateConverter.subscribeClass(clazz, subscriber)

    override fun <E : PrivateCastEvent> unsubscribeClass(subscriber: (E) -> Unit) = cafStateConverter.unsubscribeClass(subscriber)

    override fun subscribe(subscriber: EventHandler<*>) = cafStateConverter.subscribe(subscriber)

    override fun subscribeWithClass(targetClass: Class<out PrivateCastEvent>, eventListener: EventHandler<*>) = cafStateConverter.subscribeWithClass(targetClass, eventListener)

    override fun dispatchCastEvent(event: PrivateCastEvent) = cafStateConverter.dispatchCastEvent(event)
}
