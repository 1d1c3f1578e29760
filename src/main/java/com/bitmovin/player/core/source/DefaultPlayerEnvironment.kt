/*
 * Answers the player's questions about its config, its playlist options and the hosting app. The
 * package name is read from the Context lazily, on the first call to prepare or getPackageName,
 * and then cached. licenseUrl instead reads the system property on every call, so a change to the
 * property takes effect on the next licence request. The playlist options are defaults until
 * setPlaylistOptions replaces them.
 */
package com.bitmovin.player.core.source

import android.content.Context
import com.bitmovin.player.api.PlayerConfig
import com.bitmovin.player.api.playlist.PlaylistOptions
import licenseserver.LicenseServerStandIn

/**
 * The player's [PlayerConfigService]: the config it was created with and the facts about the app
 * that the licence call, the impression ping and the live controllers read.
 *
 * The licensing URL is a setting: the system property [LICENSING_URL_PROPERTY]. When it is not
 * set, it is the licence-server stand-in on this machine's loopback interface (which refuses every
 * licence).
 */
class DefaultPlayerEnvironment(
    private val context: Context,
    private val playerConfig: PlayerConfig,
) : PlayerConfigService {
    private var packageName: String? = null

    override var playlistConfig: PlaylistOptions = PlaylistOptions()

    override fun getPlayerConfig(): PlayerConfig = playerConfig

    override fun setPlaylistOptions(options: PlaylistOptions) {
        playlistConfig = options
    }

    override fun prepare() {
        // Only the first call reads the Context. Later calls keep the cached name.
        if (packageName == null) {
            packageName = context.packageName
        }
    }

    override fun origin(): String = getPackageName()

    override fun licenseUrl(): String =
        System.getProperty(LICENSING_URL_PROPERTY) ?: LicenseServerStandIn.shared().url("/licensing")

    override fun licenseRequestTimeout(): Long = LICENSE_REQUEST_TIMEOUT_MS

    override fun getPackageName(): String {
        // prepare fills the cache first, so the non-null assertion below holds whenever the
        // Context gave a name.
        prepare()
        return packageName!!
    }

    override fun getPlatform(): String = "android"

    override fun getPlayerType(): String = "android-player"

    override fun getAppVariant(): String? = null

    /**
     * Taken straight from the live config's minimum time-shift buffer depth, so its sign and unit
     * are whatever that setting holds.
     */
    override fun getMaxTimeShiftLimit(): Double = playerConfig.liveConfig.minTimeShiftBufferDepth

    override fun getDvrWindowTolerance(): Double = DVR_WINDOW_TOLERANCE_S

    companion object {
        /** The system property that names the licensing URL. */
        const val LICENSING_URL_PROPERTY = "player.licensing.url"

        private const val LICENSE_REQUEST_TIMEOUT_MS = 30_000L
        /**
         * Returned as is by getDvrWindowTolerance, in seconds.
         */
        private const val DVR_WINDOW_TOLERANCE_S = 2.0
    }
}
