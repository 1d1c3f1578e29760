/*
 * Supplies the audio-specific hooks that AbstractQualitySelection calls: which format is playing,
 * how a Format becomes an AudioQuality, which mime types count as audio, and how a filtered format
 * is reported. The constructor also wires the base class's listeners to the support filter's
 * analytics and to playlist transitions.
 */
package com.bitmovin.player.core.audio;

import android.os.Handler;

import com.bitmovin.media3.common.Format;
import com.bitmovin.media3.exoplayer.trackselection.ExoTrackSelection;
import com.bitmovin.player.api.deficiency.SourceWarningCode;
import com.bitmovin.player.api.event.PlayerEvent;
import com.bitmovin.player.api.event.SourceEvent;
import com.bitmovin.player.api.media.Quality;
import com.bitmovin.player.api.media.audio.quality.AudioQuality;
import com.bitmovin.player.core.audioquality.AudioQualitySource;
import com.bitmovin.player.core.events.EventEmitter2;
import com.bitmovin.player.core.exoplayer.PlaybackEngine;
import com.bitmovin.player.core.source.ManifestSources;
import com.bitmovin.player.core.source.PlaybackSource;
import com.bitmovin.player.core.source.PlayerConfigService;
import com.bitmovin.player.core.source3.AbstractQualitySelection;
import com.bitmovin.player.core.trackselection.BitmovinTrackSelector;

import java.util.UUID;

import kotlin.jvm.JvmClassMappingKt;

/**
 * The player's audio quality selection, the audio counterpart of VideoTrackSelector: it keeps the
 * qualities of the selected audio track group and the quality of the audio format playing, and maps
 * formats to AudioQuality objects for the API.
 */
public class AudioTrackSelector extends AbstractQualitySelection<AudioQuality> implements AudioQualitySource {

    /**
     * All seven dependencies go straight to the base class. Their order must match the casts in
     * AudioTrackSelectorFactory.get().
     */
    public AudioTrackSelector(
            EventEmitter2 eventBus,
            ManifestSources manifestSources,
            PlayerConfigService configService,
            PlaybackEngine playbackEngine,
            BitmovinTrackSelector trackInfoProvider,
            ExoTrackSelection.Factory trackSelectionFactory,
            Handler mainHandler) {
        // Track kind 1 (audio); AUTO_QUALITY is the choice before any other.
        super(1, AudioQualitySource.AUTO_QUALITY, eventBus, manifestSources, configService,
                playbackEngine, trackInfoProvider, trackSelectionFactory, mainHandler);
        // Routes the support filter's analytics callbacks to the listener the base class defines.
        this.supportFilter.addAnalyticsListener(this.analyticsListener);
        // Playlist transitions are the only event this selector subscribes to itself.
        this.eventBus.on(JvmClassMappingKt.getKotlinClass(PlayerEvent.PlaylistTransition.class), this.eventListener);
    }

    @Override
    public final Format getFormat() {
        return this.supportFilter.getAudioFormat();
    }

    /** Audio selections are not redirected to another track (the selector clears their override). */
    @Override
    public final boolean isAdaptive() {
        return false;
    }

    /**
     * Copies every field but the label, so a relabelled quality keeps its id, bitrate and codec.
     * The cast throws ClassCastException for anything but an AudioQuality.
     */
    @Override
    public final Quality createQualityWithLabel(Quality quality, String label) {
        AudioQuality audioQuality = (AudioQuality) quality;
        return new AudioQuality(audioQuality.bitrate, audioQuality.id, label, audioQuality.codec);
    }

    /** No redirect: a track plays as itself. */
    @Override
    public final String getQualityId(String trackId) {
        return null;
    }

    /**
     * Empty: a quality change triggers no audio-specific action.
     */
    @Override
    public final void onQualityChanged(Quality oldQuality, Quality newQuality) {
    }

    @Override
    public final void addFormat(PlaybackSource source, Format format) {
        // With no source, there is no deficiency service to warn through, so the filtered format
        // goes unreported.
        if (source == null) {
            return;
        }
        // Example: id a1, codecs aac and bitrate 128000 give "The audio quality with ID a1, codecs
        // aac and bitrate 128000 was filtered out of the playback session".
        source.getDeficiencyService().onWarning(new SourceEvent.Warning(SourceWarningCode.MediaFiltered,
                "The audio quality with ID " + format.id + ", codecs " + format.codecs + " and bitrate "
                        + format.bitrate + " was filtered out of the playback session"));
    }

    @Override
    public final Quality createQuality(Format format) {
        // Label shows whole kilobits, e.g. 128000 bps gives "128kbps"; formats without an id get a
        // random UUID.
        String id = format.id == null ? UUID.randomUUID().toString() : format.id;
        // Integer division truncates: 127999 gives "127kbps", and Format.NO_VALUE (-1) gives
        // "0kbps". Each call draws a new UUID, so the same id-less format gets a different id each
        // time.
        return new AudioQuality(format.bitrate, id, (format.bitrate / 1000) + "kbps", format.codecs);
    }

    /**
     * The match is case-sensitive, so "AUDIO/MP4" is rejected.
     */
    @Override
    public final boolean isSupported(String mimeType) {
        // Any mime type containing "audio" counts, null never does.
        return mimeType != null && mimeType.contains("audio");
    }

    /** The quality of the audio format playing now; null before the first one. */
    @Override
    public final AudioQuality getAudioQuality() {
        // Reads the base class's pendingQuality field. The cast relies on the base holding
        // AudioQuality values for this selector.
        return (AudioQuality) this.pendingQuality;
    }
}
