/*
 * Runs the media3 DownloadService with no foreground notification and no scheduler, and takes its
 * download manager from the shared registry. Work starts with the offline initializer during
 * onCreate.
 */
package com.bitmovin.player.offline.service

import android.app.Notification
import com.bitmovin.media3.exoplayer.offline.Download
import com.bitmovin.media3.exoplayer.offline.DownloadManager
import com.bitmovin.media3.exoplayer.offline.DownloadService
import com.bitmovin.media3.exoplayer.scheduler.Requirements
import com.bitmovin.media3.exoplayer.scheduler.Scheduler
import com.bitmovin.player.core.offline2.OfflineDownloadRegistry
import com.bitmovin.player.core.offline3.OfflineManagerInitializer

/**
 * The service that keeps offline downloads running. When it is created it runs the offline
 * licence check (OfflineManagerInitializer), whose result gates every download; it serves the
 * download manager of the offline content that was opened first.
 */
class BitmovinDownloadService : DownloadService(FOREGROUND_NOTIFICATION_ID_NONE) {
    override fun onCreate() {
        // Placed before super.onCreate so the initializer runs ahead of the base service's own
        // setup. Only the constructor's effects matter, because the instance is not kept.
        OfflineManagerInitializer(this, this, null)
        super.onCreate()
    }

    /**
     * Holds the map's monitor only while picking an entry. With several directories it returns
     * whichever manager the map yields first; with none it throws IllegalStateException.
     */
    override fun getDownloadManager(): DownloadManager = synchronized(OfflineDownloadRegistry.managersByDirectory) {
        OfflineDownloadRegistry.managersByDirectory.values.firstOrNull()
    } ?: throw IllegalStateException("No offline content was opened.")

    /**
     * Without a scheduler, the service arranges nothing to restart itself once its requirements
     * are met later.
     */
    override fun getScheduler(): Scheduler? = null

    /**
     * Reached only if the base class asks for a notification. Passing
     * FOREGROUND_NOTIFICATION_ID_NONE to the constructor is what keeps it from asking.
     */
    override fun getForegroundNotification(downloads: MutableList<Download>, notMetRequirements: Int): Notification =
        throw UnsupportedOperationException("The service runs without a foreground notification.")

    companion object {
        /** Downloads need a network connection. */
        @JvmField
        val DEFAULT_REQUIREMENTS = Requirements(Requirements.NETWORK)
    }
}
