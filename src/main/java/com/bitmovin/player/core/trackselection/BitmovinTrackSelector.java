package com.bitmovin.player.core.trackselection;

import android.util.Pair;

import com.bitmovin.media3.common.Format;
import com.bitmovin.media3.common.Timeline;
import com.bitmovin.media3.exoplayer.source.MediaSource;
import com.bitmovin.media3.exoplayer.trackselection.DefaultTrackSelector;
import com.bitmovin.media3.exoplayer.trackselection.ExoTrackSelection;
import com.bitmovin.media3.exoplayer.trackselection.MappingTrackSelector;
import com.bitmovin.player.core.exoplayer.TimelineExtensions;

import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * Default selector extended with emsg filtering, per-source parameters, language track lookups and
 * a video bitrate override.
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
        super(DefaultTrackSelector.Parameters.w2, factory, null);
    }

    @Override
    public final boolean A(Format format, String str, String str2) {
        // An emsg track is ignored when the track id it belongs to matches neither of the given ids
        String embeddedTrackId;
        // Only emsg formats whose id ends in ":emsg" are matched to a parent track.
        if ("application/x-emsg".equals(format.A0) && (embeddedTrackId = format.f) != null && embeddedTrackId.endsWith(":emsg")) {
            // Strips the 5-character ":emsg" suffix, e.g. "v1:emsg" becomes "v1".
            embeddedTrackId = embeddedTrackId.substring(0, embeddedTrackId.length() - 5);
        } else {
            embeddedTrackId = null;
        }
        // Returns true (ignore) only for an emsg track whose parent id matches neither given id;
        // every other format is kept.
        return (embeddedTrackId == null || embeddedTrackId.equals(str) || embeddedTrackId.equals(str2)) ? false : true;
    }

    @Override
    public final Pair k(MappingTrackSelector.MappedTrackInfo mappedTrackInfo, int[][][] iArr, int[] iArr2, MediaSource.MediaPeriodId mediaPeriodId, Timeline timeline, Boolean bool) {
        Pair pair = super.k(mappedTrackInfo, iArr, iArr2, mediaPeriodId, timeline, bool);
        // When the flag is true the selections are returned without setting any override selector.
        if (bool.booleanValue()) {
            return pair;
        }
        // Video selections get the override selector, audio selections get none
        int i = 0;
        while (true) {
            Object obj = pair.second;
            if (i >= ((ExoTrackSelection[]) obj).length) {
                return pair;
            }
            ExoTrackSelection exoTrackSelection = ((ExoTrackSelection[]) obj)[i];
            if (exoTrackSelection instanceof BitrateOverrideTrackSelection) {
                // The renderer type decides the wiring: 2 gets the override selector, 1 has it
                // cleared, and other types are left unchanged.
                int i2 = mappedTrackInfo.b[i];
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

    @Override
    public final List p(String str) {
        // An unknown language gives an empty list rather than null.
        List list = (List) this.audioTracksByLanguage.get(str);
        return list == null ? Collections.emptyList() : list;
    }

    @Override
    public final DefaultTrackSelector.Parameters s(MediaSource.MediaPeriodId mediaPeriodId, Timeline timeline, MappingTrackSelector.MappedTrackInfo mappedTrackInfo) {
        DefaultTrackSelector.Parameters parameters = this.h;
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

    @Override
    public final List t(String str) {
        List list = (List) this.textTracksByLanguage.get(str);
        return list == null ? Collections.emptyList() : list;
    }

    @Override
    public final void x(String str, Format format) {
        FormatListener formatListener = this.formatListener;
        if (formatListener != null) {
            formatListener.onSampleFormat(str, format);
        }
    }
}
