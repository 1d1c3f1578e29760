/*
 * Media3 analytics listener owned by a VideoQualityTracker that turns decoder input format changes
 * into the player's playback video quality. onVideoInputFormatChanged checks the tracker's
 * isDisposed flag and the event's window. It then builds a VideoQuality from the new format and
 * the active source's config and dispatches SetPlaybackVideoQuality to the tracker's StateStore2.
 * The tracker creates this object with itself as owner and registers it with the PlaybackEngine in
 * its constructor.
 */
package com.bitmovin.player.core.source3;

import com.bitmovin.media3.common.AudioAttributes;
import com.bitmovin.media3.common.Format;
import com.bitmovin.media3.common.Metadata;
import com.bitmovin.media3.common.PlaybackException;
import com.bitmovin.media3.common.PlaybackParameters;
import com.bitmovin.media3.common.Player;
import com.bitmovin.media3.common.Tracks;
import com.bitmovin.media3.common.VideoSize;
import com.bitmovin.media3.exoplayer.DecoderCounters;
import com.bitmovin.media3.exoplayer.DecoderReuseEvaluation;
import com.bitmovin.media3.exoplayer.analytics.AnalyticsListener;
import com.bitmovin.media3.exoplayer.source.MediaLoadData;
import com.bitmovin.player.api.media.video.quality.VideoQuality;
import com.bitmovin.player.core.media.quality.VideoQualityMapper;
import com.bitmovin.player.core.state.PlayerAction;
import com.bitmovin.player.core.state.StateStore2;

import java.io.IOException;

/**
 * Turns video format changes in the currently playing period into a playback video quality in the
 * state store. Every other analytics callback is a no-op (the release build's names of listener
 * methods, overriding nothing).
 */
public final class VideoQualityAnalyticsListener implements AnalyticsListener {
    /**
     * The owning tracker supplies the disposed flag, the state store and the ManifestSources used
     * for each format change.
     */
    public final VideoQualityTracker owner;

    public VideoQualityAnalyticsListener(VideoQualityTracker videoQualityTracker) {
        this.owner = videoQualityTracker;
    }

    /**
     * Only onVideoInputFormatChanged has a body. All callbacks from here on ignore their arguments.
     */
    public final void A() {
    }

    public final void A0() {
    }

    public final void B(AnalyticsListener.EventTime eventTime, boolean z) {
    }

    public final void B0() {
    }

    public final void C() {
    }

    public final void C0(AnalyticsListener.EventTime eventTime, float f) {
    }

    public final void D() {
    }

    public final void D0(int i, Player.PositionInfo positionInfo, Player.PositionInfo positionInfo2, AnalyticsListener.EventTime eventTime) {
    }

    public final void E(AnalyticsListener.EventTime eventTime, Tracks tracks) {
    }

    /**
     * Load data is not read here; the download-quality updates are handled by LoadErrorHandler
     * instead.
     */
    public final void E0(AnalyticsListener.EventTime eventTime, MediaLoadData mediaLoadData) {
    }

    public final void F(AnalyticsListener.EventTime eventTime) {
    }

    public final void F0(int i, AnalyticsListener.EventTime eventTime) {
    }

    public final void G() {
    }

    public final void G0(AnalyticsListener.EventTime eventTime, String str) {
    }

    public final void H(AnalyticsListener.EventTime eventTime) {
    }

    @Override // com.bitmovin.media3.exoplayer.analytics.AnalyticsListener
    public final void onVideoInputFormatChanged(AnalyticsListener.EventTime eventTime, Format format, DecoderReuseEvaluation decoderReuseEvaluation) {
        VideoQualityTracker videoQualityTracker = this.owner;
        // The tracker sets isDisposed before it removes this listener, so a callback that still
        // arrives after dispose returns here.
        if (videoQualityTracker.isDisposed) {
            return;
        }
        // Only react to format changes of the currently playing period
        if (eventTime.currentWindowIndex != eventTime.windowIndex) {
            return;
        }
        StateStore2 stateStore2 = videoQualityTracker.sourceStore;
        // The quality is built with the config of whichever source the store currently marks
        // active, looked up by that id in ManifestSources.
        String str = (String) stateStore2.getStore().activeSourceId.getValue();
        VideoQuality videoQuality = VideoQualityMapper.createVideoQuality(format, videoQualityTracker.sourceProvider.getSourcesByName(str).getConfig());
        // No comparison with the previous quality is made, so every accepted format change
        // dispatches, even one that yields an equal VideoQuality.
        stateStore2.dispatch(new PlayerAction.SetPlaybackVideoQuality(videoQuality));
    }

    public final void I(AnalyticsListener.EventTime eventTime, Metadata metadata) {
    }

    public final void I0() {
    }

    public final void J(int i, AnalyticsListener.EventTime eventTime) {
    }

    public final void J0() {
    }

    public final void K(AnalyticsListener.EventTime eventTime, MediaLoadData mediaLoadData) {
    }

    public final void K0(AnalyticsListener.EventTime eventTime, Exception exc) {
    }

    public final void L(AnalyticsListener.EventTime eventTime, int i, long j, long j2) {
    }

    public final void L0(AnalyticsListener.EventTime eventTime, int i, long j) {
    }

    /**
     * A VideoSize change alone does not update the playback video quality; only a new input Format
     * does.
     */
    public final void M(AnalyticsListener.EventTime eventTime, VideoSize videoSize) {
    }

    public final void N(AnalyticsListener.EventTime eventTime, String str) {
    }

    public final void O() {
    }

    public final void P(AnalyticsListener.EventTime eventTime) {
    }

    public final void Q() {
    }

    public final void R() {
    }

    public final void S(AnalyticsListener.EventTime eventTime, Object obj) {
    }

    public final void T() {
    }

    public final void U() {
    }

    public final void V(AnalyticsListener.EventTime eventTime) {
    }

    public final void W(int i, AnalyticsListener.EventTime eventTime) {
    }

    public final void X() {
    }

    public final void Y(int i, AnalyticsListener.EventTime eventTime) {
    }

    public final void Z(AnalyticsListener.EventTime eventTime, PlaybackParameters playbackParameters) {
    }

    public final void a0(int i, AnalyticsListener.EventTime eventTime, boolean z) {
    }

    public final void b() {
    }

    /**
     * This takes an EventTime and a Format like onVideoInputFormatChanged, but it leaves the
     * stored video quality unchanged; only the latter feeds the store.
     */
    public final void b0(AnalyticsListener.EventTime eventTime, Format format) {
    }

    public final void c() {
    }

    public final void c0() {
    }

    public final void d() {
    }

    public final void d0() {
    }

    /**
     * Receives the Player and the batched Events, yet no quality is derived from them.
     */
    public final void e0(Player player, AnalyticsListener.Events events) {
    }

    public final void f0() {
    }

    public final void g0(AnalyticsListener.EventTime eventTime, boolean z) {
    }

    public final void h0() {
    }

    public final void i0(AnalyticsListener.EventTime eventTime) {
    }

    public final void j0(AnalyticsListener.EventTime eventTime, int i, int i2) {
    }

    public final void k0(AnalyticsListener.EventTime eventTime, int i, long j) {
    }

    public final void l0() {
    }

    public final void m0(AnalyticsListener.EventTime eventTime) {
    }

    /**
     * Playback errors leave the last dispatched video quality in the store as it is.
     */
    public final void n0(AnalyticsListener.EventTime eventTime, PlaybackException playbackException) {
    }

    public final void o0(AnalyticsListener.EventTime eventTime, int i) {
    }

    public final void p0() {
    }

    public final void q0() {
    }

    public final void r0(AnalyticsListener.EventTime eventTime, String str) {
    }

    public final void s0() {
    }

    public final void t() {
    }

    public final void t0(AnalyticsListener.EventTime eventTime, String str) {
    }

    public final void u(AnalyticsListener.EventTime eventTime, MediaLoadData mediaLoadData, IOException iOException) {
    }

    public final void u0() {
    }

    public final void v() {
    }

    public final void v0(AnalyticsListener.EventTime eventTime, DecoderCounters decoderCounters) {
    }

    public final void w(int i, AnalyticsListener.EventTime eventTime) {
    }

    public final void w0() {
    }

    public final void x(AnalyticsListener.EventTime eventTime) {
    }

    public final void x0() {
    }

    public final void y(AnalyticsListener.EventTime eventTime, boolean z) {
    }

    public final void y0(AnalyticsListener.EventTime eventTime, boolean z) {
    }

    public final void z(AnalyticsListener.EventTime eventTime, AudioAttributes audioAttributes) {
    }

    public final void z0() {
    }
}
