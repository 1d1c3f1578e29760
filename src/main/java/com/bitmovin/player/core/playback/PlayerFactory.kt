/*
 * Builds the internal player. createPlayer picks a license key, works out whether casting is
 * usable and derives ExoPlayer settings from the PlayerConfig. It then chooses one of three engine
 * components and returns that component's player, linked back to it. getLicenseKey reads the key
 * from the app manifest's meta-data when the config has none. toInternalSources casts playlist
 * sources to PlaybackSource.
 */
package com.bitmovin.player.core.playback

import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import com.bitmovin.player.api.PlayerConfig
import com.bitmovin.player.api.deficiency.exception.LicenseKeyMissingException
import com.bitmovin.player.api.playlist.PlaylistConfig
import com.bitmovin.player.casting.BitmovinCastManager
import com.bitmovin.player.core.di.PlayerComponent
import com.bitmovin.player.core.di.PlayerComponent2
import com.bitmovin.player.core.di.PlayerComponent3
import com.bitmovin.player.core.di.PlayerEngine
import com.bitmovin.player.core.di2.AdScheduler
import com.bitmovin.player.core.di2.ManifestParser
import com.bitmovin.player.core.di2.PlaybackSessionFactory
import com.bitmovin.player.core.di2.ThumbnailProvider
import com.bitmovin.player.core.di2.TrackSelector
import com.bitmovin.player.core.exoplayer.ExoPlayerConfig
import com.bitmovin.player.core.source.LicenseKey
import com.bitmovin.player.core.source.PlaybackSource

internal fun createPlayer(context: Context, config: PlayerConfig, isAdvertisingInstance: Boolean): PlayerImpl {
    // Key precedence: an advertising instance always gets the fixed "advertising" key, even when
    // the config has one. Otherwise the config's key is used, then the manifest value. With none
    // of these the call throws LicenseKeyMissingException. For example, a non-advertising instance
    // with a null config key and a manifest key present gets the manifest key.
    val licenseKey = LicenseKey(when {
        isAdvertisingInstance -> "advertising"
        config.licenseKey != null -> config.licenseKey
        else -> context.getLicenseKey() ?: throw LicenseKeyMissingException()
    })

    // Casting counts as enabled only when a cast manager instance exists and the remote control
    // config turns casting on; either alone is not enough.
    val isCastManagerInitialized = BitmovinCastManager.instance != null
    val isCastEnabled = isCastManagerInitialized && config.remoteControlConfig.isCastEnabled

    // Software decoding for ads is requested only on an advertising instance with the tweak set; a
    // main player gets false whatever the tweak says.
    val exoPlayerConfig = ExoPlayerConfig(
        config.tweaksConfig.shouldApplyTtmlRegionWorkaround,
        config.tweaksConfig.devicesThatRequireSurfaceWorkaround,
        isAdvertisingInstance && config.tweaksConfig.preferSoftwareDecodingForAds,
        config.playbackConfig.handleAudioFocus,
        config.playbackConfig.handleAudioBecomingNoisy,
    )

    // Advertising takes precedence over casting, so an ad player never gets the cast engine. The
    // cast engine gets no TrackSelector. The ad engine gets neither the license key nor a playback
    // session factory.
    val playerComponent: PlayerEngine = if (isAdvertisingInstance) {
        PlayerComponent2(
            ManifestParser(),
            AdScheduler(),
            ThumbnailProvider(),
            TrackSelector(),
            context,
            config,
            exoPlayerConfig,
        )
    } else if (!isCastEnabled) {
        PlayerComponent(
            ManifestParser(),
            PlaybackSessionFactory(),
            TrackSelector(),
            context,
            config,
            licenseKey,
            exoPlayerConfig,
        )
    } else {
        PlayerComponent3(
            ManifestParser(),
            PlaybackSessionFactory(),
            context,
            config,
            licenseKey,
            exoPlayerConfig,
        )
    }

    // The engine's player must be a PlayerImpl, or the cast throws ClassCastException. The
    // returned player keeps a reference to the component that created it.
    return (playerComponent.player as PlayerImpl).apply {
        this.playerComponent = playerComponent
    }
}

/**
 * runCatching turns any failure, such as the package not being found, into null. From API 33 the
 * flags go through ApplicationInfoFlags; older versions use the deprecated int overload, which is
 * why the suppression is needed.
 */
@Suppress("Deprecation")
internal fun Context.getLicenseKey(): String? {
    return kotlin.runCatching {
        val applicationInfo = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            packageManager.getApplicationInfo(
                applicationContext.packageName,
                PackageManager.ApplicationInfoFlags.of(PackageManager.GET_META_DATA.toLong()),
            )
        } else {
            packageManager.getApplicationInfo(
                applicationContext.packageName,
                PackageManager.GET_META_DATA,
            )
        }
        // Null when the manifest has no meta-data bundle or no string stored under this name.
        applicationInfo?.metaData?.getString("BITMOVIN_PLAYER_LICENSE_KEY")
    }.getOrNull()
}

/**
 * Keeps order and size, so an empty playlist gives an empty list. Each source must be a
 * PlaybackSource, or the cast throws ClassCastException.
 */
internal fun PlaylistConfig.toInternalSources(): List<PlaybackSource> {
    return this.sources.map { it as PlaybackSource }
}
