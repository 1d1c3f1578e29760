/*
 * Sends one impression report per playback session and records report timestamps. The init block
 * subscribes five player events, and dispose cancels the coroutine scope, unsubscribes and marks
 * the reporter disposed. The companion functions check playback or connection state in the store
 * and call scheduleReport. scheduleReport uses the reportPending flag to allow only one send until
 * reportIfPaused clears it. sendReport builds the impression data and launches the request in the
 * reporter's scope, and saveTimestamp appends a timestamp to the "timestamps" string set in shared
 * preferences.
 */
package com.bitmovin.player.core.impression

import android.content.SharedPreferences
import com.bitmovin.player.api.event.PlayerEvent
import com.bitmovin.player.base.internal.util.ScopeProvider
import com.bitmovin.player.core.connection.ConnectionStates
import com.bitmovin.player.core.events.EventEmitter2
import com.bitmovin.player.core.playback2.PlaybackState
import com.bitmovin.player.core.playback2.PlaybackStateKt
import com.bitmovin.player.core.source.LicenseKey
import com.bitmovin.player.core.source.MediaFetcher
import com.bitmovin.player.core.source.PlayerConfigService
import com.bitmovin.player.core.state.StateStore2
import com.bitmovin.player.core.util.TimeSource
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import playerevents.AdStartedListener
import playerevents.AdStartedWrapperListener
import playerevents.CastStoppedListener
import playerevents.CastStoppedWrapperListener
import playerevents.ImpressionRequestContinuation
import playerevents.PlaybackFinishedListener
import playerevents.PlaybackFinishedWrapperListener
import playerevents.PlayingListener
import playerevents.PlayingWrapperListener
import playerevents.PlaylistTransitionListener
import playerevents.PlaylistTransitionWrapperListener

/**
 * Listens to some player events and sends a background request
 * with the player's impression data when playback is reported.
 */
internal class AnalyticsReporter constructor(
    scopeProvider: ScopeProvider,
    private val store: StateStore2,
    internal val eventEmitter: EventEmitter2,
    private val licenseKeyHolder: LicenseKey,
    internal val configService: PlayerConfigService,
    internal val sharedPreferences: SharedPreferences,
    internal val httpService: MediaFetcher,
    private val timeProvider: TimeSource,
) : ImpressionEmitter {
    /**
     * Coroutine scope owned by this reporter; every report send is launched in it, and dispose
     * cancels it, so sends still running at disposal are stopped.
     */
    private val scope = scopeProvider.createScope(null)
    /**
     * Guards against duplicate reports: scheduleReport proceeds only when it flips this from false
     * to true, and in this class only reportIfPaused sets it back to false.
     */
    internal val reportPending = AtomicBoolean().also { it.set(false) }
    /**
     * Set last in dispose; each companion report function checks it first and does nothing once it
     * is true.
     */
    internal var isDisposed = false

    /**
     * Registers one listener per event type, each built around this reporter, for five event types
     * in all.
     */
    init {
        eventEmitter.subscribe(
            PlayerEvent.Playing::class,
            PlayingListener(this),
        )
        eventEmitter.subscribe(
            PlayerEvent.CastStopped::class,
            CastStoppedListener(this),
        )
        eventEmitter.subscribe(
            PlayerEvent.AdStarted::class,
            AdStartedListener(this),
        )
        eventEmitter.subscribe(
            PlayerEvent.PlaybackFinished::class,
            PlaybackFinishedListener(this),
        )
        eventEmitter.subscribe(
            PlayerEvent.PlaylistTransition::class,
            PlaylistTransitionListener(this),
        )
    }

    /**
     * The scope is cancelled before the subscriptions are removed, so no send launched earlier
     * keeps running after disposal.
     */
    override fun dispose() {
        scope.cancel()
        eventEmitter.unsubscribe(PlayerEvent.Playing::class, PlayingWrapperListener(this))
        eventEmitter.unsubscribe(PlayerEvent.CastStopped::class, CastStoppedWrapperListener(this))
        eventEmitter.unsubscribe(PlayerEvent.AdStarted::class, AdStartedWrapperListener(this))
        eventEmitter.unsubscribe(
            PlayerEvent.PlaybackFinished::class,
            PlaybackFinishedWrapperListener(this),
        )
        eventEmitter.unsubscribe(
            PlayerEvent.PlaylistTransition::class,
            PlaylistTransitionWrapperListener(this),
        )
        isDisposed = true
    }

    /**
     * Example: two Playing events in a row send only one report, because the second compareAndSet
     * finds the flag already true and returns.
     */
    internal fun scheduleReport() {
        if (!reportPending.compareAndSet(false, true)) {
            return
        }

        sendReport(null, false)
    }

    /**
     * prepare is called before any getter reads from configService. The player-type field joins
     * type and app variant with a colon: type "t" with variant "v" gives "t:v", and a null variant
     * gives just "t".
     */
    internal fun sendReport(timestamp: Long?, isOnPaused: Boolean) {
        configService.prepare()

        // The Java constructor's order: version, domain, key, timestamp, platform, type, pending.
        val data = ImpressionCallData(
            "3.57.1",
            configService.getPackageName(),
            licenseKeyHolder.key,
            timestamp,
            configService.getPlatform(),
            configService.getPlayerType() + (configService.getAppVariant()?.let { ":$it" }
                ?: ""),
            isOnPaused,
        )

        // The request runs asynchronously in the reporter's scope, so this method returns before
        // the report is sent.
        scope.launch { ImpressionRequestContinuation(this@AnalyticsReporter, data).send() }
    }

    companion object {

        /**
         * Schedules a report only when the store's connection state is neither connected nor
         * connecting.
         */
        fun reportIfIdle(
            reporter: AnalyticsReporter,
        ) {
            if (reporter.isDisposed) return
            if (!ConnectionStates.isConnectedOrConnecting(reporter.store.getConnectionState().connectionState.value)) {
                reporter.scheduleReport()
            }
        }

        /**
         * The data's timestamp is used only when it is positive; null, 0 or a negative value falls
         * back to the time source's current time.
         */
        fun saveTimestamp(reporter: AnalyticsReporter, data: ImpressionCallData) {
            val timestamp = if (data.timestamp != null && data.timestamp > 0) {
                data.timestamp
            } else {
                reporter.timeProvider.getCurrentTime()
            }
            // Locking on the reporter makes the read, add and commit one step, so two concurrent
            // saves cannot overwrite each other's entry; plus builds a new set instead of changing
            // the one read back, and a timestamp already in the set is not added twice.
            synchronized(reporter) {
                reporter.sharedPreferences.edit()
                    .putStringSet(
                        "timestamps",
                        reporter.sharedPreferences.getStringSet("timestamps", mutableSetOf())!!
                            .plus(timestamp.toString()),
                    )
                    .commit()
            }
        }

        fun reportIfPlaying(
            reporter: AnalyticsReporter,
        ) {
            if (reporter.isDisposed) return
            // Only Stalled and Playing count here; any other playback state sends nothing.
            if (reporter.store.getPlaybackState().playbackState.value in listOf(
                    PlaybackState.Stalled,
                    PlaybackState.Playing,
                )
            ) {
                reporter.scheduleReport()
            }
        }

        fun reportIfPaused(
            reporter: AnalyticsReporter,
        ) {
            if (reporter.isDisposed) return
            // Clearing the flag first lets the scheduleReport below, or a later one, send again
            // even if a report was already sent.
            reporter.reportPending.set(false)

            if (PlaybackStateKt.isActive(reporter.store.getPlaybackState().playbackState.value)) {
                reporter.scheduleReport()
            }
        }
    }
}
