package com.bitmovin.player.api

import com.bitmovin.player.api.advertising.AdvertisingConfig
import com.bitmovin.player.api.buffer.BufferConfig
import com.bitmovin.player.api.casting.RemoteControlConfig
import com.bitmovin.player.api.live.LiveConfig
import com.bitmovin.player.api.media.AdaptationConfig
import com.bitmovin.player.api.network.NetworkConfig
import com.bitmovin.player.api.ui.StyleConfig

/**
 * The configuration a player is created with. [licenseKey] is the player licence key; when null,
 * the key is read from the application's manifest meta-data. Every other part has its own default.
 */
data class PlayerConfig @JvmOverloads constructor(
    @JvmField val licenseKey: String? = null,
    @JvmField val styleConfig: StyleConfig = StyleConfig(),
    @JvmField val playbackConfig: PlaybackConfig = PlaybackConfig(),
    @JvmField val licensingConfig: LicensingConfig = LicensingConfig(),
    @JvmField val advertisingConfig: AdvertisingConfig = AdvertisingConfig(),
    @JvmField val remoteControlConfig: RemoteControlConfig = RemoteControlConfig(),
    @JvmField val adaptationConfig: AdaptationConfig = AdaptationConfig(),
    @JvmField val networkConfig: NetworkConfig = NetworkConfig(),
    @JvmField val liveConfig: LiveConfig = LiveConfig(),
    @JvmField val tweaksConfig: TweaksConfig = TweaksConfig(),
    @JvmField val bufferConfig: BufferConfig = BufferConfig(),
    @JvmField val loaderConfig: LoaderConfig = LoaderConfig(),
)
