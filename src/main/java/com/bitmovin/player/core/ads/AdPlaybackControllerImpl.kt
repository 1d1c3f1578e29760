/*
 * Owns a separate advertising player instance and the components that load, schedule, play and
 * show ads on it, and tears them all down together in dispose. Ad playback is set up at
 * construction when the configured schedule is non-empty, or later by the first playAd. The
 * surface view, loader manager, player manager and scheduler are all built around that one ad
 * player. The surface view, the scheduler, and each loader or player that is an AdEventSource are
 * gathered as observers, and each receives every new ad view group. Until setup has run, and after
 * disposal, the control and query calls do nothing or return defaults.
 */
package com.bitmovin.player.core.ads

import android.content.Context
import com.bitmovin.player.api.PlayerConfig
import com.bitmovin.player.api.TweaksConfig
import com.bitmovin.player.api.advertising.AdItem
import com.bitmovin.player.api.advertising.AdSourceType
import com.bitmovin.player.api.event.PlayerEvent
import com.bitmovin.player.base.internal.util.ScopeProvider
import com.bitmovin.player.core.connection.ConnectionStates
import com.bitmovin.player.core.events.EventEmitter2
import com.bitmovin.player.core.playback.ForwardingPlayer
import com.bitmovin.player.core.playback.createPlayer
import com.bitmovin.player.core.playback3.TimeShiftSource
import com.bitmovin.player.core.state.StateStore2

internal class AdPlaybackControllerImpl(
        private val scopeProvider: ScopeProvider,
        private val context: Context,
        private val store: StateStore2,
        private val eventEmitter: EventEmitter2,
        private val playerConfig: PlayerConfig,
        private val timeService: TimeShiftSource,
        private val adPlaybackEventSender: AdEventListener,
        private val adViewGroupHolder: ViewGroupDelegates,
        private val advertisingFactory: AdManager
) : AdPlaybackController {

    /**
     * Set by dispose, and from then on isActive is false.
     */
    private var disposed = false
    /**
     * This is non-null once setup has finished, because it is assigned last in
     * initializeAdPlayback. The lateinit fields below are read only behind isActive, which checks
     * it.
     */
    private var player: ForwardingPlayer? = null
    private lateinit var adScheduler: AdScheduler
    private lateinit var adLoader: AdLoaderManager
    private lateinit var adPlayer: AdPlayerManager
    private lateinit var adViewHandler: AdSurfaceView
    /**
     * The newest observer comes first, because addObserver prepends.
     */
    private var observers: List<AdEventSource> = emptyList()
    /** A failed load is reported as AdError and marks the item failed (the ad players then skip it). */
    private val adLoaderErrorListener = AdErrorListener { adItemState, code, message, adConfig ->
        eventEmitter.emit(PlayerEvent.AdError(adItemState.adItem, code, message, adConfig))
        adItemState.setStatus(AdState.ERROR)
    }

    init {
        // Each new ad view group goes to every observer; before initialization there are none.
        adViewGroupHolder.viewGroupDelegate = { _, newGroup -> observers.forEach { it.setViewGroup(newGroup) } }
        // dispose removes these listeners with off, using the same function references.
        eventEmitter.addOnListener(PlayerEvent.AdBreakStarted::class, ::onAdBreakStarted)
        eventEmitter.addOnListener(PlayerEvent.AdBreakFinished::class, ::onAdBreakFinished)
        eventEmitter.addOnListener(PlayerEvent.PlaybackFinished::class, ::notifyAdBreakEnd)
        // A non-empty schedule sets up ad playback at once and queues each item whose state the
        // factory resolves. Items that map to null are dropped by mapNotNull.
        playerConfig.advertisingConfig.schedule.takeIf { it.isNotEmpty() }?.let { adItems ->
            initializeAdPlayback()
            adItems
                    .mapNotNull { advertisingFactory.getAdItemState(it) }
                    .forEach { adScheduler.addAd(it) }
        }
    }

    override fun dispose() {
        adViewGroupHolder.viewGroupDelegate = null
        eventEmitter.off(::onAdBreakStarted)
        eventEmitter.off(::onAdBreakFinished)
        eventEmitter.off(::notifyAdBreakEnd)

        // The components exist only if setup ran, while the factory is disposed either way.
        if (isActive()) {
            adLoader.release()
            adScheduler.apply {
                release()
                clearAds()
            }
            adPlayer.release()
            // The ad player is destroyed after the managers built on it have been released.
            player?.destroy()
            player = null
            adViewHandler.dispose()
            observers = emptyList()
        }

        advertisingFactory.dispose()
        disposed = true
    }

    override fun isLoaded(): Boolean {
        // This is true only when setup has run and the scheduler holds a pending ad.
        return isActive() && adScheduler.hasPendingAd
    }

    override fun stop() {
        if (!isActive()) return
        // Stopping skips the current ad rather than pausing it.
        adPlayer.skipAd()
    }

    override fun playAd(item: AdItem) {
        // The first call builds the components, and later calls return early through the isActive
        // check.
        initializeAdPlayback()
        // Items whose state the factory cannot resolve are ignored.
        advertisingFactory.getAdItemState(item)?.let { adScheduler.addAd(it) }
    }

    override fun unmute() {
        player?.unmute()
    }

    override fun mute() {
        player?.mute()
    }

    override fun setVolume(i: Int) {
        player?.setVolume(i)
    }

    override fun isAdActive(): Boolean {
        return isActive() && adPlayer.hasActivePlayer()
    }

    override fun isPaused(): Boolean {
        return player?.isPaused ?: false
    }

    override fun isPlaying(): Boolean {
        return player?.isPlaying ?: false
    }

    override fun pause() {
        if (!isActive()) return
        adPlayer.pause()
    }

    override fun play() {
        if (!isActive()) return
        adPlayer.play()
        // After resuming, the scheduler re-checks its ads against the playback time held in the
        // store.
        adScheduler.updateAds(store.getStore().playbackTime.value)
    }

    // Delegate component interface

    override fun getCurrentTime(): Double {
        // This returns 0.0 when there is no ad player, either before setup or after disposal.
        return player?.currentTime ?: 0.0
    }

    override fun getDuration(): Double {
        // This returns -1.0 when there is no ad player, which keeps it apart from a real zero
        // duration.
        return player?.duration ?: -1.0
    }

    // Initialization

    private fun isActive(): Boolean {
        // This is true from the end of setup until dispose.
        return !disposed && player != null
    }

    /**
     * Initializes the ad playback components, if not done before.
     */
    private fun initializeAdPlayback() {
        if (isActive()) return

        // The ad instance gets a fresh config that carries only the software-decoding preference
        // taken from the main tweaks.
        val tweaksConfig = TweaksConfig(preferSoftwareDecodingForAds = playerConfig.tweaksConfig.preferSoftwareDecodingForAds)
        val config = PlayerConfig(tweaksConfig = tweaksConfig)
        // Volume and mute are copied from the stored player state, so the ad starts at the same
        // level. For example, a stored volume of 40 that is muted gives an ad player at 40 that is
        // muted.
        val player = ForwardingPlayer(createPlayer(context, config, isAdvertisingInstance = true)).apply {
            val stateVolume = store.getPlayerState().volume.value
            setVolume(stateVolume.value)
            if (stateVolume.muted) {
                mute()
            }
        }
        // Set up ad surface view
        adViewHandler = AdSurfaceView(context, player, adViewGroupHolder.viewGroup).also {
            addObserver(it)
        }
        // Set up ad loader
        @Suppress("UNCHECKED_CAST")
        adLoader = AdLoaderManager(
                (advertisingFactory.getActiveAds(player) as Map<AdSourceType, AdLoader>).also { loaders -> loaders.values.filterIsInstance<AdEventSource>().forEach { addObserver(it) } },
                eventEmitter
        ).apply {
            // Load failures reach adLoaderErrorListener, which emits AdError and marks the item
            // failed.
            errorListener = adLoaderErrorListener
        }
        // Set up ad player
        @Suppress("UNCHECKED_CAST")
        adPlayer = AdPlayerManager(
                (advertisingFactory.getAdsByType(player) as Map<AdSourceType, AdPlayer>).also { players -> players.values.filterIsInstance<AdEventSource>().forEach { addObserver(it) } },
                eventEmitter
        )
        // Set up ad scheduler
        adScheduler = AdScheduler(
                store,
                eventEmitter,
                scopeProvider,
                playerConfig,
                timeService,
                adLoader,
                adPlayer,
                adViewGroupHolder.viewGroup,
        ).also { addObserver(it) }
        // Set up ad playback event sender
        player.addVideoAdPlayerCallback(adPlaybackEventSender)
        eventEmitter.emit(PlayerEvent.Info("Initialize ad playback components"))
        // Because this is assigned last, isActive stays false until every lateinit component above
        // has been set.
        this.player = player
    }

    /**
     * Registers an observer of ad events.
     */
    fun addObserver(observer: AdEventSource) {
        // Prepending puts the latest observer first, and duplicates are not checked.
        observers = listOf(observer).plus(observers)
    }

    private fun onAdBreakStarted(event: PlayerEvent.AdBreakStarted) {
        // The ad surface shows itself when the ad plays (AdPlaybackListener); nothing to do here.
    }

    private fun onAdBreakFinished(event: PlayerEvent.AdBreakFinished) {
        // The ad surface hides itself when the break ends (AdPlaybackListener).
    }

    private fun notifyAdBreakEnd(event: PlayerEvent.PlaybackFinished) {
        // After dispose the event is ignored.
        if (!disposed) {
            val state = store.getPlayerState()
            val isConnectedOrConnecting = ConnectionStates.isConnectedOrConnecting(state.connectionState.value)
            // End-of-break callbacks fire only when offline or when discardAdsWhileCasting is set;
            // otherwise they are left to the connected flow.
            if (!isConnectedOrConnecting || playerConfig.tweaksConfig.discardAdsWhileCasting) {
                // With no ad player, nothing is notified.
                player?.videoAdPlayerCallbacks?.forEach { it.onAdBreakFinished() }
            }
        }
    }
}
