/*
 * Decides whether a Cast media queue matches a list of playback sources: the sizes must agree, and
 * each source's URL must equal the content id of the queue item at the same index.
 */
package com.bitmovin.player.core.cast

import com.bitmovin.player.api.casting.RemoteControlConfig
import com.bitmovin.player.core.util.EmptyContainer
import com.bitmovin.player.core.source.PlaybackSource
import com.google.android.gms.cast.MediaQueueItem

internal class CastQueueMatcher(
    internal val sources: List<PlaybackSource>,
    internal val remoteControlConfig: RemoteControlConfig,
    private val configMapper: EmptyContainer,
) {
    suspend fun matchesQueue(queue: CastMediaQueue): Boolean {
        // The size check runs before the use block, so a size mismatch returns false without
        // reading any item.
        if (queue.queueSize != sources.size) {
            return false
        }

        return queue.use {
            val configs = sources.map { source ->
                CastSourceConfig(source.config, remoteControlConfig)
            }

            return@use configs.forEachIndexed { index, config ->
                val item = it.read(index) as MediaQueueItem?
                val contentId = item?.media?.let { mediaInfo -> mediaInfo.contentId.orEmpty() }
                // A null item or media info gives a null content id, which fails this check for
                // any non-null URL; the first mismatch returns false from the use block.
                if (config.sourceConfig.url != contentId) {
                    return@use false
                }
            }.let { true }
        }
    }
}
