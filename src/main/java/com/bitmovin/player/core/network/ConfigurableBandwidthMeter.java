package com.bitmovin.player.core.network;

import android.os.Handler;
import android.util.Pair;

import com.bitmovin.media3.datasource.DataSource;
import com.bitmovin.media3.datasource.DataSpec;
import com.bitmovin.media3.datasource.TransferListener;
import com.bitmovin.media3.exoplayer.upstream.BandwidthMeter;
import com.bitmovin.media3.exoplayer.upstream.DefaultBandwidthMeter;

import java.util.ArrayList;

/**
 * Default bandwidth meter whose initial estimate and sliding window weight can be changed at
 * runtime. The library's DefaultBandwidthMeter is final and fixes both when it is built, so this
 * meter hands every call on to one built from a fresh default builder, and builds it anew (with the
 * event listeners moved over) when the settings change while no transfer is open.
 */
public class ConfigurableBandwidthMeter implements BandwidthMeter, TransferListener {
    /** The estimate in bits per second the meter starts from; applied on the next settings change. */
    public long initialBandwidthEstimate = DefaultBandwidthMeter.DEFAULT_INITIAL_BITRATE_ESTIMATE;
    private int slidingWindowMaxWeight = DefaultBandwidthMeter.DEFAULT_SLIDING_WINDOW_MAX_WEIGHT;
    private long appliedInitialEstimate = -1;
    private int appliedMaxWeight = -1;
    private boolean settingsPending;
    private int openTransfers;
    private DefaultBandwidthMeter meter;
    private final ArrayList<Pair<Handler, BandwidthMeter.EventListener>> eventListeners = new ArrayList<>();

    public ConfigurableBandwidthMeter() {
        // Each value comes from a fresh default builder, so every value is a library default.
        this.meter = new DefaultBandwidthMeter.Builder(null).build();
    }

    /**
     * Sets the sliding window's maximum weight (the library default is 2000) and applies it and
     * initialBandwidthEstimate. Synchronized so that the update does not race other synchronized
     * meter calls.
     */
    public final synchronized void setSlidingWindowMaxWeight(int i) {
        this.slidingWindowMaxWeight = i;
        this.settingsPending = true;
        applySettingsIfIdle();
    }

    private void applySettingsIfIdle() {
        if (!settingsPending || openTransfers > 0) {
            return;
        }
        settingsPending = false;
        if (initialBandwidthEstimate == appliedInitialEstimate && slidingWindowMaxWeight == appliedMaxWeight) {
            return;
        }
        DefaultBandwidthMeter newMeter = new DefaultBandwidthMeter.Builder(null)
                .setInitialBitrateEstimate(initialBandwidthEstimate)
                .setSlidingWindowMaxWeight(slidingWindowMaxWeight)
                .build();
        for (Pair<Handler, BandwidthMeter.EventListener> listener : eventListeners) {
            meter.removeEventListener(listener.second);
            newMeter.addEventListener(listener.first, listener.second);
        }
        meter = newMeter;
        appliedInitialEstimate = initialBandwidthEstimate;
        appliedMaxWeight = slidingWindowMaxWeight;
    }

    @Override
    public synchronized long getBitrateEstimate() {
        return meter.getBitrateEstimate();
    }

    @Override
    public synchronized long getTimeToFirstByteEstimateUs() {
        return meter.getTimeToFirstByteEstimateUs();
    }

    @Override
    public TransferListener getTransferListener() {
        return this;
    }

    @Override
    public synchronized void addEventListener(Handler eventHandler, BandwidthMeter.EventListener eventListener) {
        eventListeners.add(Pair.create(eventHandler, eventListener));
        meter.addEventListener(eventHandler, eventListener);
    }

    @Override
    public synchronized void removeEventListener(BandwidthMeter.EventListener eventListener) {
        eventListeners.removeIf(listener -> listener.second == eventListener);
        meter.removeEventListener(eventListener);
    }

    @Override
    public synchronized void onTransferInitializing(DataSource source, DataSpec dataSpec, boolean isNetwork) {
        meter.onTransferInitializing(source, dataSpec, isNetwork);
    }

    @Override
    public synchronized void onTransferStart(DataSource source, DataSpec dataSpec, boolean isNetwork) {
        openTransfers++;
        meter.onTransferStart(source, dataSpec, isNetwork);
    }

    @Override
    public synchronized void onBytesTransferred(DataSource source, DataSpec dataSpec, boolean isNetwork, int bytesTransferred) {
        meter.onBytesTransferred(source, dataSpec, isNetwork, bytesTransferred);
    }

    @Override
    public synchronized void onTransferEnd(DataSource source, DataSpec dataSpec, boolean isNetwork) {
        meter.onTransferEnd(source, dataSpec, isNetwork);
        openTransfers--;
        applySettingsIfIdle();
    }
}
