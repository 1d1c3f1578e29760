package com.bitmovin.player.core.source2;

import com.bitmovin.media3.common.AudioAttributes;
import com.bitmovin.media3.common.Format;
import com.bitmovin.media3.common.MediaItem;
import com.bitmovin.media3.common.Metadata;
import com.bitmovin.media3.common.PlaybackException;
import com.bitmovin.media3.common.PlaybackParameters;
import com.bitmovin.media3.common.Player;
import com.bitmovin.media3.common.Timeline;
import com.bitmovin.media3.common.Tracks;
import com.bitmovin.media3.common.VideoSize;
import com.bitmovin.media3.exoplayer.DecoderCounters;
import com.bitmovin.media3.exoplayer.analytics.AnalyticsListener;
import com.bitmovin.media3.exoplayer.source.MediaLoadData;
import com.bitmovin.player.core.exoplayer.MediaItemSourceIdKt;
import com.bitmovin.player.core.exoplayer.TimelineExtensions;
import com.bitmovin.player.core.state.SourceCommand;
import com.bitmovin.player.core.state.StoreAccess;

import java.io.IOException;

/**
 * Analytics listener that turns position discontinuities into a SetActivePeriodId command on the
 * binding's store. Only D0 has a body. Every other override returns at once, so those events never
 * reach the store from this class.
 */
public final class PlaybackAnalyticsListener implements AnalyticsListener {
    /**
     * The owning binding. D0 reads its store on each call instead of keeping its own reference.
     */
    public final PlayerAnalyticsBinding session;

    /**
     * Does not register itself with the engine. PlayerAnalyticsBinding adds it on construction and
     * removes it on dispose.
     */
    public PlaybackAnalyticsListener(PlayerAnalyticsBinding playerAnalyticsBinding) {
        this.session = playerAnalyticsBinding;
    }

    /**
     * Each empty override below ignores its event. Giving one a body is how a further event would
     * start reaching the store.
     */
    @Override // com.bitmovin.media3.exoplayer.analytics.AnalyticsListener
    public final void A() {
    }

    @Override // com.bitmovin.media3.exoplayer.analytics.AnalyticsListener
    public final void A0() {
    }

    @Override // com.bitmovin.media3.exoplayer.analytics.AnalyticsListener
    public final void B(AnalyticsListener.EventTime event, boolean shuffleModeEnabled) {
    }

    @Override // com.bitmovin.media3.exoplayer.analytics.AnalyticsListener
    public final void B0() {
    }

    @Override // com.bitmovin.media3.exoplayer.analytics.AnalyticsListener
    public final void C() {
    }

    @Override // com.bitmovin.media3.exoplayer.analytics.AnalyticsListener
    public final void C0(AnalyticsListener.EventTime event, float v) {
    }

    @Override // com.bitmovin.media3.exoplayer.analytics.AnalyticsListener
    public final void D() {
    }

    /**
     * Runs on every position discontinuity. The reason code and the old position are never
     * consulted, so any discontinuity whose new position has a non-null f0 dispatches again, even
     * if f0 did not change.
     */
    @Override // com.bitmovin.media3.exoplayer.analytics.AnalyticsListener
    public final void D0(int reason, Player.PositionInfo oldPosition, Player.PositionInfo newPosition, AnalyticsListener.EventTime eventTime) {
        ci.c.r(eventTime, "eventTime");
        ci.c.r(oldPosition, "oldPosition");
        ci.c.r(newPosition, "newPosition");
        // A null f0 ends the call with no dispatch. Nothing else is checked before it.
        Object obj = newPosition.f0;
        if (obj != null) {
            // The window comes from the timeline carried by the event, not from a timeline held by
            // this class.
            Timeline timeline = eventTime.f;
            ci.c.q(timeline, "currentTimeline");
            // newPosition.s selects the window. When getWindow returns null, no command is sent.
            Timeline.Window window = TimelineExtensions.getWindow(timeline, newPosition.s);
            if (window != null) {
                StoreAccess store = this.session.store;
                MediaItem mediaItem = window.A;
                ci.c.q(mediaItem, "mediaItem");
                // The source id comes from the window's media item, so the period id is tagged
                // with the source that owns that window.
                String sourceId = MediaItemSourceIdKt.getSourceId(mediaItem);
                // f0 is turned into the period id by MediaUid.Factory.from and paired with that
                // source id.
                store.dispatch(new SourceCommand.SetActivePeriodId(sourceId, MediaUid.Factory.from(obj)));
            }
        }
    }

    @Override // com.bitmovin.media3.exoplayer.analytics.AnalyticsListener
    public final void E(AnalyticsListener.EventTime event, Tracks tracksInfo) {
    }

    @Override // com.bitmovin.media3.exoplayer.analytics.AnalyticsListener
    public final void E0(AnalyticsListener.EventTime event, MediaLoadData mediaLoadData) {
    }

    @Override // com.bitmovin.media3.exoplayer.analytics.AnalyticsListener
    public final void F(AnalyticsListener.EventTime event) {
    }

    @Override // com.bitmovin.media3.exoplayer.analytics.AnalyticsListener
    public final void F0(int audioSessionId, AnalyticsListener.EventTime time) {
    }

    @Override // com.bitmovin.media3.exoplayer.analytics.AnalyticsListener
    public final void G() {
    }

    @Override // com.bitmovin.media3.exoplayer.analytics.AnalyticsListener
    public final void G0(AnalyticsListener.EventTime event, String decoderName) {
    }

    @Override // com.bitmovin.media3.exoplayer.analytics.AnalyticsListener
    public final void H(AnalyticsListener.EventTime event) {
    }

    @Override // com.bitmovin.media3.exoplayer.analytics.AnalyticsListener
    public final void H0(AnalyticsListener.EventTime event, Format videoFormat) {
    }

    @Override // com.bitmovin.media3.exoplayer.analytics.AnalyticsListener
    public final void I(AnalyticsListener.EventTime event, Metadata metadata) {
    }

    @Override // com.bitmovin.media3.exoplayer.analytics.AnalyticsListener
    public final void I0() {
    }

    @Override // com.bitmovin.media3.exoplayer.analytics.AnalyticsListener
    public final void J(int event, AnalyticsListener.EventTime eventTime) {
    }

    @Override // com.bitmovin.media3.exoplayer.analytics.AnalyticsListener
    public final void J0() {
    }

    @Override // com.bitmovin.media3.exoplayer.analytics.AnalyticsListener
    public final void K(AnalyticsListener.EventTime event, MediaLoadData mediaLoadData) {
    }

    @Override // com.bitmovin.media3.exoplayer.analytics.AnalyticsListener
    public final void K0(AnalyticsListener.EventTime event, Exception audioSinkError) {
    }

    @Override // com.bitmovin.media3.exoplayer.analytics.AnalyticsListener
    public final void L(AnalyticsListener.EventTime event, int i, long j, long k) {
    }

    @Override // com.bitmovin.media3.exoplayer.analytics.AnalyticsListener
    public final void L0(AnalyticsListener.EventTime eventTime, int i, long j) {
    }

    @Override // com.bitmovin.media3.exoplayer.analytics.AnalyticsListener
    public final void M(AnalyticsListener.EventTime event, VideoSize videoSize) {
    }

    @Override // com.bitmovin.media3.exoplayer.analytics.AnalyticsListener
    public final void N(AnalyticsListener.EventTime event, String decoderName) {
    }

    @Override // com.bitmovin.media3.exoplayer.analytics.AnalyticsListener
    public final void O() {
    }

    @Override // com.bitmovin.media3.exoplayer.analytics.AnalyticsListener
    public final void P(AnalyticsListener.EventTime event) {
    }

    @Override // com.bitmovin.media3.exoplayer.analytics.AnalyticsListener
    public final void Q() {
    }

    @Override // com.bitmovin.media3.exoplayer.analytics.AnalyticsListener
    public final void R() {
    }

    @Override // com.bitmovin.media3.exoplayer.analytics.AnalyticsListener
    public final void S(AnalyticsListener.EventTime event, Object output) {
    }

    @Override // com.bitmovin.media3.exoplayer.analytics.AnalyticsListener
    public final void T() {
    }

    @Override // com.bitmovin.media3.exoplayer.analytics.AnalyticsListener
    public final void U() {
    }

    @Override // com.bitmovin.media3.exoplayer.analytics.AnalyticsListener
    public final void V(AnalyticsListener.EventTime event) {
    }

    @Override // com.bitmovin.media3.exoplayer.analytics.AnalyticsListener
    public final void W(int event, AnalyticsListener.EventTime eventTime) {
    }

    @Override // com.bitmovin.media3.exoplayer.analytics.AnalyticsListener
    public final void X() {
    }

    @Override // com.bitmovin.media3.exoplayer.analytics.AnalyticsListener
    public final void Y(int repeatMode, AnalyticsListener.EventTime eventTime) {
    }

    @Override // com.bitmovin.media3.exoplayer.analytics.AnalyticsListener
    public final void Z(AnalyticsListener.EventTime event, PlaybackParameters playbackParameters) {
    }

    @Override // com.bitmovin.media3.exoplayer.analytics.AnalyticsListener
    public final void a0(int state, AnalyticsListener.EventTime eventTime, boolean shuffleModeEnabled) {
    }

    @Override // com.bitmovin.media3.exoplayer.analytics.AnalyticsListener
    public final void b() {
    }

    @Override // com.bitmovin.media3.exoplayer.analytics.AnalyticsListener
    public final void b0(AnalyticsListener.EventTime event, Format audioFormat) {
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
    public final void g0(AnalyticsListener.EventTime event, boolean playWhenReady) {
    }

    @Override // com.bitmovin.media3.exoplayer.analytics.AnalyticsListener
    public final void h0() {
    }

    @Override // com.bitmovin.media3.exoplayer.analytics.AnalyticsListener
    public final void i0(AnalyticsListener.EventTime event) {
    }

    @Override // com.bitmovin.media3.exoplayer.analytics.AnalyticsListener
    public final void j0(AnalyticsListener.EventTime event, int windowIndex, int periodIndex) {
    }

    @Override // com.bitmovin.media3.exoplayer.analytics.AnalyticsListener
    public final void k0(AnalyticsListener.EventTime event, int reason, long timeDiffMs) {
    }

    @Override // com.bitmovin.media3.exoplayer.analytics.AnalyticsListener
    public final void l0() {
    }

    @Override // com.bitmovin.media3.exoplayer.analytics.AnalyticsListener
    public final void m0(AnalyticsListener.EventTime event) {
    }

    @Override // com.bitmovin.media3.exoplayer.analytics.AnalyticsListener
    public final void n0(AnalyticsListener.EventTime event, PlaybackException playbackException) {
    }

    @Override // com.bitmovin.media3.exoplayer.analytics.AnalyticsListener
    public final void o0(AnalyticsListener.EventTime event, int state) {
    }

    @Override // com.bitmovin.media3.exoplayer.analytics.AnalyticsListener
    public final void p0() {
    }

    @Override // com.bitmovin.media3.exoplayer.analytics.AnalyticsListener
    public final void q0() {
    }

    @Override // com.bitmovin.media3.exoplayer.analytics.AnalyticsListener
    public final void r0(AnalyticsListener.EventTime event, String mimeType) {
    }

    @Override // com.bitmovin.media3.exoplayer.analytics.AnalyticsListener
    public final void s0() {
    }

    @Override // com.bitmovin.media3.exoplayer.analytics.AnalyticsListener
    public final void t() {
    }

    @Override // com.bitmovin.media3.exoplayer.analytics.AnalyticsListener
    public final void t0(AnalyticsListener.EventTime event, String mimeType) {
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
    public final void v0(AnalyticsListener.EventTime event, DecoderCounters counters) {
    }

    @Override // com.bitmovin.media3.exoplayer.analytics.AnalyticsListener
    public final void w(int event, AnalyticsListener.EventTime eventTime) {
    }

    @Override // com.bitmovin.media3.exoplayer.analytics.AnalyticsListener
    public final void w0() {
    }

    @Override // com.bitmovin.media3.exoplayer.analytics.AnalyticsListener
    public final void x(AnalyticsListener.EventTime event) {
    }

    @Override // com.bitmovin.media3.exoplayer.analytics.AnalyticsListener
    public final void x0() {
    }

    @Override // com.bitmovin.media3.exoplayer.analytics.AnalyticsListener
    public final void y(AnalyticsListener.EventTime event, boolean isDrawingContent) {
    }

    @Override // com.bitmovin.media3.exoplayer.analytics.AnalyticsListener
    public final void y0(AnalyticsListener.EventTime event, boolean isPlaying) {
    }

    @Override // com.bitmovin.media3.exoplayer.analytics.AnalyticsListener
    public final void z(AnalyticsListener.EventTime event, AudioAttributes audioAttributes) {
    }

    @Override // com.bitmovin.media3.exoplayer.analytics.AnalyticsListener
    public final void z0() {
    }
}
