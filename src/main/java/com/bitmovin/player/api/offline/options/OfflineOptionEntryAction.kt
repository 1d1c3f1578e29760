/*
 * The values set as an entry's action; null there means neither.
 */
package com.bitmovin.player.api.offline.options

/** What to do with an offline option when the offline content manager processes the options. */
enum class OfflineOptionEntryAction {
    Download,
    Delete,
}
