/*
 * Declaration order gives the ordinals 0, 1 and 2, which differ from media3's values 1 and 2. An
 * ordinal must never be used as the media3 reason.
 */
package com.bitmovin.player.core.playback2

/**
 * Why the engine holds playback although it should play (media3's playback suppression reasons
 * 1 and 2; any other reason is Unknown). PlayerAction.SetPlaybackSuppressed carries it.
 */
enum class PlaybackSuppressionReason {
    TransientAudioFocusLoss,
    UnsuitableAudioRoute,
    Unknown,
}
