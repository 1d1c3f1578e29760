/*
 * Declares what the player's services read about configuration and the app. It has one writer,
 * setPlaylistOptions, which replaces the options that readers see through playlistConfig. Callers
 * gather the app facts with prepare before reading them.
 */
package com.bitmovin.player.core.source

import com.bitmovin.player.api.PlayerConfig
import com.bitmovin.player.api.playlist.PlaylistOptions

/**
 * The player's configuration and the facts about the app and device that the player's services
 * read: the licence request's domain and URL, the impression data, live time-shift limits.
 */
interface PlayerConfigService {
    fun getPlayerConfig(): PlayerConfig

    /** The same config as [getPlayerConfig]. */
    fun getConfig(): PlayerConfig = getPlayerConfig()

    /** The options of the playlist loaded last. */
    val playlistConfig: PlaylistOptions

    fun setPlaylistOptions(options: PlaylistOptions)

    /** Gathers the app and device facts before they are read. */
    fun prepare()

    /** The domain a licence is asked for: the app's package name. */
    fun origin(): String

    /**
     * The endpoint that the licence request is sent to.
     */
    fun licenseUrl(): String


    /** In milliseconds. */
    fun licenseRequestTimeout(): Long

    /**
     * Also the value that origin gives as the licence domain.
     */
    fun getPackageName(): String

    fun getPlatform(): String

    fun getPlayerType(): String

    fun getAppVariant(): String?

    /** The furthest a live stream may be shifted back, in seconds (negative). */
    fun getMaxTimeShiftLimit(): Double

    /** In seconds. */
    fun getDvrWindowTolerance(): Double
}
