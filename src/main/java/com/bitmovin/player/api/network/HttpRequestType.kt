/*
 * Passed with each request and response to the preprocessing callbacks, so apps can treat
 * manifests, media, licenses and keys differently.
 */
package com.bitmovin.player.api.network

/**
 * What an HTTP request made by the player is for. The constant names are the wire format of the
 * download events.
 */
enum class HttpRequestType {
    ManifestDash,
    ManifestHlsMaster,
    ManifestHlsVariant,
    ManifestSmooth,
    MediaProgressive,
    MediaAudio,
    MediaVideo,
    MediaSubtitles,
    MediaThumbnails,
    DrmLicenseWidevine,
    KeyHlsAes,
    Unknown,
}
