package com.bitmovin.player.core.ads

import android.view.ViewGroup
import com.bitmovin.player.api.PlayerConfig
import com.bitmovin.player.api.advertising.AdSourceType
import com.bitmovin.player.api.event.PlayerEvent
import com.bitmovin.player.base.internal.util.ScopeProvider
import com.bitmovin.player.core.connection.ConnectionStates
import com.bitmovin.player.core.events.EventEmitter
import com.bitmovin.player.core.playback2.isActive
import com.bitmovin.player.core.playback3.TimeShiftSource
import com.bitmovin.player.core.state.StateStore
import handlers.AdItemListener
import handlers.AdStartTimeComparator
import handlers.FirstFrameRenderedHandler
import handlers.PlayHandler
import handlers.PlaybackFinishedHandler
import handlers.PlaylistTransitionHandler
import handlers.TimeChangedHandler
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Responsible for scheduling ads and notifying listeners.
 *
 * Listens to playback source position change events to handle scheduling and presentation
 * of advertisements.
 */
class AdScheduler(
    private val store: StateStore,
    private val eventEmitter: EventEmitter,
    provider: ScopeProvider,
    private val config: PlayerConfig,
    private val contentSource: TimeShiftSource,
    private val scheduler: AdLoader,
    adRenderer: DefaultAdPlayer,
    viewGroup: ViewGroup?,
) : NotificationHandler, AdEventSource {

    private val adRenderer: AdPlayer = adRenderer

    /**
     * Copy-on-write, so items can be removed inside forEach: each loop walks a snapshot and never
     * sees its own removals.
     */
    private val scheduledItems = CopyOnWriteArrayList<AdItemState>()
    private val startTimeComparator = AdStartTimeComparator(contentSource.duration)
    private val scope = provider.a(null)

    private val itemListener = AdItemListener(this)

    private var hasPendingAd: Boolean = false

    private var adCounter = 0

    private var viewGroup: ViewGroup? = viewGroup

    init {
        eventEmitter.on(PlayerEvent.TimeChanged::class, TimeChangedHandler(this))
        eventEmitter.on(PlayerEvent.PlaybackFinished::class, PlaybackFinishedHandler(this))
        eventEmitter.on(PlayerEvent.Play::class, PlayHandler(this))
        eventEmitter.on(PlayerEvent.RenderFirstFrame::class, FirstFrameRenderedHandler(this))
        eventEmitter.on(PlayerEvent.PlaylistTransition::class, PlaylistTransitionHandler(this))
    }

    fun updateAds(time: Double, triggerAdStartEvents: Boolean = true, scheduleLoadableAds: Boolean = true) {
        // A duration of -1 means unknown and becomes null, so offsets that depend on duration
        // cannot resolve.
        val duration = contentSource.duration.takeIf { it != -1.0 }
        val connectionState = store.getConnectionStore().connectionState.value

        // While connected or connecting, no ad is loaded or started here. If the config flag is
        // set, in-range ads are destroyed and dropped so they do not play after the connection
        // ends.
        if (ConnectionStates.isConnectedOrConnecting(connectionState)) {
            if (config.y0.A0) {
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

        // The comparator depends on the content duration, so the list is re-sorted only when a
        // known duration changes.
        duration?.let { knownDuration ->
            if (knownDuration != startTimeComparator.contentDuration) {
                startTimeComparator.contentDuration = knownDuration
                scheduledItems.sortWith(startTimeComparator)
            }
        }

        if (scheduleLoadableAds) {
            scheduledItems.forEach { item ->
                if (item.status == AdState.NOT_LOADED) {
                    // Ads whose offset cannot be resolved yet, for example when it depends on an
                    // unknown duration, are skipped until a later update.
                    val offset = item.resolveOffset(duration) ?: return@forEach

                    // Loading starts adItem.preloadOffset seconds before the offset: with an offset of 30 and
                    // preloadOffset of 5, loading begins at time 25.
                    if (time >= (offset - item.adItem.preloadOffset)) {
                        scheduler.load(item)
                    }
                }
            }
        }

        if (triggerAdStartEvents) {
            // Cleared here, because starting ads replaces the pending flag; it is set only when
            // start events are suppressed.
            hasPendingAd = false
            scheduledItems.forEach { item ->
                val isInRange = AdTiming.isInRange(item, time, duration)
                val isProgressiveAd = AdSourceTypes.typeOf(item.adItem) == AdSourceType.Progressive
                val hasViewGroup = viewGroup != null
                val requiresViewGroup = item.requiresViewGroup
                val expectsViewGroup = (requiresViewGroup && hasViewGroup) ||
                        (!requiresViewGroup && !hasViewGroup)

                // Progressive ads are shown regardless of the view group; other ads only when
                // the presence of a view group matches their requirement
                val shouldRender = isInRange && (isProgressiveAd || expectsViewGroup)
                if (shouldRender) {
                    // Unsubscribed and removed before playing, so a later time update cannot start
                    // the same ad again.
                    item.removeStatusListener(itemListener)
                    scheduledItems.remove(item)
                    adRenderer.play(item)
                }
            }
        } else {
            // Records whether any ad is due without starting it. This branch reads the store's
            // playback time and the raw duration.
            hasPendingAd = scheduledItems
                .any { AdTiming.isInRange(it, store.getStore().playbackTime.value, contentSource.duration) }
        }
    }

    fun addAd(scheduledAdItem: AdItemState) {
        scheduledAdItem.addStatusListener(itemListener)
        scheduledItems.add(scheduledAdItem)
        scheduledItems.sortWith(startTimeComparator)

        // A running count of ads ever scheduled, used in AdScheduled; clearAds does not reset it.
        adCounter++
        eventEmitter.emit(PlayerEvent.AdScheduled(adCounter))

        val isActive = store.getStore().playbackState.value.isActive()
        // Ads are started or loaded only while playback is active; otherwise they wait for a later
        // update.
        updateAds(store.getStore().playbackTime.value, isActive, isActive)
    }

    override fun setViewGroup(viewGroup: ViewGroup?) {
        this.viewGroup = viewGroup
    }

    fun refreshAdsFromStore() {
        updateAds(
            time = store.getStore().playbackTime.value,
            triggerAdStartEvents = store.getStore().playbackState.value.isActive(),
            scheduleLoadableAds = true,
        )
    }

    fun clearAds() {
        scheduledItems.clear()
        scheduler.clear()
        hasPendingAd = false
        eventEmitter.emit(PlayerEvent.Info("Cleared ad schedule"))
    }
}
