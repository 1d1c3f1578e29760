/*
 * The values an OfflineOptionEntry reports through its state property.
 */
package com.bitmovin.player.api.offline.options

/** The download state of one offline option (a track, or the thumbnails). */
enum class OfflineOptionEntryState {
    Downloaded,
    Downloading,
    Failed,
    Suspended,
    NotDownloaded,
    Deleting,
}
