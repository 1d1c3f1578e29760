/*
 * Builds one subscriber for subtitles and one for audio, each given this object. It registers them
 * for the receiver's available-subtitle and available-audio events at construction. dispose
 * unregisters both.
 */
package com.bitmovin.player.core.cast

import com.bitmovin.player.base.internal.Disposable
import com.bitmovin.player.core.state.StateStore2
import com.bitmovin.player.event.PrivateCastEvent
import listeners.CastAudioSubscriber
import listeners.CastSubtitlesSubscriber

/**
 * Subscribes to the available subtitle and audio track events coming from the cast receiver
 */
internal class CastTrackSubscriber(internal val store: StateStore2,
                                   private val castMessagingService: CastPlayerController) : Disposable {

    /**
     * Held in fields because unsubscribeClass needs the same instances that were passed to
     * subscribeClass.
     */
    private val subtitlesSubscriber = CastSubtitlesSubscriber(this)
    private val audioSubscriber = CastAudioSubscriber(this)

    init {
        castMessagingService.subscribeClass(PrivateCastEvent.GetAvailableSubtitles::class, subtitlesSubscriber)
        castMessagingService.subscribeClass(PrivateCastEvent.GetAvailableAudio::class, audioSubscriber)
    }

    override fun dispose() {
        castMessagingService.unsubscribeClass(audioSubscriber)
        castMessagingService.unsubscribeClass(subtitlesSubscriber)
    }
}
