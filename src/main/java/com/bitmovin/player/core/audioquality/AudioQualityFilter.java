/*
 * translate walks a track group's formats by index and asks the support mapper for each index's
 * level. It passes index, level and group to the format filter. Formats the filter excludes become
 * MediaFiltered warnings; the rest become AudioQualities labelled through LabelResolver, using the
 * source config read at construction.
 */
package com.bitmovin.player.core.audioquality;

import com.bitmovin.media3.common.Format;
import com.bitmovin.media3.common.TrackGroup;
import com.bitmovin.player.api.deficiency.SourceWarningCode;
import com.bitmovin.player.api.event.SourceEvent;
import com.bitmovin.player.api.media.audio.quality.AudioQuality;
import com.bitmovin.player.api.source.SourceConfig;
import com.bitmovin.player.core.callbacks.DeficiencyService;
import com.bitmovin.player.core.helper.LabelResolver;
import com.bitmovin.player.core.quality.AudioQualityTranslator;
import com.bitmovin.player.core.source.ManifestSources;
import com.bitmovin.player.core.source3.FormatSupport;
import com.bitmovin.player.core.source3.TrackSupportPredicate;

import java.util.ArrayList;
import java.util.UUID;

import app.playback.GroupTrackMapper;

/**
 * The audio counterpart of VideoQualityFilter: turns a track group's formats into audio
 * qualities, dropping the ones the format filter leaves out and reporting each drop as a warning.
 */
public final class AudioQualityFilter implements AudioQualityTranslator {
    public final TrackSupportPredicate mediaFormatFilter;
    public final DeficiencyService deficiencyService;
    public final SourceConfig sourceConfig;

    /**
     * Later changes to the source's config are not seen by this filter. If getSourcesByName
     * returns null, the constructor throws a NullPointerException.
     */
    public AudioQualityFilter(String sourceId, ManifestSources sourceProvider,
            TrackSupportPredicate mediaFormatFilter, DeficiencyService deficiencyService) {
        this.mediaFormatFilter = mediaFormatFilter;
        this.deficiencyService = deficiencyService;
        // Read once, as VideoQualityFilter does.
        this.sourceConfig = sourceProvider.getSourcesByName(sourceId).getConfig();
    }

    @Override
    public final ArrayList translate(TrackGroup trackGroup, GroupTrackMapper trackSupportMapper) {
        // A raw list of AudioQuality in the group's format order, with filtered indices left out.
        // For example, a group of three whose index 1 is filtered yields the qualities for formats
        // 0 and 2.
        ArrayList qualities = new ArrayList();
        for (int i = 0; i < trackGroup.length; i++) {
            Format format = trackGroup.getFormat(i);
            int supported = trackSupportMapper.invoke(i).level;
            if (this.mediaFormatFilter.shouldFilter(i, supported, trackGroup)) {
                this.deficiencyService.onWarning(new SourceEvent.Warning(SourceWarningCode.MediaFiltered,
                        "The audio quality with ID " + format.id + ", codecs " + format.codecs + " and bitrate "
                                + format.bitrate + " was filtered out of the playback session"));
                // Skips only this format; the loop goes on, so one filtered format does not stop
                // the rest of the group.
                continue;
            }
            qualities.add(createAudioQuality(format, this.sourceConfig));
        }
        return qualities;
    }

    /** A format without an id gets a random one; the default label is the bitrate in whole kbps. */
    static AudioQuality createAudioQuality(Format format, SourceConfig sourceConfig) {
        // A new UUID is drawn on each call, so translating the same id-less format twice yields
        // two different ids.
        String id = format.id != null ? format.id : UUID.randomUUID().toString();
        // A provisional quality with the default label is built first because LabelResolver takes
        // a quality. The second AudioQuality keeps its bitrate, id and codec and swaps in the
        // resolved label.
        AudioQuality quality = new AudioQuality(format.bitrate, id, (format.bitrate / 1000) + "kbps", format.codecs);
        return new AudioQuality(quality.bitrate, quality.id, LabelResolver.resolveLabel(sourceConfig, quality), quality.codec);
    }
}
