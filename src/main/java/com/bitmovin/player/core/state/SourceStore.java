/*
 * Holds the state of one source, named by the source id passed to StoreBase, as a set of state
 * holders. The constructor first creates one holder per declared slot with its default. It then
 * points every second-name field at one of those holders, so several fields are the same object
 * and a change through any of them is seen through all. loadingState and duration have no second
 * name. Nothing is computed here; the holders are read and updated elsewhere.
 */
package com.bitmovin.player.core.state;

import checks.ParameterChecks;
import kotlin.collections.EmptyList;
import kotlin.collections.EmptySet;
import collections.RequestOptions;
import com.bitmovin.player.api.source.LoadingState;
import com.bitmovin.player.api.media.audio.AudioTrack;
import com.bitmovin.player.api.media.audio.quality.AudioQuality;
import com.bitmovin.player.api.media.subtitle.SubtitleTrack;
import com.bitmovin.player.api.media.video.quality.VideoQuality;
import com.bitmovin.player.core.audio.AudioSelection;
import com.bitmovin.player.core.audioquality.AudioQualitySource;
import com.bitmovin.player.core.buffer.BufferTimeRange;
import com.bitmovin.player.core.media.quality.VideoQualitySource;
import com.bitmovin.player.core.playback3.WindowInfo;
import com.bitmovin.player.core.source2.CombinedPeriodId;
import com.bitmovin.player.core.source2.MediaUid;

import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Per-source state holders; every holder starts with a fixed default, so none is ever null itself,
 * though several start out holding null. The field names are not what the holders hold (error
 * is the window information, thumbnail the active period, playbackSpeed the audio tracks and
 * qualities per period...): the second names below say it.
 */
public final class SourceStore extends StoreBase<SourceCommand> {

    /**
     * Starts as LoadingState.Unloaded.
     */
    public final StateHolder<LoadingState> loadingState;

    /**
     * This holder and the other single-value ones (track, quality, period id, duration) start out
     * holding null, except position and source, which start at an AUTO_QUALITY constant.
     */
    public final StateHolder<WindowInfo> error;

    public final StateHolder<AudioTrack> metadata;

    public final StateHolder<MediaUid> thumbnail;

    /**
     * Map-typed holders start at RequestOptions.INSTANCE, and list and set holders at Kotlin's
     * empty collections.
     */
    public final StateHolder<Map<CombinedPeriodId, List<VideoQuality>>> audioQuality;

    public final StateHolder<List<SubtitleTrack>> videoQuality;

    public final StateHolder<Map<CombinedPeriodId, List<SubtitleTrack>>> audioTrack;

    public final StateHolder<Set<String>> subtitleTrack;

    public final StateHolder<List<SubtitleTrack>> videoTrack;

    public final StateHolder<Map<CombinedPeriodId, Map<AudioTrack, List<AudioQuality>>>> playbackSpeed;

    public final StateHolder<List<AudioTrack>> bufferLevel;

    public final StateHolder<Double> duration;

    public final StateHolder<AudioQuality> position;

    public final StateHolder<Map<CombinedPeriodId, AudioSelection>> seekable;

    public final StateHolder<AudioTrack> live;

    public final StateHolder<SubtitleTrack> drmState;

    public final StateHolder<SubtitleTrack> adState;

    public final StateHolder<VideoQuality> cues;

    public final StateHolder<AudioQuality> chapters;

    public final StateHolder<BufferTimeRange> playerError;

    public final StateHolder<BufferTimeRange> warning;

    public final StateHolder<VideoQuality> source;

    // The names the reducers (StateStore) and the callers use for the holders above; the cast
    // names are the remote ones, which hold what a connected cast receiver reports.
    public final StateHolder<WindowInfo> windowInformation;
    public final StateHolder<WindowInfo> windowInfo;
    public final StateHolder<MediaUid> activePeriodId;
    public final StateHolder<Map<CombinedPeriodId, List<VideoQuality>>> availableVideoQualities;
    public final StateHolder<List<SubtitleTrack>> sideLoadedSubtitleTracks;
    public final StateHolder<Map<CombinedPeriodId, List<SubtitleTrack>>> manifestSubtitleTracks;
    public final StateHolder<Set<String>> denylistSubtitleTracks;
    public final StateHolder<List<SubtitleTrack>> remoteSubtitleTracks;
    public final StateHolder<List<SubtitleTrack>> castSubtitleTracks;
    public final StateHolder<Map<CombinedPeriodId, Map<AudioTrack, List<AudioQuality>>>> availableAudio;
    public final StateHolder<List<AudioTrack>> remoteAudioTracks;
    public final StateHolder<List<AudioTrack>> castAudioTracks;
    public final StateHolder<AudioTrack> preferredAudioTrack;
    public final StateHolder<AudioQuality> preferredAudioQuality;
    public final StateHolder<Map<CombinedPeriodId, AudioSelection>> selectedAudioTrack;
    public final StateHolder<AudioTrack> remoteAudioTrack;
    public final StateHolder<AudioTrack> castAudioTrack;
    public final StateHolder<SubtitleTrack> selectedSubtitleTrack;
    public final StateHolder<SubtitleTrack> remoteSubtitleTrack;
    public final StateHolder<SubtitleTrack> castSubtitleTrack;
    public final StateHolder<VideoQuality> videoDownloadQuality;
    public final StateHolder<AudioQuality> audioDownloadQuality;
    public final StateHolder<BufferTimeRange> bufferedVideoRange;
    public final StateHolder<BufferTimeRange> bufferedAudioRange;
    public final StateHolder<VideoQuality> selectedVideoQuality;

    public SourceStore(String sourceId) {
        // super must come first, so the id is stored in StoreBase before the null check below
        // throws for a null id.
        super(sourceId);
        ParameterChecks.checkNotNull(sourceId, "sourceId");
        this.loadingState = new StateHolderImpl(LoadingState.Unloaded);
        this.error = new StateHolderImpl(null);
        this.metadata = new StateHolderImpl(null);
        this.thumbnail = new StateHolderImpl(null);
        this.audioQuality = new StateHolderImpl(RequestOptions.INSTANCE);
        this.videoQuality = new StateHolderImpl(EmptyList.INSTANCE);
        this.audioTrack = new StateHolderImpl(RequestOptions.INSTANCE);
        this.subtitleTrack = new StateHolderImpl(EmptySet.INSTANCE);
        this.videoTrack = new StateHolderImpl(EmptyList.INSTANCE);
        this.playbackSpeed = new StateHolderImpl(RequestOptions.INSTANCE);
        this.bufferLevel = new StateHolderImpl(EmptyList.INSTANCE);
        this.duration = new StateHolderImpl(null);
        this.position = new StateHolderImpl(AudioQualitySource.AUTO_QUALITY);
        this.seekable = new StateHolderImpl(RequestOptions.INSTANCE);
        this.live = new StateHolderImpl(null);
        this.drmState = new StateHolderImpl(null);
        this.adState = new StateHolderImpl(null);
        this.cues = new StateHolderImpl(null);
        this.chapters = new StateHolderImpl(null);
        // Each range holder gets its own BufferTimeRange with both values null, so the video and
        // audio ranges never share an instance.
        this.playerError = new StateHolderImpl(new BufferTimeRange(null, null));
        this.warning = new StateHolderImpl(new BufferTimeRange(null, null));
        this.source = new StateHolderImpl(VideoQualitySource.AUTO_QUALITY);
        // windowInformation and windowInfo are two names for the same holder.
        this.windowInformation = this.error;
        this.windowInfo = this.error;
        this.activePeriodId = this.thumbnail;
        this.availableVideoQualities = this.audioQuality;
        this.sideLoadedSubtitleTracks = this.videoQuality;
        this.manifestSubtitleTracks = this.audioTrack;
        this.denylistSubtitleTracks = this.subtitleTrack;
        this.remoteSubtitleTracks = this.videoTrack;
        this.castSubtitleTracks = this.videoTrack;
        this.availableAudio = this.playbackSpeed;
        this.remoteAudioTracks = this.bufferLevel;
        this.castAudioTracks = this.bufferLevel;
        // The order of these assignments does not matter, since each only reads a final field
        // assigned above.
        this.preferredAudioTrack = this.metadata;
        this.preferredAudioQuality = this.position;
        this.selectedAudioTrack = this.seekable;
        this.remoteAudioTrack = this.live;
        this.castAudioTrack = this.live;
        this.selectedSubtitleTrack = this.drmState;
        this.remoteSubtitleTrack = this.adState;
        this.castSubtitleTrack = this.adState;
        this.videoDownloadQuality = this.cues;
        this.audioDownloadQuality = this.chapters;
        this.bufferedVideoRange = this.playerError;
        this.bufferedAudioRange = this.warning;
        this.selectedVideoQuality = this.source;
    }
}
