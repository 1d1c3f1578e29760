/*
 * Groups the entries of one downloadable source into video, audio and text track lists, plus at
 * most one thumbnails entry.
 */
package com.bitmovin.player.api.offline.options

/** The downloadable parts of offline content, by kind. */
interface OfflineContentOptions {
    val videoEntries: List<VideoOfflineOptionEntry>
    val audioEntries: List<AudioOfflineOptionEntry>
    val textEntries: List<TextOfflineOptionEntry>

    /** The thumbnails option, or null when the source has no thumbnail track. */
    val thumbnailOption: OfflineOptionEntry?
}
