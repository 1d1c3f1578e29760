/*
 * Describes one downloadable part by its id, optional language, current state and optional pending
 * action.
 */
package com.bitmovin.player.api.offline.options

/** One downloadable part of offline content: a track, or the thumbnails. */
interface OfflineOptionEntry {
    val id: String
    val language: String?
    val state: OfflineOptionEntryState

    /** The action chosen for this entry, or null when it stays as it is. */
    val action: OfflineOptionEntryAction?
}
