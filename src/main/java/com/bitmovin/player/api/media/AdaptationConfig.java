/*
 * An immutable value of four adaptation settings: every field is final and set once by a
 * constructor, and equals, hashCode and toString all use the same four. The no-argument
 * constructor gives the defaults: no bandwidth override, no bitrate cap, rebuffering allowed and
 * preload on.
 */
package com.bitmovin.player.api.media;

import java.util.Objects;

/**
 * How the player adapts the played rendition: an initial bandwidth estimate that overrides the
 * measured one, the highest video bitrate that may be selected, whether playback may stall to
 * rebuffer, and whether media is loaded before playback starts.
 */
public final class AdaptationConfig {
    /**
     * Integer.MAX_VALUE is the largest int, so no int bitrate exceeds this default cap.
     */
    public static final int DEFAULT_MAX_SELECTABLE_VIDEO_BITRATE = Integer.MAX_VALUE;
    public static final boolean DEFAULT_PRELOAD = true;

    /**
     * A boxed Long, so null can stand for no override. Objects.equals and Objects.hash handle that
     * null without special cases.
     */
    public final Long initialBandwidthEstimateOverride;
    public final int maxSelectableVideoBitrate;
    public final boolean allowRebuffering;
    public final boolean preload;

    public AdaptationConfig() {
        this(null, DEFAULT_MAX_SELECTABLE_VIDEO_BITRATE, true, DEFAULT_PRELOAD);
    }

    /**
     * No argument is checked, so a zero or negative maxSelectableVideoBitrate is stored as given.
     */
    public AdaptationConfig(Long initialBandwidthEstimateOverride, int maxSelectableVideoBitrate, boolean allowRebuffering, boolean preload) {
        this.initialBandwidthEstimateOverride = initialBandwidthEstimateOverride;
        this.maxSelectableVideoBitrate = maxSelectableVideoBitrate;
        this.allowRebuffering = allowRebuffering;
        this.preload = preload;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // The class is final, so instanceof cannot let a subclass break the symmetry of equals.
        if (!(other instanceof AdaptationConfig)) {
            return false;
        }
        AdaptationConfig config = (AdaptationConfig) other;
        return Objects.equals(initialBandwidthEstimateOverride, config.initialBandwidthEstimateOverride)
                && maxSelectableVideoBitrate == config.maxSelectableVideoBitrate
                && allowRebuffering == config.allowRebuffering
                && preload == config.preload;
    }

    @Override
    public int hashCode() {
        // Boxes the four values and hashes them in order; a null override counts as 0 in
        // Objects.hash.
        return Objects.hash(initialBandwidthEstimateOverride, maxSelectableVideoBitrate, allowRebuffering, preload);
    }

    @Override
    public String toString() {
        return "AdaptationConfig(initialBandwidthEstimateOverride=" + initialBandwidthEstimateOverride
                + ", maxSelectableVideoBitrate=" + maxSelectableVideoBitrate
                + ", allowRebuffering=" + allowRebuffering + ", preload=" + preload + ")";
    }
}
