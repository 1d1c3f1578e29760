/*
 * Video-specific quality selection built on AbstractQualitySelection. It hooks itself into the
 * BitmovinTrackSelector and an analytics listener, caps the selector's maximum video size at the
 * device display size, and converts media3 Formats into VideoQuality objects. The constructor does
 * the wiring through setupTrackSelection, and dispose clears the override selector before the base
 * class cleans up. Filtered formats are reported as MediaFiltered warnings on the owning source's
 * deficiency service, and only mime types containing "video" count as supported.
 */
package com.bitmovin.player.core.media.quality;

import android.os.Handler;

import com.bitmovin.media3.common.Format;
import com.bitmovin.media3.exoplayer.trackselection.DefaultTrackSelector;
import com.bitmovin.media3.exoplayer.trackselection.ExoTrackSelection;
import com.bitmovin.player.api.deficiency.SourceWarningCode;
import com.bitmovin.player.api.event.PlayerEvent;
import com.bitmovin.player.api.event.SourceEvent;
import com.bitmovin.player.api.media.Quality;
import com.bitmovin.player.api.media.video.quality.VideoQuality;
import com.bitmovin.player.core.events.EventEmitter2;
import com.bitmovin.player.core.exoplayer.PlaybackEngine;
import com.bitmovin.player.core.source.ManifestSources;
import com.bitmovin.player.core.source.PlaybackSource;
import com.bitmovin.player.core.source.PlayerConfigService;
import com.bitmovin.player.core.source3.AbstractQualitySelection;
import com.bitmovin.player.core.trackselection.BitmovinTrackSelector;
import com.bitmovin.player.core.util.DeviceInformationProvider;

import java.util.UUID;

import kotlin.jvm.JvmClassMappingKt;

public class VideoTrackSelector extends AbstractQualitySelection<VideoQuality> implements VideoQualitySource {

    public VideoTrackSelector(
            EventEmitter2 eventBus,
            DeviceInformationProvider deviceInformationProvider,
            ManifestSources manifestSources,
            PlayerConfigService configService,
            PlaybackEngine playbackEngine,
            BitmovinTrackSelector trackInfoProvider,
            ExoTrackSelection.Factory trackSelectionFactory,
            Handler mainHandler) {
        super(2, VideoQualitySource.AUTO_QUALITY, eventBus, manifestSources, configService,
                playbackEngine, trackInfoProvider, trackSelectionFactory, mainHandler);

        // Runs before the size cap, so the override selector and listeners are already in place
        // when the selector's parameters are replaced.
        setupTrackSelection();

        final int deviceWidth = deviceInformationProvider.getDisplaySize().width;
        final int deviceHeight = deviceInformationProvider.getDisplaySize().height;

        DefaultTrackSelector defaultTrackSelector = this.trackInfoProvider;
        DefaultTrackSelector.Parameters parameters = defaultTrackSelector.getParameters();
        parameters.getClass();
        DefaultTrackSelector.Parameters.Builder builder = parameters.buildUpon();
        // Constrains selection to the display size; for example, on a 1920x1080 display a
        // 3840x2160 format exceeds the cap.
        builder.setMaxVideoSize(deviceWidth, deviceHeight);
        // Selector parameters are immutable, so the rebuilt copy must be set back for the cap to
        // take effect.
        defaultTrackSelector.setParameters(builder.build());
    }

    @Override
    public final Format getFormat() {
        return this.supportFilter.getVideoFormat();
    }

    @Override
    public final boolean isAdaptive() {
        return false;
    }

    @Override
    public final void onInitialized() {
        this.configService.getPlayerConfig().adaptationConfig.getClass();
    }

    public final void setupTrackSelection() {
        // The track selector uses trackGroupSelector only while this instance is live; dispose
        // sets the override back to null.
        this.trackInfoProvider.overrideSelector = this.trackGroupSelector;
        this.supportFilter.addAnalyticsListener(this.analyticsListener);
        this.eventBus.on(JvmClassMappingKt.getKotlinClass(PlayerEvent.PlaylistTransition.class), this.eventListener);
        // reset runs last, after every listener has been registered.
        reset();
    }

    @Override
    public final void dispose() {
        this.trackInfoProvider.overrideSelector = null;
        super.dispose();
    }

    @Override
    public final Quality createQualityWithLabel(Quality quality, String label) {
        VideoQuality videoQuality = (VideoQuality) quality;
        return new VideoQuality(
                videoQuality.id,
                label,
                videoQuality.bitrate,
                videoQuality.codec,
                videoQuality.frameRate,
                videoQuality.width,
                videoQuality.height);
    }

    @Override
    public final String getQualityId(String str) {
        throw null;
    }

    @Override
    public final void onQualityChanged(Quality quality, Quality quality2) {
        VideoQuality videoQuality = (VideoQuality) quality;
        VideoQuality videoQuality2 = (VideoQuality) quality2;
    }

    @Override
    public final void addFormat(PlaybackSource source, Format format) {
        // Without a source there is no deficiency service to warn, so the format is ignored.
        if (source == null) {
            return;
        }
        SourceEvent.Warning warning = new SourceEvent.Warning(
                SourceWarningCode.MediaFiltered, a.a_2.m(
                new StringBuilder("The video quality with ID ")
                        .append(format.id)
                        .append(", codecs ")
                        .append(format.codecs)
                        .append(", width ")
                        .append(format.width)
                        .append(", height ")
                        .append(format.height)
                        .append(" and bitrate "), format.bitrate,
                " was filtered out of the playback session"));
        source.getDeficiencyService().onWarning(warning);
    }

    @Override
    public final Quality createQuality(Format format) {
        // Label example: a 1280x720 format at 2500000 bps yields "1280x720, 2500kbps". Integer
        // division truncates, so 2500999 bps also shows 2500kbps.
        String quality = format.width + "x" + format.height + ", " + (format.bitrate / 1000) + "kbps";
        String id = format.id;
        // Formats without an id get a random UUID, so two calls for the same id-less format
        // produce qualities with different ids.
        String id2 = id == null ? UUID.randomUUID().toString() : id;
        return new VideoQuality(
                id2,
                quality,
                format.bitrate,
                format.codecs,
                format.frameRate,
                format.width,
                format.height);
    }

    @Override
    public final boolean isSupported(String str) {
        // A substring test: any mime type containing "video", such as video/avc, passes, while
        // null does not.
        return str != null && str.contains("video");
    }

    @Override
    public final VideoQuality getCurrentQuality() {
        // The quality of the video format playing now; null before the first one.
        return (VideoQuality) this.pendingQuality;
    }
}
