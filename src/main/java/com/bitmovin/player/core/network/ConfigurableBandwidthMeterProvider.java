/*
 * Supplies a new ConfigurableBandwidthMeter on each get call.
 */
package com.bitmovin.player.core.network;

public final class ConfigurableBandwidthMeterProvider implements tm.b_2 {
    @Override
    public final Object get() {
        return new ConfigurableBandwidthMeter();
    }
}
