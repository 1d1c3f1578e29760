package com.bitmovin.player.api.offline

import com.bitmovin.player.api.offline.options.OfflineContentOptions
import com.bitmovin.player.api.source.SourceConfig
import com.bitmovin.player.core.offline2.OfflineEventListener

/**
 * Receives the results of an offline content manager, and the events of its download (progress,
 * pause and resume, errors), which the offline service hands on to it.
 */
interface OfflineContentManagerListener : OfflineEventListener {
    /**
     * The download options of the source are known; [options] is null when they could not be
     * prepared.
     */
    fun onOptionsAvailable(sourceConfig: SourceConfig, options: OfflineContentOptions?)

    /** The stored DRM license of the source was renewed or released. */
    fun onDrmLicenseUpdated(sourceConfig: SourceConfig)
}
