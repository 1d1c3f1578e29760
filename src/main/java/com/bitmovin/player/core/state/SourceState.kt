@file:JvmName("SourceStateAliases")

package com.bitmovin.player.core.state

/** The state of one source: the SourceStore that StateStore's source reducers update. */
internal typealias SourceState = SourceStore

// The names under which callers read the queries of SourceStateKt.kt.

/** The audio selection of the active period. */
internal fun SourceStore.selectedAudio() = getActiveTrackEntry()

/** The audio tracks of the active period. */
internal fun SourceStore.availableAudioTracks() = getActiveTrackKeys() ?: emptyList()

/** The qualities of the selected audio track in the active period. */
internal fun SourceStore.availableAudioQualities() = getActiveTrackList() ?: emptyList()

/** The video qualities of the active period. */
internal fun SourceStore.availableVideoQualities() = getTrackList() ?: emptyList()

/** The active period's subtitle tracks followed by the side-loaded ones. */
internal fun SourceStore.availableSubtitleTracks() = getSubtitleTrackList()

/** The content duration in seconds: the window's for VoD, infinite for live, null before. */
internal fun SourceStore.contentDuration() = getBufferDurationSeconds()
