/*
 * Builds media3 DefaultTrackSelector parameters for one media period from the per-source state in
 * the player store. Starting from the current parameters, it adds an audio override from the
 * preferred audio track and quality, and a video override for a chosen video quality. It then
 * either disables the text renderer or forces the chosen subtitle track. Without a store entry or
 * manifest source for the source id, it returns the current parameters as they are.
 */
package com.bitmovin.player.core.trackselection

import com.bitmovin.media3.common.C
import com.bitmovin.media3.common.Format
import com.bitmovin.media3.common.TrackSelectionOverride
import com.bitmovin.media3.exoplayer.source.MediaSource.MediaPeriodId
import com.bitmovin.media3.exoplayer.trackselection.DefaultTrackSelector
import com.bitmovin.media3.exoplayer.trackselection.MappingTrackSelector
import com.bitmovin.player.core.media.quality.VideoQualitySource
import com.bitmovin.player.core.source.ManifestSources
import com.bitmovin.player.core.source2.MediaUid
import com.bitmovin.player.core.source2.TrackGroups
import com.bitmovin.player.core.state.PlayerStore
import com.bitmovin.player.core.state.SourceStore
import com.bitmovin.player.core.state.getActiveTrackEntry

/**
 * Generates TrackSelectionParameters from the Store and sources.
 */
internal class TrackSelectionParametersResolver(
    private val store: PlayerStore,
    private val sourceProvider: ManifestSources,
) : TrackSelectionParametersSource {

    override fun selectParameters(
        currentParameters: DefaultTrackSelector.Parameters,
        sourceId: String?,
        mediaPeriodId: MediaPeriodId,
        trackInfo: MappingTrackSelector.MappedTrackInfo?,
    ): DefaultTrackSelector.Parameters {
        val sourceStore = store.get(sourceId, SourceStore::class) as SourceStore? ?: return currentParameters
        val manifestSource = sourceProvider.getAlternateSourcesByName(sourceId) ?: return currentParameters
        val newParameters = currentParameters.buildUpon()

        // The active track entry is used only when this period is the active one. For any other
        // period, only the preferred audio track can drive the audio override.
        val mediaUid = MediaUid.asMediaUid(mediaPeriodId.periodUid)
        val isForCurrentPeriod = mediaUid == sourceStore.activePeriodId.value
        val currentTrackEntry = if (isForCurrentPeriod) sourceStore.getActiveTrackEntry() else null
        val manifestTrack = currentTrackEntry?.audioTrack

        val audioTrackIdStorage = manifestSource.audioTrackIdStorage
        val selectedTrack = sourceStore
            .preferredAudioTrack
            .value
        val targetAudioQuality = sourceStore.preferredAudioQuality.value

        // Audio is changed only when a track was chosen or a fixed quality is requested. Without a
        // preferred track, or when its group is not found, the override targets the group of the
        // active entry's audio track.
        if (selectedTrack != null || targetAudioQuality.id != "auto") {
            // The selected audio track wins over the track that is currently active in this period
            val selectedTrackGroup = selectedTrack?.let { TrackSelectionsKt.findTrackGroup(trackInfo, audioTrackIdStorage.getTrackGroup(it.id)) }
                ?: manifestTrack?.let { TrackSelectionsKt.findTrackGroup(trackInfo, audioTrackIdStorage.getTrackGroup(it.id)) }

            if (selectedTrackGroup != null) {
                // An "auto" quality lists every track of the group, so the group is forced but any
                // track inside it may be chosen (an empty list would turn the group off).
                val audioQualityIndex = if (targetAudioQuality.id == "auto") {
                    null
                } else {
                    // Example: for a group whose formats have ids a, b and c, target quality b
                    // gives index 1 and an override of [1]. An id that matches no format gives -1,
                    // which becomes null, so the override lists [0, 1, 2] as for auto.
                    TrackGroups.toList(selectedTrackGroup)
                        .indexOfFirst { format -> (format as Format).id == targetAudioQuality.id }
                        .takeIf { index -> index != -1 }
                }

                // addOverride replaces any earlier override for the same track group, including
                // one carried over from currentParameters.
                newParameters.addOverride(
                    TrackSelectionOverride(
                        selectedTrackGroup,
                        audioQualityIndex?.let { listOf(it) } ?: (0 until selectedTrackGroup.length).toList(),
                    ),
                )
            }
        }

        val targetQuality = sourceStore.selectedVideoQuality.value
        // A fixed video quality is pinned only if a video format with its id is found. Otherwise
        // no video override is added here.
        if (targetQuality != VideoQualitySource.AUTO_QUALITY) {
            val trackGroupSelection = TrackSelectionsKt.findTrackByFormatId(
                trackInfo,
                targetQuality.id,
                C.TRACK_TYPE_VIDEO,
            )
            if (trackGroupSelection != null) {
                newParameters.addOverride(
                    TrackSelectionOverride(
                        trackGroupSelection.group,
                        listOf(trackGroupSelection.trackIndex),
                    ),
                )
            }
        }

        val targetSubtitleTrack = sourceStore.selectedSubtitleTrack.value
        // With no subtitle selected, the text renderer is disabled entirely. A selection
        // re-enables it before forcing the matching track.
        if (targetSubtitleTrack == null) {
            newParameters.setRendererDisabled(TrackSelectionsKt.findRendererIndex(trackInfo, C.TRACK_TYPE_TEXT), true)
        } else {
            newParameters.setRendererDisabled(TrackSelectionsKt.findRendererIndex(trackInfo, C.TRACK_TYPE_TEXT), false)
            val trackGroupSelection = TrackSelectionsKt.findTrackByFormatId(
                trackInfo,
                targetSubtitleTrack.id,
                C.TRACK_TYPE_TEXT,
            )
            if (trackGroupSelection != null) {
                // setOverrideForType clears other text overrides, so only the chosen subtitle
                // track stays forced. If no text format carries its id, the renderer stays enabled
                // without an override.
                newParameters.setOverrideForType(
                    TrackSelectionOverride(
                        trackGroupSelection.group,
                        listOf(trackGroupSelection.trackIndex),
                    ),
                )
            }
        }

        // build yields a new Parameters object; currentParameters itself is not modified.
        return newParameters.build()
    }
}
