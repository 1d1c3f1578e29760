/*
 * The public face of the player, as a Java interface that Java and Kotlin hosts drive. Its only
 * code is the static create factory, which hands the context and PlayerConfig to the core factory.
 * A host creates the player, forwards its lifecycle callbacks, attaches a surface and loads a
 * source, and the other methods read or steer playback of that source. Listeners are kept per
 * event class as Kotlin function objects, and the casting methods restate RemoteControlApi, which
 * the interface extends.
 */
package com.bitmovin.player.api;

import android.content.Context;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.ViewGroup;

import com.bitmovin.player.api.advertising.AdItem;
import com.bitmovin.player.api.buffer.BufferApi;
import com.bitmovin.player.api.casting.RemoteControlApi;
import com.bitmovin.player.api.event.Event;
import com.bitmovin.player.api.media.audio.AudioTrack;
import com.bitmovin.player.api.media.audio.quality.AudioQuality;
import com.bitmovin.player.api.media.subtitle.SubtitleTrack;
import com.bitmovin.player.api.media.thumbnail.Thumbnail;
import com.bitmovin.player.api.media.video.quality.VideoQuality;
import com.bitmovin.player.api.source.Source;
import com.bitmovin.player.api.source.SourceConfig;
import com.bitmovin.player.api.vr.VrApi;
import com.bitmovin.player.core.playback.PlayerFactoryKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.reflect.KClass;

/**
 * A video player: loads sources, controls playback, volume, tracks and qualities, ads and casting,
 * and reports what happens through events. Times are in seconds.
 */
public interface Player extends RemoteControlApi {

    /**
     * Creates a player with the given configuration. The licence key is taken from the config or,
     * when it holds none, from the application manifest's meta-data; without either this throws
     * {@link com.bitmovin.player.api.deficiency.exception.LicenseKeyMissingException}.
     */
    static Player create(Context context, PlayerConfig config) {
        // The factory's third argument is fixed at false for every player made through this
        // method.
        return PlayerFactoryKt.createPlayer(context, config, false);
    }

    // Lifecycle of the hosting activity or fragment.
    void onStart();

    void onResume();

    void onPause();

    void onStop();

    /** Releases the player; it must not be used afterwards. */
    void destroy();

    // Events.
    <E extends Event> void addOnListener(KClass<E> eventClass, Function1<? super E, Unit> action);

    <E extends Event> void removeListener(KClass<E> eventClass, Function1<? super E, Unit> action);

    <E extends Event> void removeListenerForAllEvents(Function1<? super E, Unit> action);

    /**
     * PlayerConfig's fields are all vals, so the returned config can be read but cannot be used to
     * alter settings.
     */
    PlayerConfig getConfig();

    // Loading.
    void load(SourceConfig config);

    /**
     * Takes an already built Source, where load takes only a SourceConfig.
     */
    void loadSource(Source source);

    void unload();

    Source getSource();

    List<Source> getPlaylistItems();

    // Playback.
    void play();

    void pause();

    /**
     * Time in seconds; where playback lands around it follows PlaybackConfig.seekMode.
     */
    void seek(double time);

    /**
     * Offset in seconds for live streams; getTimeShift and getMaxTimeShift read the current value
     * and its bound.
     */
    void timeShift(double offset);

    boolean isPlaying();

    boolean isPaused();

    boolean isStalled();

    boolean isLive();

    double getCurrentTime();

    double getPlaybackPosition();

    double getDuration();

    double getTimeShift();

    double getMaxTimeShift();

    double getBufferLength();

    float getPlaybackSpeed();

    void setPlaybackSpeed(float speed);

    int getDroppedVideoFrames();

    // Volume.
    int getVolume();

    void setVolume(int volume);

    boolean isMuted();

    void mute();

    void unmute();

    // Tracks and qualities.
    AudioTrack getAudioTrack();

    void setAudio(String trackId);

    SubtitleTrack getSubtitle();

    List<SubtitleTrack> getSubtitles();

    /** A null id turns subtitles off. */
    void setSubtitle(String trackId);

    /** The audio quality currently played. */
    AudioQuality getAudioQuality();

    /** The audio quality selected on the source. */
    AudioQuality getSourceAudioQuality();

    List<AudioQuality> getAudioQualities();

    void setAudioQuality(String qualityId);

    /** The video quality selected on the source. */
    VideoQuality getVideoQuality();

    /** The video quality currently played. */
    VideoQuality getSelectedVideoQuality();

    void setVideoQuality(String qualityId);

    void setMaxSelectableVideoBitrate(int bitrate);

    /**
     * Looks up the thumbnail for a content time given in seconds.
     */
    Thumbnail getThumbnail(double time);

    // Rendering.
    void setSurface(Surface surface);

    /**
     * An alternative to setSurface for hosts that hold a SurfaceHolder instead of a Surface.
     */
    void setSurfaceHolder(SurfaceHolder surfaceHolder);

    void setAdViewGroup(ViewGroup adViewGroup);

    BufferApi getBufferApi();

    VrApi getVrApi();

    // Ads.
    boolean isAd();

    /**
     * Adds one AdItem at runtime, in the same form as the entries of AdvertisingConfig.schedule.
     */
    void scheduleAd(AdItem ad);

    void skipAd();

    // Casting.
    boolean isCastAvailable();

    /**
     * Restated from RemoteControlApi, so one object serves both interfaces.
     */
    boolean isCasting();

    void castVideo();

    void castStop();
}
