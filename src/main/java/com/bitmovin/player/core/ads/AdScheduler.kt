/*
 * Keeps a list of ad item states sorted by start time and decides, against the content time, when
 * each one should load and when it is handed to the ad player. Five player-event handlers are
 * registered in init and removed in release. Most of the work happens in updateAds: it stops early
 * while a cast connection is up, re-sorts when the known duration changes, starts loading items
 * within their preload window, and then either enqueues due items or only records hasPendingAd.
 * addAd and refreshAdsFromStore call updateAds with flags taken from the store's playback state.
 */
package com.bitmovin.player.core.ads

import android.view.ViewGroup
import com.bitmovin.player.api.PlayerConfig
import com.bitmovin.player.api.advertising.AdSourceType
import com.bitmovin.player.api.event.PlayerEvent
import com.bitmovin.player.base.internal.util.ScopeProvider
import com.bitmovin.player.core.connection.ConnectionStates
import com.bitmovin.player.core.events.EventEmitter2
import com.bitmovin.player.core.playback2.PlaybackStateKt
import com.bitmovin.player.core.playback3.TimeShiftSource
import com.bitmovin.player.core.state.StateStore2
import handlers.AdItemListener
import handlers.AdStartTimeComparator
import kotlinx.coroutines.cancel
import player.bridge.PlayHandler
import player.bridge.PlaybackFinishedHandler
import player.bridge.PlaylistTransitionHandler
import player.bridge.RenderFirstFrameHandler
import player.bridge.TimeChangedHandler
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Responsible for scheduling ads and notifying listeners.
 *
 * Listens to playback source position change events to handle scheduling and presentation
 * of advertisements.
 */
class AdScheduler(
    private val store: StateStore2,
    private val eventEmitter: EventEmitter2,
    provider: ScopeProvider,
    private val config: PlayerConfig,
    private val contentSource: TimeShiftSource,
    private val scheduler: AdLoader,
    adRenderer: AdPlayer,
    viewGroup: ViewGroup?,
) : AdEventSource {

    private val adRenderer: AdPlayer = adRenderer

    /**
     * A copy-on-write list lets the forEach loops in updateAds remove items safely, because each
     * loop walks a snapshot and the removals only show on later passes.
     */
    private val scheduledItems = CopyOnWriteArrayList<AdItemState>()
    /**
     * The ordering depends on the content duration, so the comparator starts with the duration at
     * construction and updateAds replaces it whenever a known duration differs.
     */
    private val startTimeComparator = AdStartTimeComparator(contentSource.duration)
    /**
     * This scope is cancelled in release.
     */
    internal val scope = provider.createScope(null)

    /**
     * One listener instance is attached to every item in addAd and detached whenever an item
     * leaves the list.
     */
    private val itemListener = AdItemListener(this)

    /** Whether an ad was due at the last update that did not start ads. */
    var hasPendingAd: Boolean = false
        private set

    /**
     * Counts every addAd call and is never reset, not even by clearAds; each AdScheduled event
     * carries its new value.
     */
    private var adCounter = 0

    private var viewGroup: ViewGroup? = viewGroup

    /**
     * The handlers are kept as fields so release can pass the same instances to off that init
     * passed to on.
     */
    private val timeChangedHandler = TimeChangedHandler(this)
    private val playbackFinishedHandler = PlaybackFinishedHandler(this)
    private val playHandler = PlayHandler(this)
    private val renderFirstFrameHandler = RenderFirstFrameHandler(this)
    private val playlistTransitionHandler = PlaylistTransitionHandler(this)

    init {
        eventEmitter.on(PlayerEvent.TimeChanged::class, timeChangedHandler)
        eventEmitter.on(PlayerEvent.PlaybackFinished::class, playbackFinishedHandler)
        eventEmitter.on(PlayerEvent.Play::class, playHandler)
        eventEmitter.on(PlayerEvent.RenderFirstFrame::class, renderFirstFrameHandler)
        eventEmitter.on(PlayerEvent.PlaylistTransition::class, playlistTransitionHandler)
    }

    /** The current content duration, the time of a post-roll. */
    val contentDuration: Double
        get() = contentSource.duration

    /**
     * The content's playback time, by which ads fall due. The player's time events carry an ad's
     * own time while an ad plays.
     */
    val contentTime: Double
        get() = store.getStore().playbackTime.value

    fun updateAds(time: Double, triggerAdStartEvents: Boolean = true, scheduleLoadableAds: Boolean = true) {
        // A duration of -1.0 means unknown and becomes null here. That null then reaches
        // resolveOffset and AdTiming.isInRange in place of a duration.
        val duration = contentSource.duration.takeIf { it != -1.0 }
        val connectionState = store.getConnectionStore().connectionState.value

        // While connected or connecting, nothing is loaded or enqueued. With
        // discardAdsWhileCasting set, ads due at this time are also destroyed and dropped, so they
        // never play.
        if (ConnectionStates.isConnectedOrConnecting(connectionState)) {
            if (config.tweaksConfig.discardAdsWhileCasting) {
                scheduledItems.forEach {
                    if (AdTiming.isInRange(it, time, duration)) {
                        it.removeStatusListener(itemListener)
                        it.status = AdState.DESTROYED
                        scheduledItems.remove(it)
                    }
                }
            }
            return
        }

        // Re-sorting happens only when the known duration actually changes.
        duration?.let { knownDuration ->
            if (knownDuration != startTimeComparator.contentDuration) {
                startTimeComparator.contentDuration = knownDuration
                scheduledItems.sortWith(startTimeComparator)
            }
        }

        if (scheduleLoadableAds) {
            scheduledItems.forEach { item ->
                if (item.status == AdState.NOT_LOADED) {
                    // An item whose offset can't be resolved with the current duration is skipped
                    // and tried again on a later update.
                    val offset = item.resolveOffset(duration) ?: return@forEach

                    // Loading starts adItem.preloadOffset seconds before the offset: with an offset of 30 and
                    // preloadOffset of 5, loading begins at time 25.
                    if (time >= (offset - item.adItem.preloadOffset)) {
                        // This call repeats on every update for as long as the item's status stays
                        // NOT_LOADED.
                        scheduler.loadAd(item)
                    }
                }
            }
        }

        if (triggerAdStartEvents) {
            hasPendingAd = false
            scheduledItems.forEach { item ->
                val isInRange = AdTiming.isInRange(item, time, duration)
                val isProgressiveAd = item.adItem.getAdSourceType() == AdSourceType.Progressive
                val hasViewGroup = viewGroup != null
                val requiresViewGroup = item.hasAdViewGroup
                // This is true when the item's view-group need matches whether a view group is
                // set. A non-progressive item with hasAdViewGroup true therefore stays scheduled
                // while viewGroup is null, and it is enqueued on the first update after
                // setViewGroup supplies a group.
                val expectsViewGroup = (requiresViewGroup && hasViewGroup) ||
                        (!requiresViewGroup && !hasViewGroup)

                // Progressive ads are shown regardless of the view group; other ads only when
                // the presence of a view group matches their requirement
                val shouldRender = isInRange && (isProgressiveAd || expectsViewGroup)
                if (shouldRender) {
                    // The item leaves the schedule before it is enqueued, so later updates never
                    // see it again and adRenderer takes it over.
                    item.removeStatusListener(itemListener)
                    scheduledItems.remove(item)
                    adRenderer.enqueue(item)
                }
            }
        } else {
            // This branch only records whether something is due, and it reads the playback time
            // from the store rather than from the time argument.
            hasPendingAd = scheduledItems
                .any { AdTiming.isInRange(it, store.getStore().playbackTime.value, contentSource.duration) }
        }
    }

    fun addAd(scheduledAdItem: AdItemState) {
        scheduledAdItem.addStatusListener(itemListener)
        scheduledItems.add(scheduledAdItem)
        // The list is re-sorted after every add, so an ad added out of order still takes its place
        // by start time.
        scheduledItems.sortWith(startTimeComparator)

        adCounter++
        eventEmitter.emit(PlayerEvent.AdScheduled(adCounter))

        // Loading and starting happen right away only during active playback. For example, an ad
        // added at the current time while playback is inactive just sets hasPendingAd to true.
        val isActive = PlaybackStateKt.isActive(store.getStore().playbackState.value)
        updateAds(store.getStore().playbackTime.value, isActive, isActive)
    }

    override fun setViewGroup(viewGroup: ViewGroup?) {
        // The new group takes effect at the next updateAds; nothing is re-checked here.
        this.viewGroup = viewGroup
    }

    fun refreshAdsFromStore() {
        // Unlike addAd, this always allows loading and ties only the starting of ads to the
        // playback state.
        updateAds(
            time = store.getStore().playbackTime.value,
            triggerAdStartEvents = PlaybackStateKt.isActive(store.getStore().playbackState.value),
            scheduleLoadableAds = true,
        )
    }

    /** Drops an item whose loading failed or that was destroyed before it was due. */
    fun removeAd(item: AdItemState) {
        item.removeStatusListener(itemListener)
        scheduledItems.remove(item)
    }

    /** Stops following the player's events; the scheduled ads stay until clearAds. */
    fun release() {
        eventEmitter.off(PlayerEvent.TimeChanged::class, timeChangedHandler)
        eventEmitter.off(PlayerEvent.PlaybackFinished::class, playbackFinishedHandler)
        eventEmitter.off(PlayerEvent.Play::class, playHandler)
        eventEmitter.off(PlayerEvent.RenderFirstFrame::class, renderFirstFrameHandler)
        eventEmitter.off(PlayerEvent.PlaylistTransition::class, playlistTransitionHandler)
        // Cancelling the scope ends any coroutines that were launched in it.
        scope.cancel()
    }

    fun clearAds() {
        scheduledItems.clear()
        scheduler.cancel()
        // hasPendingAd is reset because no scheduled item remains that could be due.
        hasPendingAd = false
        eventEmitter.emit(PlayerEvent.Info("Cleared ad schedule"))
    }
}
