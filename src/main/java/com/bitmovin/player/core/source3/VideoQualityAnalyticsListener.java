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
import com.bitmovin.media3.exoplayer.analytics.AnalyticsListener;
import com.bitmovin.media3.exoplayer.source.MediaLoadData;
import com.bitmovin.player.api.media.video.quality.VideoQuality;
import com.bitmovin.player.core.media.quality.VideoQualityMapper;
import com.bitmovin.player.core.state.PlayerAction;
import com.bitmovin.player.core.state.StateStore2;

import java.io.IOException;

/**
 * Turns video format changes in the currently playing period into a playback video quality in the
 * state store. Every other analytics callback is a no-op.
 */
public final class VideoQualityAnalyticsListener implements AnalyticsListener {
    /**
     * The owning tracker. Its disposed flag, state store and source list are read on every event.
     */
    public final VideoQualityTracker owner;

    /**
     * This listener holds a reference to the tracker, and the tracker removes it from the player
     * in dispose().
     */
    public VideoQualityAnalyticsListener(VideoQualityTracker videoQualityTracker) {
        this.owner = videoQualityTracker;
    }

    /**
     * Only H0 has a body. All callbacks from here on ignore their arguments.
     */
    @Override // com.bitmovin.media3.exoplayer.analytics.AnalyticsListener
    public final void A() {
    }

    @Override // com.bitmovin.media3.exoplayer.analytics.AnalyticsListener
    public final void A0() {
    }

    @Override // com.bitmovin.media3.exoplayer.analytics.AnalyticsListener
    public final void B(AnalyticsListener.EventTime eventTime, boolean z) {
    }

    @Override // com.bitmovin.media3.exoplayer.analytics.AnalyticsListener
    public final void B0() {
    }

    @Override // com.bitmovin.media3.exoplayer.analytics.AnalyticsListener
    public final void C() {
    }

    @Override // com.bitmovin.media3.exoplayer.analytics.AnalyticsListener
    public final void C0(AnalyticsListener.EventTime eventTime, float f) {
    }

    @Override // com.bitmovin.media3.exoplayer.analytics.AnalyticsListener
    public final void D() {
    }

    @Override // com.bitmovin.media3.exoplayer.analytics.AnalyticsListener
    public final void D0(int i, Player.PositionInfo positionInfo, Player.PositionInfo positionInfo2, AnalyticsListener.EventTime eventTime) {
    }

    @Override // com.bitmovin.media3.exoplayer.analytics.AnalyticsListener
    public final void E(AnalyticsListener.EventTime eventTime, Tracks tracks) {
    }

    @Override // com.bitmovin.media3.exoplayer.analytics.AnalyticsListener
    public final void E0(AnalyticsListener.EventTime eventTime, MediaLoadData mediaLoadData) {
    }

    @Override // com.bitmovin.media3.exoplayer.analytics.AnalyticsListener
    public final void F(AnalyticsListener.EventTime eventTime) {
    }

    @Override // com.bitmovin.media3.exoplayer.analytics.AnalyticsListener
    public final void F0(int i, AnalyticsListener.EventTime eventTime) {
    }

    @Override // com.bitmovin.media3.exoplayer.analytics.AnalyticsListener
    public final void G() {
    }

    @Override // com.bitmovin.media3.exoplayer.analytics.AnalyticsListener
    public final void G0(AnalyticsListener.EventTime eventTime, String str) {
    }

    @Override // com.bitmovin.media3.exoplayer.analytics.AnalyticsListener
    public final void H(AnalyticsListener.EventTime eventTime) {
    }

    /**
     * The owner's disposed flag is checked at event time, so events that arrive after dispose()
     * never reach the store.
     */
    @Override // com.bitmovin.media3.exoplayer.analytics.AnalyticsListener
    public final void H0(AnalyticsListener.EventTime eventTime, Format format) {
        VideoQualityTracker videoQualityTracker = this.owner;
        if (videoQualityTracker.isDisposed) {
            return;
        }
        // Only react to format changes of the currently playing period
        if (eventTime.g != eventTime.c) {
            return;
        }
        // The active source id is read from the store on every event, and that source's config is
        // passed to the quality mapper alongside the format.
        StateStore2 stateStore2 = videoQualityTracker.sourceStore;
        String str = (String) stateStore2.getStore().activeSourceId.getValue();
        VideoQuality videoQuality = VideoQualityMapper.createVideoQuality(format, videoQualityTracker.sourceProvider.getSourcesByName(str).getConfig());
        // The quality is dispatched on every event that passes the checks, even when it equals the
        // previous one.
        stateStore2.dispatch(new PlayerAction.SetPlaybackVideoQuality(videoQuality));
    }

    @Override // com.bitmovin.media3.exoplayer.analytics.AnalyticsListener
    public final void I(AnalyticsListener.EventTime eventTime, Metadata metadata) {
    }

    @Override // com.bitmovin.media3.exoplayer.analytics.AnalyticsListener
    public final void I0() {
    }

    @Override // com.bitmovin.media3.exoplayer.analytics.AnalyticsListener
    public final void J(int i, AnalyticsListener.EventTime eventTime) {
    }

    @Override // com.bitmovin.media3.exoplayer.analytics.AnalyticsListener
    public final void J0() {
    }

    @Override // com.bitmovin.media3.exoplayer.analytics.AnalyticsListener
    public final void K(AnalyticsListener.EventTime eventTime, MediaLoadData mediaLoadData) {
    }

    @Override // com.bitmovin.media3.exoplayer.analytics.AnalyticsListener
    public final void K0(AnalyticsListener.EventTime eventTime, Exception exc) {
    }

    @Override // com.bitmovin.media3.exoplayer.analytics.AnalyticsListener
    public final void L(AnalyticsListener.EventTime eventTime, int i, long j, long j2) {
    }

    @Override // com.bitmovin.media3.exoplayer.analytics.AnalyticsListener
    public final void L0(AnalyticsListener.EventTime eventTime, int i, long j) {
    }

    @Override // com.bitmovin.media3.exoplayer.analytics.AnalyticsListener
    public final void M(AnalyticsListener.EventTime eventTime, VideoSize videoSize) {
    }

    @Override // com.bitmovin.media3.exoplayer.analytics.AnalyticsListener
    public final void N(AnalyticsListener.EventTime eventTime, String str) {
    }

    @Override // com.bitmovin.media3.exoplayer.analytics.AnalyticsListener
    public final void O() {
    }

    @Override // com.bitmovin.media3.exoplayer.analytics.AnalyticsListener
    public final void P(AnalyticsListener.EventTime eventTime) {
    }

    @Override // com.bitmovin.media3.exoplayer.analytics.AnalyticsListener
    public final void Q() {
    }

    @Override // com.bitmovin.media3.exoplayer.analytics.AnalyticsListener
    public final void R() {
    }

    @Override // com.bitmovin.media3.exoplayer.analytics.AnalyticsListener
    public final void S(AnalyticsListener.EventTime eventTime, Object obj) {
    }

    @Override // com.bitmovin.media3.exoplayer.analytics.AnalyticsListener
    public final void T() {
    }

    @Override // com.bitmovin.media3.exoplayer.analytics.AnalyticsListener
    public final void U() {
    }

    @Override // com.bitmovin.media3.exoplayer.analytics.AnalyticsListener
    public final void V(AnalyticsListener.EventTime eventTime) {
    }

    @Override // com.bitmovin.media3.exoplayer.analytics.AnalyticsListener
    public final void W(int i, AnalyticsListener.EventTime eventTime) {
    }

    @Override // com.bitmovin.media3.exoplayer.analytics.AnalyticsListener
    public final void X() {
    }

    @Override // com.bitmovin.media3.exoplayer.analytics.AnalyticsListener
    public final void Y(int i, AnalyticsListener.EventTime eventTime) {
    }

    @Override // com.bitmovin.media3.exoplayer.analytics.AnalyticsListener
    public final void Z(AnalyticsListener.EventTime eventTime, PlaybackParameters playbackParameters) {
    }

    @Override // com.bitmovin.media3.exoplayer.analytics.AnalyticsListener
    public final void a0(int i, AnalyticsListener.EventTime eventTime, boolean z) {
    }

    @Override // com.bitmovin.media3.exoplayer.analytics.AnalyticsListener
    public final void b() {
    }

    @Override // com.bitmovin.media3.exoplayer.analytics.AnalyticsListener
    public final void b0(AnalyticsListener.EventTime eventTime, Format format) {
    }

    @Override // com.bitmovin.media3.exoplayer.analytics.AnalyticsListener
    public final void c() {
    }

    @Override // com.bitmovin.media3.exoplayer.analytics.AnalyticsListener
    public final void c0() {
    }

    @Override // com.bitmovin.media3.exoplayer.analytics.AnalyticsListener
    public final void d() {
    }

    @Override // com.bitmovin.media3.exoplayer.analytics.AnalyticsListener
    public final void d0() {
    }

    @Override // com.bitmovin.media3.exoplayer.analytics.AnalyticsListener
    public final void e0(Player player, AnalyticsListener.Events events) {
    }

    @Override // com.bitmovin.media3.exoplayer.analytics.AnalyticsListener
    public final void f0() {
    }

    @Override // com.bitmovin.media3.exoplayer.analytics.AnalyticsListener
    public final void g0(AnalyticsListener.EventTime eventTime, boolean z) {
    }

    @Override // com.bitmovin.media3.exoplayer.analytics.AnalyticsListener
    public final void h0() {
    }

    @Override // com.bitmovin.media3.exoplayer.analytics.AnalyticsListener
    public final void i0(AnalyticsListener.EventTime eventTime) {
    }

    @Override // com.bitmovin.media3.exoplayer.analytics.AnalyticsListener
    public final void j0(AnalyticsListener.EventTime eventTime, int i, int i2) {
    }

    @Override // com.bitmovin.media3.exoplayer.analytics.AnalyticsListener
    public final void k0(AnalyticsListener.EventTime eventTime, int i, long j) {
    }

    @Override // com.bitmovin.media3.exoplayer.analytics.AnalyticsListener
    public final void l0() {
    }

    @Override // com.bitmovin.media3.exoplayer.analytics.AnalyticsListener
    public final void m0(AnalyticsListener.EventTime eventTime) {
    }

    @Override // com.bitmovin.media3.exoplayer.analytics.AnalyticsListener
    public final void n0(AnalyticsListener.EventTime eventTime, PlaybackException playbackException) {
    }

    @Override // com.bitmovin.media3.exoplayer.analytics.AnalyticsListener
    public final void o0(AnalyticsListener.EventTime eventTime, int i) {
    }

    @Override // com.bitmovin.media3.exoplayer.analytics.AnalyticsListener
    public final void p0() {
    }

    @Override // com.bitmovin.media3.exoplayer.analytics.AnalyticsListener
    public final void q0() {
    }

    @Override // com.bitmovin.media3.exoplayer.analytics.AnalyticsListener
    public final void r0(AnalyticsListener.EventTime eventTime, String str) {
    }

    @Override // com.bitmovin.media3.exoplayer.analytics.AnalyticsListener
    public final void s0() {
    }

    @Override // com.bitmovin.media3.exoplayer.analytics.AnalyticsListener
    public final void t() {
    }

    @Override // com.bitmovin.media3.exoplayer.analytics.AnalyticsListener
    public final void t0(AnalyticsListener.EventTime eventTime, String str) {
    }

    @Override // com.bitmovin.media3.exoplayer.analytics.AnalyticsListener
    public final void u(AnalyticsListener.EventTime eventTime, MediaLoadData mediaLoadData, IOException iOException) {
    }

    @Override // com.bitmovin.media3.exoplayer.analytics.AnalyticsListener
    public final void u0() {
    }

    @Override // com.bitmovin.media3.exoplayer.analytics.AnalyticsListener
    public final void v() {
    }

    @Override // com.bitmovin.media3.exoplayer.analytics.AnalyticsListener
    public final void v0(AnalyticsListener.EventTime eventTime, DecoderCounters decoderCounters) {
    }

    @Override // com.bitmovin.media3.exoplayer.analytics.AnalyticsListener
    public final void w(int i, AnalyticsListener.EventTime eventTime) {
    }

    @Override // com.bitmovin.media3.exoplayer.analytics.AnalyticsListener
    public final void w0() {
    }

    @Override // com.bitmovin.media3.exoplayer.analytics.AnalyticsListener
    public final void x(AnalyticsListener.EventTime eventTime) {
    }

    @Override // com.bitmovin.media3.exoplayer.analytics.AnalyticsListener
    public final void x0() {
    }

    @Override // com.bitmovin.media3.exoplayer.analytics.AnalyticsListener
    public final void y(AnalyticsListener.EventTime eventTime, boolean z) {
    }

    @Override // com.bitmovin.media3.exoplayer.analytics.AnalyticsListener
    public final void y0(AnalyticsListener.EventTime eventTime, boolean z) {
    }

    @Override // com.bitmovin.media3.exoplayer.analytics.AnalyticsListener
    public final void z(AnalyticsListener.EventTime eventTime, AudioAttributes audioAttributes) {
    }

    @Override // com.bitmovin.media3.exoplayer.analytics.AnalyticsListener
    public final void z0() {
    }
}
