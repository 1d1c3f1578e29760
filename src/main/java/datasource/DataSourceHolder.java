/*
 * Holds one ConfigurableBandwidthMeterProvider that is created when the class loads and shared by
 * every caller.
 */
package datasource;

import com.bitmovin.player.core.network.ConfigurableBandwidthMeterProvider;

public abstract class DataSourceHolder {

    public static final ConfigurableBandwidthMeterProvider httpsFallbackSource = new ConfigurableBandwidthMeterProvider();
}
