package com.bitmovin.player.core.state;

import checks.ParameterChecks;
import kotlin.collections.EmptyList;
import kotlin.collections.EmptySet;
import collections.RequestOptions;
import com.bitmovin.player.api.source.LoadingState;
import com.bitmovin.player.core.audio.AudioQualityService;
import com.bitmovin.player.core.buffer.BufferTimeRange;
import com.bitmovin.player.core.media.quality.VideoQualitySource;

/**
 * Per-source state holders; every holder starts with a fixed default, so none is ever null itself,
 * though several start out holding null.
 */
public final class SourceStore extends StoreBase<SourceCommand> {

    public final StateHolder loadingState;

    public final StateHolder error;

    public final StateHolder metadata;

    public final StateHolder thumbnail;

    public final StateHolder audioQuality;

    public final StateHolder videoQuality;

    public final StateHolder audioTrack;

    public final StateHolder subtitleTrack;

    public final StateHolder videoTrack;

    public final StateHolder playbackSpeed;

    public final StateHolder bufferLevel;

    public final StateHolder duration;

    public final StateHolder position;

    public final StateHolder seekable;

    public final StateHolder live;

    public final StateHolder drmState;

    public final StateHolder adState;

    public final StateHolder cues;

    public final StateHolder chapters;

    public final StateHolder playerError;

    public final StateHolder warning;

    public final StateHolder source;

    public SourceStore(String sourceId) {
        super(sourceId);
        // The null check runs after super, so StoreBase may briefly hold null before this throws.
        ParameterChecks.checkNotNull(sourceId, "sourceId");
        this.loadingState = new StateHolderImpl(LoadingState.Unloaded);
        // These holders start as null until the source provides a value, so readers must handle
        // null.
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
        this.position = new StateHolderImpl(AudioQualityService.DEFAULT);
        this.seekable = new StateHolderImpl(RequestOptions.INSTANCE);
        this.live = new StateHolderImpl(null);
        this.drmState = new StateHolderImpl(null);
        this.adState = new StateHolderImpl(null);
        this.cues = new StateHolderImpl(null);
        this.chapters = new StateHolderImpl(null);
        // playerError and warning start as separate instances with both fields null, so they do
        // not share state.
        this.playerError = new StateHolderImpl(new BufferTimeRange(null, null));
        this.warning = new StateHolderImpl(new BufferTimeRange(null, null));
        this.source = new StateHolderImpl(VideoQualitySource.AUTO_QUALITY);
    }
}
