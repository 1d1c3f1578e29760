/*
 * Contract for the engine that the player core drives: lifecycle (prepare, stop, release), video
 * output, listener registration, playback and seek parameters, position and seeking, and renderer,
 * track and format queries. DefaultPlaybackEngine implements it over ExoPlayer and runs most calls
 * on its app thread.
 */
package com.bitmovin.player.core.exoplayer;

import android.os.Looper;
import android.view.Surface;
import android.view.SurfaceHolder;

import com.bitmovin.media3.common.Format;
import com.bitmovin.media3.common.PlaybackParameters;
import com.bitmovin.media3.common.Player;
import com.bitmovin.media3.common.Timeline;
import com.bitmovin.media3.exoplayer.RendererCapabilities;
import com.bitmovin.media3.exoplayer.SeekParameters;
import com.bitmovin.media3.exoplayer.analytics.AnalyticsListener;
import com.bitmovin.media3.exoplayer.trackselection.TrackSelectionArray;
import com.bitmovin.player.core.metadata.MetadataListener;

import cues.ChannelMapper;
import com.bitmovin.media3.exoplayer.video.VideoFrameMetadataListener;

import java.util.ArrayList;

public interface PlaybackEngine {
    int getRendererCount();

    RendererCapabilities[] getRendererCapabilities();

    int getRendererType(int index);

    /**
     * In DefaultPlaybackEngine release cannot be undone. Later guarded add and remove calls and
     * setMediaSourceFactory are ignored.
     */
    void release();

    void prepare();

    void stop();

    /**
     * In DefaultPlaybackEngine, setting a surface and setting a holder each clear the other.
     */
    void setVideoSurface(Surface surface);

    void setVideoSurfaceHolder(SurfaceHolder surfaceHolder);

    void addMetadataCallback(MetadataListener metadataCallback);

    void removeMetadataCallback(MetadataListener metadataCallback);

    void addPlayerListener(Player.Listener listener);

    void addCueListener(ChannelMapper listener);

    void removeCueListener(ChannelMapper listener);

    void removePlayerListener(Player.Listener listener);

    void addAnalyticsListener(AnalyticsListener listener);

    void removeAnalyticsListener(AnalyticsListener listener);

    void setPlaybackParameters(PlaybackParameters playbackParameters);

    void setSeekParameters(SeekParameters seekParameters);

    PlaybackParameters getPlaybackParameters();

    /**
     * Values arrive in media3's 0 to 1 range; DefaultPlaybackEngine scales the store's volume by
     * 100 before calling this.
     */
    void setVolume(float volume);

    Timeline getCurrentTimeline();

    TrackSelectionArray getCurrentTrackSelections();

    Format getVideoFormat();

    Format getAudioFormat();

    long getDuration();

    boolean getPlayWhenReady();

    void setPlayWhenReady(boolean playWhenReady);

    long getBufferedPosition();

    long getCurrentPosition();

    void seekTo(long positionMs);

    int getCurrentWindowIndex();

    void seekToWindow(int windowIndex, long positionMs);

    int getPlaybackState();

    /** Why playback is suppressed while it should play (media3's Player.PlaybackSuppressionReason). */
    int getPlaybackSuppressionReason();

    boolean isPlaying();

    void setMediaSources(ArrayList mediaSources, boolean resetPosition);

    /**
     * Takes a VideoFrameMetadataListener, which DefaultPlaybackEngine sets on its player unless
     * the engine is released.
     */
    void setMediaSourceFactory(VideoFrameMetadataListener frameRenderListener);

    /**
     * Returns the player's playback looper. DefaultPlaybackEngine reads it without switching to
     * the app thread.
     */
    Looper getPlaybackLooper2();
}
