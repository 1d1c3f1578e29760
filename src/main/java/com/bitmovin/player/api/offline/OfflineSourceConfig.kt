package com.bitmovin.player.api.offline

import com.bitmovin.player.api.source.SourceConfig
import com.bitmovin.player.api.source.SourceType
import java.io.File

/**
 * The source of downloaded content: it plays from the offline cache in [cacheDirectory], with the
 * offline DRM license key [drmKey] (null for clear content) and the download state kept in
 * [stateFile]. A source restricted to offline never reaches the network.
 */
class OfflineSourceConfig(
    url: String,
    type: SourceType,
    @JvmField val drmKey: ByteArray?,
    @JvmField val cacheDirectory: File,
    @JvmField val stateFile: File,
    @JvmField val isRestrictedToOffline: Boolean,
    @JvmField val resourceIdentifierCallback: ResourceIdentifierCallback? = null,
) : SourceConfig(url, type)
