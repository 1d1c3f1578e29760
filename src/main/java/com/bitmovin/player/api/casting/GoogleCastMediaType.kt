/*
 * Values of GoogleCastMediaInfoConfig.mediaType, which defaults to Generic.
 */
package com.bitmovin.player.api.casting

/**
 * The kind of media announced to a cast receiver; it picks the receiver's metadata layout.
 */
enum class GoogleCastMediaType {
    Generic,
    Movie,
    TvShow,
    MusicTrack,
}
