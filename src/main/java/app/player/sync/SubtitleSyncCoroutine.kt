/*
 * Data moves in two stages. First, four source-state flows are combined into the active period's
 * subtitle tracks and the playing audio language. Then that pair is combined with the current
 * selection, and forcedTrackToSelect decides whether to change the selection. Any change is
 * dispatched to the store as a command, and each stage recomputes whenever one of its inputs
 * emits.
 */
package app.player.sync

import com.bitmovin.player.api.media.subtitle.SubtitleTrack
import com.bitmovin.player.core.source2.MediaUidKt
import com.bitmovin.player.core.state.SourceCommand
import com.bitmovin.player.core.subtitle.SourceSubtitleLoader
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.combine

/**
 * The job of a [SourceSubtitleLoader]: keeps the forced subtitle track of the playing audio
 * language selected while the application has chosen no subtitle track of its own. The source
 * keeps forced tracks out of what it reports as its subtitle track and tracks, so such a
 * selection stays internal; an application's selection is never replaced. The continuation the
 * loader passes is not used.
 */
class SubtitleSyncCoroutine(
    private val loader: SourceSubtitleLoader,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val sourceState = loader.store.sourceState
        val periodTracks = combine(
            sourceState.activePeriodId.flow,
            sourceState.manifestSubtitleTracks.flow,
            sourceState.sideLoadedSubtitleTracks.flow,
            sourceState.selectedAudioTrack.flow,
        ) { periodId, manifestTracks, sideLoadedTracks, audioSelections ->
            val manifestKey = manifestTracks.keys.firstOrNull { MediaUidKt.matches(it, periodId) }
            // Manifest tracks and audio selections are both keyed by media id; the entry matching
            // the active period is picked, and when none matches there are no manifest tracks or
            // no language.
            val audioKey = audioSelections.keys.firstOrNull { MediaUidKt.matches(it, periodId) }
            // Side-loaded tracks come after the manifest's, so when both hold a forced track in
            // the language, the manifest one is chosen.
            Pair((manifestTracks[manifestKey] ?: emptyList()) + sideLoadedTracks, audioSelections[audioKey]?.audioTrack?.language)
        }
        combine(periodTracks, sourceState.selectedSubtitleTrack.flow) { (tracks, audioLanguage), selected ->
            forcedTrackToSelect(tracks, audioLanguage, selected)
        }.collect { track ->
            if (track != null) {
                // The dispatch updates the selection flow, which runs the combine again; the
                // forced track is now the selected one, so forcedTrackToSelect returns null and no
                // loop follows.
                loader.store.dispatch(SourceCommand.SetSelectedSubtitleTrack(track.value, loader.sourceId))
            }
        }
    }

    /**
     * The forced track to select (wrapped, as it may be none), or null when the selection stays:
     * the application selected a track of its own, or the forced track is selected already.
     */
    private fun forcedTrackToSelect(tracks: List<SubtitleTrack>, audioLanguage: String?, selected: SubtitleTrack?): Selection? {
        // A forced or null selection counts as no choice made by the application.
        if (selected != null && !selected.isForced) {
            return null
        }
        val forcedTrack = audioLanguage?.let { language -> tracks.firstOrNull { it.isForced && it.language == language } }
        // For example, forced German is selected and the audio switches to French with no forced
        // French track: Selection(null) then clears the German one.
        return if (forcedTrack == selected) null else Selection(forcedTrack)
    }

    private class Selection(val value: SubtitleTrack?)
}
