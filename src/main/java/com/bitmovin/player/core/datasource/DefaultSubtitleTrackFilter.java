/*
 * Turns a list of subtitle tracks into subtitle media sources that the playback engine can render.
 * Each text track with a non-empty URL gets a MIME type, either its own or one derived from the
 * URL. It is then built into a subtitle configuration and into a SubtitleMediaSource through the
 * supplied data source factory. The source's format is checked against the engine's text
 * renderers. A track whose MIME type cannot be found, or whose format no renderer handles, is
 * dropped and reported to the deficiency service as UnsupportedCodecOrFormat with its URL, and the
 * kept sources are returned in input order.
 */
package com.bitmovin.player.core.datasource;

import android.net.Uri;

import com.bitmovin.media3.common.C;
import com.bitmovin.media3.common.Format;
import com.bitmovin.media3.common.MediaItem;
import com.bitmovin.media3.datasource.DataSource;
import com.bitmovin.media3.exoplayer.RendererCapabilities;
import com.bitmovin.player.api.deficiency.SourceWarningCode;
import com.bitmovin.player.api.media.TrackType;
import com.bitmovin.player.api.media.subtitle.SubtitleTrack;
import com.bitmovin.player.core.callbacks.DeficiencyService;
import com.bitmovin.player.core.exoplayer.PlaybackEngine;
import com.bitmovin.player.core.exoplayer.SubtitleMediaSource;
import com.bitmovin.player.core.util.MediaTimeUtils;

import java.util.ArrayList;
import java.util.List;

public final class DefaultSubtitleTrackFilter implements SubtitleTrackFilter {
    /**
     * Receives one warning for each text track with a URL that is dropped because its MIME type or
     * format is unusable.
     */
    public final DeficiencyService deficiencyService;
    /**
     * Queried for its renderer count, renderer types and capabilities; it is not used to play
     * anything here.
     */
    public final PlaybackEngine exoPlayer;

    public DefaultSubtitleTrackFilter(DeficiencyService deficiencyService, PlaybackEngine exoPlayer) {
        ci.c.r(deficiencyService, "deficiencyService");
        ci.c.r(exoPlayer, "exoPlayer");
        this.deficiencyService = deficiencyService;
        this.exoPlayer = exoPlayer;
    }

    @Override
    public final ArrayList filterSubtitleTracks(List tracks, DataSource.Factory dataSourceFactory) {
        MediaItem.SubtitleConfiguration subtitleConfiguration;
        ci.c.r(tracks, "tracks");
        ci.c.r(dataSourceFactory, "dataSourceFactory");
        ArrayList arrayList = new ArrayList();
        // The element cast is unchecked, so a list element that is not a SubtitleTrack fails here
        // with ClassCastException.
        for (SubtitleTrack subtitleTrack : (List<SubtitleTrack>) tracks) {
            // Stays null for every track that is skipped or rejected, so the check at the end of
            // the loop adds nothing for it.
            SubtitleMediaSource subtitleMediaSource = null;
            // Tracks of any other type, and text tracks with a null or empty URL, are skipped
            // without a warning.
            if (subtitleTrack.type == TrackType.Text) {
                String str = subtitleTrack.url;
                if (str != null && str.length() != 0) {
                    String type = subtitleTrack.mimeType;
                    // An explicit MIME type wins and is not checked against the URL; if inference
                    // from the URL also gives null, the track takes the warning branch below.
                    if (type == null) {
                        type = MediaTimeUtils.mimeTypeFromUrl(str);
                    }
                    if (type != null) {
                        MediaItem.SubtitleConfiguration.Builder builder = new MediaItem.SubtitleConfiguration.Builder(Uri.parse(str));
                        builder.setMimeType(type);
                        builder.setLanguage(subtitleTrack.language);
                        builder.setLabel(subtitleTrack.label);
                        // selection flags: default (1) or autoselect (4)
                        builder.setSelectionFlags(subtitleTrack.isDefault ? 1 : 4);
                        // role flags: custom forced flag or subtitle (128)
                        builder.setRoleFlags(subtitleTrack.isForced ? 1048576 : 128);
                        subtitleConfiguration = builder.build();
                    } else {
                        subtitleConfiguration = null;
                    }
                    if (subtitleConfiguration != null) {
                        SubtitleMediaSource.SubtitleMediaSourceFactory subtitleMediaSourceFactory = new SubtitleMediaSource.SubtitleMediaSourceFactory(dataSourceFactory);
                        subtitleMediaSourceFactory.trackId = subtitleTrack.id;
                        SubtitleMediaSource createSubtitleSource = subtitleMediaSourceFactory.createSubtitleSource(subtitleConfiguration);
                        // The renderers are checked against the format that the created source
                        // reports, not against the track's MIME type string.
                        Format format = createSubtitleSource.format;
                        ci.c.q(format, "format");
                        PlaybackEngine playbackEngine = this.exoPlayer;
                        int rendererCount = playbackEngine.getRendererCount();
                        boolean supported = false;
                        // a text renderer must handle the format
                        for (int i = 0; i < rendererCount; i++) {
                            // Only a handled format counts, so a renderer reporting lower support
                            // does not make the track usable.
                            if (playbackEngine.getRendererType(i) == C.TRACK_TYPE_TEXT && RendererCapabilities.getFormatSupport(supportsFormat(playbackEngine.getRendererCapabilities()[i], format)) >= C.FORMAT_HANDLED) {
                                supported = true;
                                break;
                            }
                        }
                        // When no text renderer handles the format, the created source is
                        // discarded, so it never reaches the returned list.
                        if (supported) {
                            subtitleMediaSource = createSubtitleSource;
                        } else {
                            DeficiencyService deficiencyService = this.deficiencyService;
                            SourceWarningCode sourceWarningCode = SourceWarningCode.UnsupportedCodecOrFormat;
                            deficiencyService.onWarning(sourceWarningCode, str);
                        }
                    } else {
                        // Reached when no MIME type could be found; this warning is the same as
                        // the one for an unhandled format and also carries the URL.
                        DeficiencyService deficiencyService2 = this.deficiencyService;
                        SourceWarningCode sourceWarningCode2 = SourceWarningCode.UnsupportedCodecOrFormat;
                        deficiencyService2.onWarning(sourceWarningCode2, str);
                    }
                }
            }
            if (subtitleMediaSource != null) {
                arrayList.add(subtitleMediaSource);
            }
        }
        // The list is empty, not null, for an empty input or when every track is skipped or
        // rejected.
        return arrayList;
    }

    // RendererCapabilities.supportsFormat declares ExoPlaybackException; it is passed on unchanged
    // without being declared.
    private static int supportsFormat(RendererCapabilities capabilities, Format format) {
        try {
            return capabilities.supportsFormat(format);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Declared to throw T, which the call site infers as an unchecked type, so any Throwable,
     * checked ones included, leaves without a throws clause; the cast to T is erased and does
     * nothing at run time. The RuntimeException return type only lets callers write throw
     * sneakyThrow(...), since the method never returns normally.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
