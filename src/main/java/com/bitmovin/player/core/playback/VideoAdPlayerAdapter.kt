/*
 * Adapts a ForwardingPlayer to IMA's VideoAdPlayer. loadAd records the ad media and loads its URL,
 * playAd and pauseAd forward to the player, and stopAd forgets the media and pauses. The player's
 * finish and error events are relayed to every registered callback, but only while a media is
 * current. getAdProgress reports not ready until both a media and a positive duration exist.
 */
package com.bitmovin.player.core.playback

import com.bitmovin.player.api.event.PlayerEvent
import com.bitmovin.player.core.util.MediaTimeUtils
import com.google.ads.interactivemedia.v3.api.player.AdMediaInfo
import com.google.ads.interactivemedia.v3.api.player.VideoAdPlayer
import com.google.ads.interactivemedia.v3.api.player.VideoProgressUpdate
import java.util.concurrent.CopyOnWriteArrayList

/**
 * The ad player that the IMA ad display container is given: the player instance that plays the
 * ads (made anew for each IMA ads loader manager). The SDK's ads manager loads, plays, pauses and
 * stops the ad's media file in it, reads the ad's progress from it, and hears from its callbacks
 * when the media ended or failed.
 */
internal class VideoAdPlayerAdapter(
    val player: ForwardingPlayer,
) : VideoAdPlayer {
    /**
     * Copy-on-write, so a callback added or removed while events are being relayed does not
     * disturb the loop, which iterates over a snapshot.
     */
    private val callbacks = CopyOnWriteArrayList<VideoAdPlayer.VideoAdPlayerCallback>()
    /**
     * The ad media being played: set by loadAd, cleared by stopAd, and null before the first load.
     */
    private var current: AdMediaInfo? = null

    /**
     * The listeners are attached once, for the adapter's lifetime; they report only while current
     * is non-null.
     */
    init {
        player.addListener(PlayerEvent.PlaybackFinished::class) { current?.let { media -> callbacks.forEach { it.onEnded(media) } } }
        player.addErrorListener(PlayerEvent.Error::class.java) { current?.let { media -> callbacks.forEach { it.onError(media) } } }
    }

    override fun loadAd(adMediaInfo: AdMediaInfo) {
        // Set before loading, so a finish or error event that follows the load refers to this
        // media.
        current = adMediaInfo
        player.loadUrl(adMediaInfo.url)
    }

    override fun playAd(adMediaInfo: AdMediaInfo) {
        // The argument is not checked: the player plays whatever loadAd last loaded.
        player.play()
    }

    override fun pauseAd(adMediaInfo: AdMediaInfo) {
        player.pause()
    }

    override fun stopAd(adMediaInfo: AdMediaInfo) {
        // Cleared before pausing, so a later finish or error is not reported for the stopped ad,
        // and progress reads as not ready.
        current = null
        player.pause()
    }

    override fun getAdProgress(): VideoProgressUpdate {
        val duration = player.duration
        // The duration is -1 (or 0) until the ad's media file is loaded.
        if (current == null || duration <= 0) return VideoProgressUpdate.VIDEO_TIME_NOT_READY
        // Both values are converted from the player's seconds to milliseconds through
        // secondsToMillis before they reach IMA.
        return VideoProgressUpdate(MediaTimeUtils.secondsToMillis(player.currentTime), MediaTimeUtils.secondsToMillis(duration))
    }

    override fun addCallback(callback: VideoAdPlayer.VideoAdPlayerCallback) {
        callbacks.add(callback)
    }

    override fun removeCallback(callback: VideoAdPlayer.VideoAdPlayerCallback) {
        callbacks.remove(callback)
    }
}
