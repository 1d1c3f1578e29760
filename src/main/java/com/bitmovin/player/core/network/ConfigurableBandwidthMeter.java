package com.bitmovin.player.core.network;

import com.bitmovin.media3.exoplayer.upstream.DefaultBandwidthMeter;

/**
 * Default bandwidth meter whose initial estimate can be changed at runtime.
 */
public class ConfigurableBandwidthMeter extends DefaultBandwidthMeter {
    public ConfigurableBandwidthMeter() {
        // Each argument comes from a fresh default builder, so every value is a library default.
        super(new DefaultBandwidthMeter.Builder(null).a, new DefaultBandwidthMeter.Builder(null).b, new DefaultBandwidthMeter.Builder(null).c, new DefaultBandwidthMeter.Builder(null).d, new DefaultBandwidthMeter.Builder(null).e);
    }

    /**
     * Synchronized so that the update does not race other synchronized meter calls.
     */
    public final synchronized void setInitialBitrateEstimate(int i) {
        c.a = i;
    }
}
