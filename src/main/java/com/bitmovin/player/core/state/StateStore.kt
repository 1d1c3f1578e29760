/*
 * Keeps one store for each pair of source id and store class, guarded by a fair read-write lock,
 * and routes actions to those stores. dispatch sends PlayerAction2 to the PlaybackControlStore and
 * PlayerAction to the PlayerState, both looked up under a null source id. It sends SourceCommand
 * to the SourceState registered under the command's sourceId. Each case applies a mapper object to
 * one state value through update. After the main action, every companion action is dispatched
 * recursively. A store must be registered with set before actions aimed at it have any effect.
 */
package com.bitmovin.player.core.state

import com.bitmovin.player.core.playback2.PlaybackState
import com.bitmovin.player.core.state2.StateAlreadyRegisteredException
import com.bitmovin.player.core.state2.StateNotFoundException
import java.util.concurrent.locks.ReentrantReadWriteLock
import kotlin.concurrent.read
import kotlin.concurrent.write
import kotlin.reflect.KClass

internal class StateStore : StoreAccess {

    /**
     * Fair mode grants the lock to the longest-waiting thread, so a steady stream of readers
     * cannot starve set or remove.
     */
    private val lock = ReentrantReadWriteLock(true)
    /**
     * Keyed by StateKey of source id and class; values are the registered stores, typed Any and
     * cast back to StoreBase on read.
     */
    private val states = mutableMapOf<StateKey, Any>()

    /**
     * Returns null when nothing is registered under this source id and class, or when the entry is
     * not a StoreBase.
     */
    override fun get(sourceId: String?, key: KClass<out StoreBase<*>>): StoreBase<*>? = lock.read {
        states[StateKey(sourceId, key)] as? StoreBase<*>
    }

    /**
     * The key uses the store's runtime class, so one instance is allowed per concrete class and
     * source id. Stores that dispatch looks up with a null id must report a null sourceId.
     */
    override fun set(state: StoreBase<*>) = lock.write {
        val sourceId = state.sourceId
        val key = StateKey(sourceId, state::class)
        // Registering a second store for the same class and source id throws instead of replacing
        // the first.
        if (key in states) {
            throw StateAlreadyRegisteredException(state, sourceId)
        }

        states[key] = state
    }

    /**
     * Same lookup as get, but a missing entry throws StateNotFoundException instead of returning
     * null.
     */
    override fun select(sourceId: String?, key: KClass<out StoreBase<*>>): StoreBase<*> = lock.read {
        states[StateKey(sourceId, key)] as? StoreBase<*>
            ?: throw StateNotFoundException(sourceId, key)
    }

    override fun remove(sourceId: String?, key: KClass<out StoreBase<*>>) = lock.write {
        // get takes the read lock while this thread holds the write lock, which
        // ReentrantReadWriteLock permits. Removing an unregistered key does nothing.
        if (get(sourceId, key) != null) {
            states.remove(StateKey(sourceId, key))
        }
    }

    /**
     * No lock spans the whole dispatch; each get locks on its own, so another thread may register
     * or remove stores between steps.
     */
    override fun dispatch(action: ActionBase) {
        when (action) {
            is PlayerAction2 -> (get(null, PlaybackControlStore::class) as PlaybackControlStore?)?.dispatch(action)
            is PlayerAction -> {
                // With no PlayerState registered, the action is dropped without error, but its
                // companions below are still dispatched.
                val playerState = get(null, PlayerState::class) as PlayerState?
                if (playerState != null) {
                    when (action) {
                        is PlayerAction.AddSourceId -> playerState.sourceIds.asMutable().update(SourceIdsInserter(action))
                        is PlayerAction.RemoveSourceId -> playerState.sourceIds.asMutable().update(SourceListMerger(action))
                        is PlayerAction.SetActiveSourceId -> {
                            val currentIds = playerState.sourceIds.value
                            // The active id must already be in sourceIds, so AddSourceId for an id
                            // has to be dispatched before SetActiveSourceId for it.
                            if (action.sourceId !in currentIds) {
                                throw IllegalArgumentException("Active source ID is not part of registered sources")
                            }

                            playerState.currentId.asMutable().update(SourceIdMapper(action))
                        }
                        is PlayerAction.UpdatePlayback -> {
                            // Read before any update so the transition check compares against the
                            // state as it was.
                            val currentPlayback = playerState.playbackState.value
                            val newPlayback = action.playback
                            // Only accept the new playback state if it is reachable from the current one
                            val shouldUpdatePlayback = when (newPlayback) {
                                // Initial is accepted from every state, including Initial itself.
                                PlaybackState.Initial -> true
                                // Play starts from a state that is not active; Paused stops an
                                // active one (Play, Playing or Stalled).
                                PlaybackState.Play -> currentPlayback == PlaybackState.Initial
                                    || currentPlayback == PlaybackState.Paused
                                    || currentPlayback == PlaybackState.Finished
                                // For example, Paused is accepted from Playing, but from Paused or
                                // Initial it is rejected and the state stays as it was.
                                PlaybackState.Paused -> currentPlayback == PlaybackState.Play
                                    || currentPlayback == PlaybackState.Stalled
                                    || currentPlayback == PlaybackState.Playing
                                // Stalled and Playing can switch between each other and can each
                                // follow Play. Finished can follow only Play or Playing.
                                PlaybackState.Stalled -> currentPlayback == PlaybackState.Play
                                    || currentPlayback == PlaybackState.Playing
                                PlaybackState.Playing -> currentPlayback == PlaybackState.Play
                                    || currentPlayback == PlaybackState.Stalled
                                PlaybackState.Finished -> currentPlayback == PlaybackState.Play
                                    || currentPlayback == PlaybackState.Playing
                            }
                            // A rejected transition is skipped without an exception or any other
                            // signal.
                            if (shouldUpdatePlayback) {
                                playerState.playbackState.asMutable().update(GenericSourceEventMapper(action))
                            }
                            // This checks the state after the possible update, so it also runs
                            // when the transition was rejected. For example, a Play requested
                            // while in Play is rejected, the state stays Play, and loadState is
                            // still updated. loadState is also written by SetPlaybackSuppressed.
                            if (playerState.playbackState.value != PlaybackState.Paused) {
                                playerState.loadState.asMutable().update(NULL_PRODUCER)
                            }
                        }
                        is PlayerAction.SetPlayheadMode -> playerState.playheadMode.asMutable().update(SourceStateMapper(action))
                        is PlayerAction.SetPlaybackSuppressed -> playerState.loadState.asMutable().update(SourceLoadMapper(action))
                        is PlayerAction.SetPlaybackTime -> playerState.playbackTime.asMutable().update(TimeOffsetMapper(action))
                        is PlayerAction.SetPlaybackVideoQuality -> playerState.videoQuality.asMutable().update(SelectedQualityMapper(action))
                        is PlayerAction.Reset -> playerState.reset.asMutable().update(TRUE_PRODUCER)
                    }
                }
            }
            is SourceCommand -> {
                // Source commands go to the SourceState registered under the command's own
                // sourceId. If none exists, the command is dropped, but its companions still run.
                val sourceState = get(action.sourceId, SourceState::class) as SourceState?
                if (sourceState != null) {
                    when (action) {
                        is SourceCommand.SetLoadingState -> sourceState.loadingState.asMutable().update(LoadingStateMapper(action))
                        is SourceCommand.SetWindowInformation -> sourceState.windowInformation.asMutable().update(SourceListMapper(action))
                        is SourceCommand.SetRemoteDuration -> sourceState.duration.asMutable().update(DoubleValueMapper(action))
                        is SourceCommand.UpdateAvailableVideoQualities -> sourceState.availableVideoQualities.asMutable().update(SourceMapMapper(action))
                        is SourceCommand.SetSideLoadedSubtitleTracks -> sourceState.sideLoadedSubtitleTracks.asMutable().update(ListValueMapper(action))
                        is SourceCommand.UpdateManifestSubtitleTracks -> sourceState.manifestSubtitleTracks.asMutable().update(SourceMapMapperAlt(action))
                        is SourceCommand.DenylistSubtitleTrack -> sourceState.denylistSubtitleTracks.asMutable().update(SetValueMapper(action))
                        is SourceCommand.SetRemoteSubtitleTracks -> sourceState.remoteSubtitleTracks.asMutable().update(ListSourceMapper(action))
                        is SourceCommand.UpdateAvailableAudio -> sourceState.availableAudio.asMutable().update(SourceSetMapper(action))
                        is SourceCommand.SetRemoteAudioTracks -> sourceState.remoteAudioTracks.asMutable().update(TrackListSelectorLambda(action))
                        is SourceCommand.SetPreferredAudioQuality -> sourceState.preferredAudioQuality.asMutable().update(AudioQualityLambda(action))
                        is SourceCommand.SetPreferredAudioTrack -> sourceState.preferredAudioTrack.asMutable().update(AudioTrackLambda(action))
                        is SourceCommand.UpdateSelectedAudio -> sourceState.selectedAudioTrack.asMutable().update(AudioTrackMapLambda(action))
                        is SourceCommand.SetRemoteSelectedAudioTrack -> sourceState.remoteAudioTrack.asMutable().update(AudioTrackMapper(action))
                        is SourceCommand.SetSelectedSubtitleTrack -> sourceState.selectedSubtitleTrack.asMutable().update(SubtitleTrackIdMapper(action))
                        is SourceCommand.SetRemoteSelectedSubtitleTrack -> sourceState.remoteSubtitleTrack.asMutable().update(SubtitleTrackLabelMapper(action))
                        is SourceCommand.SetActivePeriodId -> sourceState.activePeriodId.asMutable().update(TrackListener(action))
                        is SourceCommand.SetVideoDownloadQuality -> sourceState.videoDownloadQuality.asMutable().update(VideoQualityMapper(action))
                        is SourceCommand.SetAudioDownloadQuality -> sourceState.audioDownloadQuality.asMutable().update(AudioQualityMapper(action))
                        is SourceCommand.SetBufferedVideoRange -> sourceState.bufferedVideoRange.asMutable().update(SourceErrorMapper(action))
                        is SourceCommand.SetBufferedAudioRange -> sourceState.bufferedAudioRange.asMutable().update(ErrorStateMapper(action))
                        is SourceCommand.SetSelectedVideoQuality -> sourceState.selectedVideoQuality.asMutable().update(QualityLevelMapper(action))
                    }
                }
            }
        }

        // Companions run after the main action, depth first: each companion's own companions are
        // dispatched before its next sibling. They run even when the main action was dropped or
        // rejected. An exception from the main action, such as an unregistered active source id,
        // stops them.
        action.companionActions.forEach {
            dispatch(it)
        }
    }
}
