/*
 * Turns the formats of one track group into the list of video qualities a source may play. Each
 * format is tested by the TrackSupportPredicate using its index, the support level from the
 * TrackIndexMapper, and the group. Formats that are kept become VideoQuality objects built with
 * the source's configuration. Rejected formats are left out and reported to the deficiency service
 * as MediaFiltered warnings.
 */
package com.bitmovin.player.core.media.quality;

import com.bitmovin.media3.common.Format;
import com.bitmovin.media3.common.TrackGroup;
import com.bitmovin.player.api.deficiency.SourceWarningCode;
import com.bitmovin.player.api.event.SourceEvent;
import com.bitmovin.player.api.media.video.quality.VideoQuality;
import com.bitmovin.player.api.source.SourceConfig;
import com.bitmovin.player.core.callbacks.DeficiencyService;
import com.bitmovin.player.core.source.ManifestSources;
import com.bitmovin.player.core.source2.Source2;
import com.bitmovin.player.core.source3.FormatSupport;
import com.bitmovin.player.core.source3.TrackSupportPredicate;

import java.util.ArrayList;

import app.listeners.TrackIndexMapper;

public final class VideoQualityFilter implements VideoQualityExtractor {
    public final TrackSupportPredicate mediaFormatFilter;
    public final DeficiencyService deficiencyService;
    /**
     * Looked up once in the constructor from the source named by sourceId. A source id that
     * getSourcesByName cannot resolve therefore fails at construction, not during extraction.
     */
    public final SourceConfig sourceConfig;

    public VideoQualityFilter(
            String sourceId,
            ManifestSources sourceProvider,
            TrackSupportPredicate mediaFormatFilter,
            DeficiencyService deficiencyService) {
        ci.c.r(sourceId, "sourceId");
        ci.c.r(sourceProvider, "sourceProvider");
        ci.c.r(mediaFormatFilter, "mediaFormatFilter");
        ci.c.r(deficiencyService, "deficiencyService");

        this.mediaFormatFilter = mediaFormatFilter;
        this.deficiencyService = deficiencyService;
        this.sourceConfig = sourceProvider.getSourcesByName(sourceId).getConfig();
    }

    @Override
    public final ArrayList extractVideoQualities(TrackGroup group, TrackIndexMapper trackIndexMapper) {
        ArrayList formats = Source2.getFormats(group);

        ArrayList qualities = new ArrayList();
        int i = 0;
        for (Object object : formats) {
            int nextIndex = i + 1;
            if (i < 0) {
                ci.c.Q();
                throw null;
            }

            Format format = (Format) object;
            // The mapper is asked about position i, and its level is the support value that the
            // predicate weighs for this format.
            int supported = trackIndexMapper.invoke(i).level;
            VideoQuality quality = null;

            // A false result from shouldFilter means keep. For example, with three formats where
            // the predicate rejects index 1, the list holds the qualities for indices 0 and 2 in
            // that order, and one warning is sent.
            if (!this.mediaFormatFilter.shouldFilter(i, supported, group)) {
                ci.c.o(format);
                quality = VideoQualityMapper.createVideoQuality(
                        format, this.sourceConfig);
            } else {
                ci.c.o(format);
                // The warning names the format's id, codecs, width, height and bitrate so the
                // dropped quality can be identified.
                SourceEvent.Warning warning = new SourceEvent.Warning(
                        SourceWarningCode.MediaFiltered,
                        a.a_2.m(
                                new StringBuilder("The video quality with ID ")
                                        .append(format.id)
                                        .append(", codecs ")
                                        .append(format.codecs)
                                        .append(", width ")
                                        .append(format.width)
                                        .append(", height ")
                                        .append(format.height)
                                        .append(" and bitrate "),
                                format.bitrate,
                                " was filtered out of the playback session"));
                this.deficiencyService.onWarning(warning);
            }

            if (quality != null) {
                qualities.add(quality);
            }
            i = nextIndex;
        }

        // Empty when the group has no formats or every format is filtered out.
        return qualities;
    }
}
