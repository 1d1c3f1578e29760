package com.bitmovin.player.core.trackselection;

import com.bitmovin.media3.common.C;
import com.bitmovin.media3.common.Format;
import com.bitmovin.media3.common.Timeline;
import com.bitmovin.media3.exoplayer.source.MediaSource;
import com.bitmovin.media3.exoplayer.trackselection.DefaultTrackSelector;
import com.bitmovin.media3.exoplayer.trackselection.ExoTrackSelection;
import com.bitmovin.media3.exoplayer.trackselection.MappingTrackSelector;
import com.bitmovin.media3.exoplayer.upstream.BandwidthMeter;
import com.bitmovin.player.core.exoplayer.TimelineExtensions;

import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * Default selector extended with emsg filtering, per-source parameters, language track lookups and
 * a video bitrate override. The served media library (androidx.media3 1.8.0) has no hooks for the
 * emsg filter (A), the per-period parameters (s), the language lookups (p, t) or the sample format
 * report (x): they stay callable here but the library does not call them. The bitrate override is
 * wired (k) on every set of selections the selection factory creates.
 */
public class BitmovinTrackSelector extends DefaultTrackSelector {

    /**
     * Receives sample formats; it may be null, in which case they are dropped.
     */
    public FormatListener formatListener;

    public TrackSelectionParametersSource parameterCallback;

    public BitrateOverrideTrackSelection.OverrideSelector overrideSelector;

    /**
     * Both language maps must be set before lookups, since they are read without a null check.
     */
    public Map textTracksByLanguage;

    public Map audioTracksByLanguage;

    public interface FormatListener {
        void onSampleFormat(String str, Format format);
    }

    public BitmovinTrackSelector(ExoTrackSelection.Factory factory) {
        this(new OverrideWiringFactory(factory));
    }

    private BitmovinTrackSelector(OverrideWiringFactory factory) {
        super(DefaultTrackSelector.Parameters.DEFAULT, factory);
        factory.trackSelector = this;
    }

    /**
     * Creates the selections through the given factory, then lets the selector wire the override
     * selector into them.
     */
    private static final class OverrideWiringFactory implements ExoTrackSelection.Factory {
        private final ExoTrackSelection.Factory factory;
        private BitmovinTrackSelector trackSelector;

        OverrideWiringFactory(ExoTrackSelection.Factory factory) {
            this.factory = factory;
        }

        @Override
        public ExoTrackSelection[] createTrackSelections(ExoTrackSelection.Definition[] definitions, BandwidthMeter bandwidthMeter, MediaSource.MediaPeriodId mediaPeriodId, Timeline timeline) {
            trackSelector.lastPeriodId = mediaPeriodId;
            trackSelector.lastTimeline = timeline;
            return trackSelector.k(factory.createTrackSelections(definitions, bandwidthMeter, mediaPeriodId, timeline));
        }
    }

    public final boolean A(Format format, String str, String str2) {
        // An emsg track is ignored when the track id it belongs to matches neither of the given ids
        String embeddedTrackId;
        // Only emsg formats whose id ends in ":emsg" are matched to a parent track.
        if ("application/x-emsg".equals(format.sampleMimeType) && (embeddedTrackId = format.id) != null && embeddedTrackId.endsWith(":emsg")) {
            // Strips the 5-character ":emsg" suffix, e.g. "v1:emsg" becomes "v1".
            embeddedTrackId = embeddedTrackId.substring(0, embeddedTrackId.length() - 5);
        } else {
            embeddedTrackId = null;
        }
        // Returns true (ignore) only for an emsg track whose parent id matches neither given id;
        // every other format is kept.
        return (embeddedTrackId == null || embeddedTrackId.equals(str) || embeddedTrackId.equals(str2)) ? false : true;
    }

    public final ExoTrackSelection[] k(ExoTrackSelection[] selections) {
        // Video selections get the override selector, audio selections get none
        int i = 0;
        while (true) {
            if (i >= selections.length) {
                return selections;
            }
            ExoTrackSelection exoTrackSelection = selections[i];
            if (exoTrackSelection instanceof BitrateOverrideTrackSelection) {
                // The track type decides the wiring: 2 (video) gets the override selector, 1
                // (audio) has it cleared, and other types are left unchanged.
                int i2 = exoTrackSelection.getTrackGroup().type;
                if (i2 != 1) {
                    if (i2 == 2) {
                        ((BitrateOverrideTrackSelection) exoTrackSelection).overrideSelector = this.overrideSelector;
                    }
                } else {
                    ((BitrateOverrideTrackSelection) exoTrackSelection).overrideSelector = null;
                }
            }
            i++;
        }
    }

    /**
     * Makes the player select its tracks anew (the selector's parameters are unchanged, but what
     * the source's store asks for may have changed).
     */
    public final void invalidateTrackSelection() {
        // The served library asks for no per-period parameters (s), so the parameters of the
        // period selected last become the selector's own; setting changed ones selects anew.
        MappingTrackSelector.MappedTrackInfo mappedTrackInfo = getCurrentMappedTrackInfo();
        if (lastPeriodId != null && mappedTrackInfo != null) {
            DefaultTrackSelector.Parameters current = getParameters();
            // Audio and video overrides come only from the per-source parameters, which add them
            // anew each time: they start without the last ones, so that "auto" frees the selection.
            DefaultTrackSelector.Parameters base = current.buildUpon()
                    .clearOverridesOfType(C.TRACK_TYPE_AUDIO)
                    .clearOverridesOfType(C.TRACK_TYPE_VIDEO)
                    .build();
            DefaultTrackSelector.Parameters parameters = selectParameters(base, lastPeriodId, lastTimeline, mappedTrackInfo);
            if (!parameters.equals(current)) {
                setParameters(parameters);
                return;
            }
        }
        invalidate();
    }

    /** The period and timeline of the last selection, for invalidateTrackSelection. */
    private MediaSource.MediaPeriodId lastPeriodId;
    private Timeline lastTimeline;

    public final List p(String str) {
        // An unknown language gives an empty list rather than null.
        List list = (List) this.audioTracksByLanguage.get(str);
        return list == null ? Collections.emptyList() : list;
    }

    public final DefaultTrackSelector.Parameters s(MediaSource.MediaPeriodId mediaPeriodId, Timeline timeline, MappingTrackSelector.MappedTrackInfo mappedTrackInfo) {
        return selectParameters(getParameters(), mediaPeriodId, timeline, mappedTrackInfo);
    }

    private DefaultTrackSelector.Parameters selectParameters(DefaultTrackSelector.Parameters parameters, MediaSource.MediaPeriodId mediaPeriodId, Timeline timeline, MappingTrackSelector.MappedTrackInfo mappedTrackInfo) {
        // Per-source parameters apply only when the period maps to a source and a callback is set;
        // otherwise the shared parameters are used.
        String sourceId = TimelineExtensions.getSourceId(timeline, mediaPeriodId);
        if (sourceId != null) {
            TrackSelectionParametersSource trackSelectionParametersSource = this.parameterCallback;
            if (trackSelectionParametersSource != null) {
                return trackSelectionParametersSource.selectParameters(parameters, sourceId, mediaPeriodId, mappedTrackInfo);
            }
        }
        return parameters;
    }

    public final List t(String str) {
        List list = (List) this.textTracksByLanguage.get(str);
        return list == null ? Collections.emptyList() : list;
    }

    public final void x(String str, Format format) {
        FormatListener formatListener = this.formatListener;
        if (formatListener != null) {
            formatListener.onSampleFormat(str, format);
        }
    }
}
