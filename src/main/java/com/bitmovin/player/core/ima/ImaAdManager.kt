/*
 * Coordinates IMA ad playback alongside content. Items passed to enqueue wait in a queue, and
 * playNextAd takes them one at a time into currentAd. From there each item is either started
 * through playAd, held until its status changes, or dropped. While an item is pending or loading,
 * content is paused through the player store. finishAdBreak clears the current item, reports the
 * break end once under the tracker lock, and then takes the next item or resumes content. Flows
 * and IMA setup run on the manager's own scope, which release cancels before marking every held
 * item destroyed.
 */
package com.bitmovin.player.core.ima

import android.os.Handler
import android.os.Looper
import android.view.ViewGroup
import ads2.AdBreakCompleteCallback
import imaevents.AdBreakState
import ads2.AdEventSink
import ads2.PlayListener
import ads2.PlaybackFinishedListener
import ads2.initIma
import com.bitmovin.player.api.PlayerConfig
import com.bitmovin.player.api.deficiency.PlayerWarningCode
import com.bitmovin.player.api.event.PlayerEvent
import com.bitmovin.player.base.internal.logging.InternalLogger
import com.bitmovin.player.base.internal.util.ScopeProvider
import com.bitmovin.player.core.ads.AdEventSource
import com.bitmovin.player.core.ads.AdItemState
import com.bitmovin.player.core.ads.AdPlayer
import com.bitmovin.player.core.ads.AdState
import com.bitmovin.player.core.ads.AdStatusUtils
import com.bitmovin.player.core.ads.InternalAdConfig
import com.bitmovin.player.core.ads2.AdOffsetSeeker
import com.bitmovin.player.core.connection.ConnectionStates
import com.bitmovin.player.core.events.EventEmitter2
import com.bitmovin.player.core.internal.ThreadingUtil
import com.bitmovin.player.core.playback.ForwardingPlayer
import com.bitmovin.player.core.playback3.TimeShiftSource
import com.bitmovin.player.core.source.PlaybackService
import com.bitmovin.player.core.state.StateStore2
import com.bitmovin.player.core.state.pause
import com.bitmovin.player.core.state.play
import com.google.ads.interactivemedia.v3.impl.JavaScriptMessage.MsgType
import com.google.ads.interactivemedia.v3.impl.e0_2
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import java.util.concurrent.LinkedBlockingQueue

/** The IMA request logger (created on first use). */
private val imaRequestLogger get() = ImaRequestLoggerHolder.lazyLogger.value as ip.a_2

internal class ImaAdManager(
    val forwardingPlayer: ForwardingPlayer,
    val playerStore: StateStore2,
    val scopeProvider: ScopeProvider,
    val eventEmitter: EventEmitter2,
    val playerConfig: PlayerConfig,
    val adSource: InternalAdConfig,
    val timeProvider: TimeShiftSource,
    val adEventDispatcher: PlaybackService,
    val adBreakTracker: AdStateTracker,
    val adItemResolver: ImaAdEventRelayProvider,
    val imaAdFactory: AdsLoaderStore,
) : AdPlayer, AdEventSource {

    /**
     * Told about each item in playAd just before its start is posted; when null, no one is told.
     */
    var breakListener: AdLoadListener? = null

    /**
     * Cancelled by release, which also ends the flow collection begun in loadAd and the initIma
     * coroutine.
     */
    val scope = scopeProvider.createScope("ImaPlayer")

    /**
     * playAd posts the start message through this handler so it runs on the main thread.
     */
    val mainHandler = Handler(Looper.getMainLooper())

    /**
     * First-in, first-out: enqueue adds, playNextAd polls one item per call, and release drains
     * it.
     */
    val adQueue = LinkedBlockingQueue<AdItemState>()
    /**
     * Non-null while an item is in progress; playNextAd does nothing until this is cleared again.
     */
    var currentAd: AdItemState? = null

    var adPendingStart = false
    /**
     * While true, resumeContent does not restart content.
     */
    var stopped = false
    var released = false
    /**
     * finishAdBreak checks the tracker, and may emit AdBreakFinished, only while this is true; it
     * resets it first.
     */
    var adBreakActive = false
    /**
     * Set by checkCuePoints when a cue point has been passed; it counts as pending work, so
     * content is not resumed while it is true.
     */
    var resumeRequested = false
    // when false, content is not resumed after the current ad break
    var resumeAllowed = true
    /** Set when the ad player started an ad outside a tracked IMA break (FallbackAdTracker). */
    var fallbackAdStarted = false
    /** Whether the current IMA ad plays (started or resumed) rather than being paused. */
    var adPlaying = false

    /**
     * One shared listener, added to items that are still NOT_LOADED or LOADING, so the manager
     * learns when their status changes.
     */
    val adCallbacks = AdItemStateListener(this)

    // Kept, so release() takes off the same listeners.
    private val playListener = PlayListener(this)
    private val playbackFinishedListener = PlaybackFinishedListener(this)

    /**
     * The same listener instances are later passed to off in release; the IMA setup runs on the
     * manager's scope.
     */
    init {
        eventEmitter.on(PlayerEvent.Play::class, playListener)
        eventEmitter.on(PlayerEvent.PlaybackFinished::class, playbackFinishedListener)

        scope.launch { initIma(this@ImaAdManager) }
    }

    /**
     * Terminal items are only logged. LOADED items start their flow collection before being
     * queued. playNextAd returns at once if another item is current.
     */
    override fun enqueue(itemState: AdItemState) {
        // broken ads are immediately discarded and not played, scheduled ads are played later
        if (AdStatusUtils.isTerminal(itemState.status)) {
            val logMessage = "ad is not played because it has an error or is already destroyed: $itemState"
            InternalLogger.log(logMessage)
            return
        }

        if (itemState.status == AdState.LOADED) {
            loadAd(itemState)
        }

        adQueue.add(itemState)

        playNextAd()
    }

    /**
     * No-op without a current item or without a player for it; for a linear ad the item's ad
     * reference is cleared after the skip message.
     */
    override fun skipAd() {
        currentAd?.let { adItemState ->
            getImaPlayer(adItemState)?.let { imaPlayer ->
                imaPlayer.e(MsgType.skip)
                if (adItemState.ad?.isLinear == true) {
                    adItemState.ad = null
                }
            }
        }
    }

    /**
     * The seek runs first, while currentAd is still set, and adBreak is read before it is cleared,
     * so the emitted event still carries the break.
     */
    fun finishAdBreak() {
        currentAd?.let { AdOffsetSeeker.seekToAdOffset(it, playerStore, timeProvider, adEventDispatcher, AdBreakCompleteCallback(this)) }

        val adBreak = currentAd?.adBreak
        currentAd?.adBreak = null
        currentAd = null

        if (adBreakActive) {
            adBreakActive = false

            // Checking and resetting the state under the tracker lock makes AdBreakFinished fire
            // only if the state was not already None.
            synchronized(adBreakTracker) {
                if (adBreakTracker.state != AdBreakState.None) {
                    adBreakTracker.state = AdBreakState.None
                    adBreakTracker.eventEmitter.emit(PlayerEvent.AdBreakFinished(adBreak))
                }
            }
        }

        forwardingPlayer.videoAdPlayerCallbacks.forEach { listener ->
            listener.onAdBreakFinished()
        }

        // A blocked resume applies to one break only: the flag is set back to true so the next
        // break resumes normally.
        if (resumeAllowed) {
            playNextAd()

            // playNextAd may have set a new current item, and a passed cue point leaves
            // resumeRequested set; either one keeps content paused.
            if (!hasPendingWork()) {
                resumeContent()
            }
        } else {
            val logMessage = "Resume after ad was prevented."
            imaRequestLogger.info(logMessage)
            resumeAllowed = true
        }
    }

    /**
     * Null for a null item; otherwise whatever the factory's getLoader returns for it.
     */
    fun getImaPlayer(currentAd: AdItemState?): e0_2? {
        return currentAd?.let { imaAdFactory.getLoader(it) }
    }

    /**
     * Only a change between having and not having a group counts. Example: an item loaded with a
     * group, then null here, gives true != false, so it is discarded with an AdDiscarded warning.
     * A swap from one non-null group to another keeps the ad.
     */
    override fun setViewGroup(adViewGroup: ViewGroup?) {
        currentAd?.let {
            if (it.hasAdViewGroup != (adViewGroup != null)) {
                discardAdBreak()
                val message =
                    "Discarding current ad because the ad view group changed since the ad was loaded."
                val warningMessage = PlayerEvent.Warning(
                    code = PlayerWarningCode.AdDiscarded,
                    message = message,
                )
                eventEmitter.emit(warningMessage)
            }
        }
    }

    /**
     * Returns silently with no current item or player, and does not clear currentAd; playNextAd
     * clears it itself after calling this.
     */
    fun discardAdBreak() {
        val adItem = currentAd ?: return
        val imaPlayer = getImaPlayer(currentAd) ?: return

        if (AdsListUtils.isEmptyCompanionList(imaPlayer)) {
            imaPlayer.b()
        } else {
            imaPlayer.e(MsgType.discardAdBreak)
        }

        if (adItem.ad?.isLinear == true) {
            adItem.ad = null
        }

        val message = "The IMA ad break ${adItem.adItem} was discarded."
        imaRequestLogger.info(message)
        eventEmitter.emit(
            PlayerEvent.Info(
                message = message,
            ),
        )
    }

    /**
     * Two coroutines bind the item's relay event and state flows to sinks for this item; they run
     * until the scope is cancelled.
     */
    fun loadAd(itemState: AdItemState) {
        val adItemSource = adItemResolver.getEventRelay(itemState.adItem)
        // The item's IMA ad events and ad errors, each collected on its own coroutine.
        scope.launch { adItemSource.eventFlow().collect(AdEventSink(this@ImaAdManager, itemState, 0)) }
        scope.launch { adItemSource.stateFlow().collect(AdEventSink(this@ImaAdManager, itemState, 1)) }
    }

    /**
     * Without a player for the item, nothing is notified or started.
     */
    fun playAd(itemState: AdItemState) {
        val currentAdInner = getImaPlayer(itemState) ?: return
        breakListener?.onAdItemChanged(itemState)

        // Starts the ads manager's break on the main thread.
        ThreadingUtil.runOnHandler(mainHandler) { currentAdInner.e(MsgType.start) }
    }

    fun resumeContent() {
        if (!stopped) {
            playerStore.play(eventEmitter)
        }
    }

    /**
     * While casting with discardAdsWhileCasting set, each recursive call discards one more polled
     * item, so the whole queue is emptied.
     */
    fun playNextAd() {
        if (currentAd != null) {
            return
        }

        if (adQueue.peek() == null) {
            return
        }
        val polledAd = adQueue.poll() ?: return
        currentAd = polledAd

        if (ConnectionStates.isConnectedOrConnecting(playerStore.getConnectionStore().connectionState.value) &&
            adSource.discardAdsWhileCasting
        ) {
            discardAdBreak()
            currentAd = null
            playNextAd()
            return
        }

        val adPlayer = getImaPlayer(currentAd)

        when (polledAd.status) {
            AdState.LOADED -> {
                // A LOADED item pauses content only when its companion list is empty or a replay
                // was asked for; checkCuePoints then decides whether it starts.
                if (AdsListUtils.isEmptyCompanionList(adPlayer) || polledAd.replayRequested) {
                    playerStore.pause(eventEmitter, false)
                }
                checkCuePoints()
            }
            // Content stays paused until adCallbacks sees the item's status change.
            AdState.NOT_LOADED,
            AdState.LOADING -> {
                currentAd?.addStatusListener(adCallbacks)
                playerStore.pause(eventEmitter, false)
            }
            // Unusable items are dropped and the next one is tried right away.
            AdState.BROKEN,
            AdState.DESTROYED -> {
                currentAd = null
                playNextAd()
            }
            else -> {
                val message = "playNextAd: The ad's current status is not explicitly handled: ${polledAd.status}"
                InternalLogger.log(message)
                imaRequestLogger.error(message)
            }
        }
    }

    /**
     * Replays and items with an empty companion list start at once; others start only if no cue
     * point has been passed yet.
     */
    fun checkCuePoints() {
        val adItem = currentAd ?: return
        val adPlayer = getImaPlayer(adItem)

        if (AdsListUtils.isEmptyCompanionList(adPlayer)) {
            playAd(adItem)
            return
        }

        if (adItem.replayRequested) {
            adItem.replayRequested = false
            playAd(adItem)
            return
        }

        val currentPosition = playerStore.getStore().playbackTime.value
        val videoDuration = timeProvider.getDuration().takeIf { it != 1.0 } ?: 0.0

        // negative cue points stand for the end of the content
        val postRollOffset = getImaPlayer(currentAd)?.m?.let { cuePoints ->
            cuePoints.any { (if (it < 0.0f) videoDuration.toFloat() else it) <= currentPosition }
        } ?: false

        // With resumeContentOnFinish true, resumeRequested becomes false. currentAd is cleared
        // without calling playNextAd, so queued items wait.
        if (postRollOffset) {
            resumeRequested = !adItem.resumeContentOnFinish
            adItem.resumeContentOnFinish = false
            currentAd = null
            return
        }

        // The item is dropped without being re-queued, and the next one is taken.
        currentAd = null
        playNextAd()
    }

    /**
     * Sends pause to the current item's player; does nothing without one.
     */
    override fun pause() {
        currentAd?.let {
            getImaPlayer(it)?.e(MsgType.pause); Unit
        }
    }

    override fun play() {
        currentAd?.let {
            getImaPlayer(it)?.e(MsgType.resume); Unit
        }
    }

    /**
     * Listeners are removed and the scope cancelled before items are marked DESTROYED. currentAd
     * itself stays set.
     */
    override fun release() {
        released = true
        eventEmitter.off(playListener)
        eventEmitter.off(playbackFinishedListener)
        scope.cancel()
        currentAd?.setStatus(AdState.DESTROYED)

        while (adQueue.peek() != null) {
            val adItem = adQueue.poll()
            adItem?.setStatus(AdState.DESTROYED)
        }
    }

    override fun hasActivePlayer(): Boolean = hasPendingWork()

    /**
     * hasActivePlayer reports the same result: true while a resume is requested, an item is
     * current, or items are queued.
     */
    fun hasPendingWork(): Boolean {
        return resumeRequested || currentAd != null || adQueue.isNotEmpty()
    }
}
