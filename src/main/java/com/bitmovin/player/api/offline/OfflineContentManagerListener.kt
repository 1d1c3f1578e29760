package com.bitmovin.player.api.offline

import com.bitmovin.player.api.offline.options.OfflineContentOptions
import com.bitmovin.player.api.source.SourceConfig

/** Receives the results of an offline content manager. */
interface OfflineContentManagerListener {
    /**
     * The download options of the source are known; [options] is null when they could not be
     * prepared.
     */
    fun onOptionsAvailable(sourceConfig: SourceConfig, options: OfflineContentOptions?)

    /** The stored DRM license of the source was renewed or released. */
    fun onDrmLicenseUpdated(sourceConfig: SourceConfig)
}
