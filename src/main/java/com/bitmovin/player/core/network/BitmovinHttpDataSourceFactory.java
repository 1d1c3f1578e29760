/*
 * Creates HttpsFallbackDataSource instances for HTTP loading. Each one gets this factory's user
 * agent, timeouts, redirect settings and warning callback. When a bandwidth meter was given, it is
 * attached as transfer listener so the source's transfers feed the bandwidth estimate.
 */
package com.bitmovin.player.core.network;

import com.bitmovin.media3.datasource.HttpDataSource;
import com.bitmovin.media3.datasource.TransferListener;
import com.bitmovin.player.core.callbacks.WarningCallback;

import datasource.HttpsFallbackDataSource;

public class BitmovinHttpDataSourceFactory extends HttpDataSource.BaseFactory {
    public final boolean allowCrossProtocolRedirects;
    public final int connectTimeoutMs;
    public final boolean followRedirects;
    public final int readTimeoutMs;
    public final TransferListener transferListener;
    public final String userAgent;
    public final WarningCallback warningCallback;

    public BitmovinHttpDataSourceFactory(String str, WarningCallback warningCallback) {
        // The short form passes no bandwidth meter and turns redirect tracking off.
        this(str, null, false, warningCallback);
    }

    @Override
    public final HttpsFallbackDataSource createDataSourceInternal(HttpDataSource.RequestProperties requestProperties) {
        // requestProperties are the default request properties that the base factory hands in for
        // each new source.
        HttpsFallbackDataSource httpsFallbackDataSource = new HttpsFallbackDataSource(this.userAgent, this.connectTimeoutMs, this.readTimeoutMs, this.allowCrossProtocolRedirects, requestProperties, this.warningCallback);
        TransferListener transferListener = this.transferListener;
        // Without a meter, this source's transfers are not reported for bandwidth estimation.
        if (transferListener != null) {
            httpsFallbackDataSource.addTransferListener(transferListener);
        }
        httpsFallbackDataSource.shouldTrackRedirects = this.followRedirects;
        return httpsFallbackDataSource;
    }

    public BitmovinHttpDataSourceFactory(String str, ConfigurableBandwidthMeter configurableBandwidthMeter, boolean z, WarningCallback warningCallback) {
        this.userAgent = str;
        this.transferListener = configurableBandwidthMeter;
        // Both timeouts are fixed at 8000 ms whatever the caller passes, and cross-protocol
        // redirects stay off.
        this.connectTimeoutMs = 8000;
        this.readTimeoutMs = 8000;
        this.allowCrossProtocolRedirects = false;
        // z becomes shouldTrackRedirects on every source this factory creates.
        this.followRedirects = z;
        this.warningCallback = warningCallback;
    }
}
