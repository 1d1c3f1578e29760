/*
 * Keeps the ad surface shown while an ad plays. The surface is shown when play starts or resumes
 * and hidden when the ad break finishes, and every other callback is ignored.
 */
package com.bitmovin.player.core.ads;

import com.bitmovin.player.api.advertising.AdQuartile;
import com.bitmovin.player.api.source.SourceConfig;

public final class AdPlaybackListener implements AdBreakEndListener {
    public final AdSurfaceView adSurfaceView;

    public AdPlaybackListener(AdSurfaceView adSurfaceView) {
        this.adSurfaceView = adSurfaceView;
    }

    @Override
    public final void onAdStarted() {
    }

    @Override
    public final void onAdSkipped() {
    }

    @Override
    public final void onQuartileReached(AdQuartile adQuartile) {
    }

    @Override
    public final void onAdError() {
    }

    @Override
    public final void onAdLoaded() {
    }

    @Override
    public final void onAdCompleted() {
    }

    @Override
    public final void onTimeChanged(double time, double duration) {
    }

    @Override
    public final void onPaused(double time) {
    }

    @Override
    public final void onPlaying(double time) {
        // Play and resume both show the surface, so either callback alone makes it visible.
        this.adSurfaceView.postVisibility(true);
    }

    @Override
    public final void onPlay(double time) {
        this.adSurfaceView.postVisibility(true);
    }

    @Override
    public final void onAdSourceLoaded(SourceConfig sourceConfig) {
    }

    @Override
    public final void onAdBreakFinished() {
        // Only the end of the whole break hides the surface; the completion of a single ad leaves
        // it shown.
        this.adSurfaceView.postVisibility(false);
    }
}
