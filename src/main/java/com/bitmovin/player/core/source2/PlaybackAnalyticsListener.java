/*
 * Listens to a media3 playback engine through the AnalyticsListener interface, holding a
 * back-reference to the binding that registered it. On a discontinuity it resolves the new
 * position to a timeline window and reads the source id from that window's media item. It then
 * sends that id, together with a period id derived from the new period uid, to the binding's
 * store. Nothing is cached between calls, so each event is handled only from its own arguments and
 * the binding's store at that moment.
 */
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
 * binding's store. Only onPositionDiscontinuity has a body. The empty methods are the release
 * build's names of other listener methods; they override nothing, so those events never
 * reach the store from this class.
 */
public final class PlaybackAnalyticsListener implements AnalyticsListener {
    /**
     * Set once by the constructor; only its store field is read, and only when a command is
     * dispatched.
     */
    public final PlayerAnalyticsBinding session;

    /**
     * Does not register itself; PlayerAnalyticsBinding adds this listener to the engine and
     * removes it on dispose.
     */
    public PlaybackAnalyticsListener(PlayerAnalyticsBinding playerAnalyticsBinding) {
        this.session = playerAnalyticsBinding;
    }

    /**
     * Each empty method below stands for an event this listener ignores.
     */
    public final void A() {
    }

    public final void A0() {
    }

    public final void B(AnalyticsListener.EventTime event, boolean shuffleModeEnabled) {
    }

    public final void B0() {
    }

    public final void C() {
    }

    public final void C0(AnalyticsListener.EventTime event, float v) {
    }

    public final void D() {
    }

    /**
     * Runs on every position discontinuity. The reason code and the old position are never
     * consulted, so any discontinuity whose new position has a non-null period uid dispatches
     * again, even if the period did not change.
     */
    @Override // com.bitmovin.media3.exoplayer.analytics.AnalyticsListener
    public final void onPositionDiscontinuity(AnalyticsListener.EventTime eventTime, Player.PositionInfo oldPosition, Player.PositionInfo newPosition, int reason) {
        ci.c.r(eventTime, "eventTime");
        // oldPosition is handed to ci.c.r with its name, but nothing else in the method reads it.
        ci.c.r(oldPosition, "oldPosition");
        ci.c.r(newPosition, "newPosition");
        // A null period uid ends the call with no dispatch. Nothing else is checked before it.
        Object obj = newPosition.periodUid;
        if (obj != null) {
            // The timeline comes from the event rather than from the engine, so the window is
            // looked up in the timeline as it was for this event.
            Timeline timeline = eventTime.currentTimeline;
            ci.c.q(timeline, "currentTimeline");
            // The new media item index selects the window. When getWindow returns null, no command
            // is sent.
            Timeline.Window window = TimelineExtensions.getWindow(timeline, newPosition.mediaItemIndex);
            if (window != null) {
                // The store is fetched from the binding on each dispatch rather than kept in this
                // listener.
                StoreAccess store = this.session.store;
                MediaItem mediaItem = window.mediaItem;
                ci.c.q(mediaItem, "mediaItem");
                // For example, a seek from playlist item 0 to item 1 gives mediaItemIndex 1,
                // selects window 1, and dispatches with the source id of item 1's media item.
                String sourceId = MediaItemSourceIdKt.getSourceId(mediaItem);
                // The period uid is turned into the period id by MediaUid.Factory.from and paired with that
                // source id.
                store.dispatch(new SourceCommand.SetActivePeriodId(sourceId, MediaUid.Factory.from(obj)));
            }
        }
    }

    public final void E(AnalyticsListener.EventTime event, Tracks tracksInfo) {
    }

    public final void E0(AnalyticsListener.EventTime event, MediaLoadData mediaLoadData) {
    }

    public final void F(AnalyticsListener.EventTime event) {
    }

    public final void F0(int audioSessionId, AnalyticsListener.EventTime time) {
    }

    public final void G() {
    }

    public final void G0(AnalyticsListener.EventTime event, String decoderName) {
    }

    public final void H(AnalyticsListener.EventTime event) {
    }

    public final void H0(AnalyticsListener.EventTime event, Format videoFormat) {
    }

    public final void I(AnalyticsListener.EventTime event, Metadata metadata) {
    }

    public final void I0() {
    }

    public final void J(int event, AnalyticsListener.EventTime eventTime) {
    }

    public final void J0() {
    }

    public final void K(AnalyticsListener.EventTime event, MediaLoadData mediaLoadData) {
    }

    public final void K0(AnalyticsListener.EventTime event, Exception audioSinkError) {
    }

    public final void L(AnalyticsListener.EventTime event, int i, long j, long k) {
    }

    public final void L0(AnalyticsListener.EventTime eventTime, int i, long j) {
    }

    public final void M(AnalyticsListener.EventTime event, VideoSize videoSize) {
    }

    public final void N(AnalyticsListener.EventTime event, String decoderName) {
    }

    public final void O() {
    }

    public final void P(AnalyticsListener.EventTime event) {
    }

    public final void Q() {
    }

    public final void R() {
    }

    public final void S(AnalyticsListener.EventTime event, Object output) {
    }

    public final void T() {
    }

    public final void U() {
    }

    public final void V(AnalyticsListener.EventTime event) {
    }

    public final void W(int event, AnalyticsListener.EventTime eventTime) {
    }

    public final void X() {
    }

    public final void Y(int repeatMode, AnalyticsListener.EventTime eventTime) {
    }

    public final void Z(AnalyticsListener.EventTime event, PlaybackParameters playbackParameters) {
    }

    public final void a0(int state, AnalyticsListener.EventTime eventTime, boolean shuffleModeEnabled) {
    }

    public final void b() {
    }

    public final void b0(AnalyticsListener.EventTime event, Format audioFormat) {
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
     * This method takes the player and its batched events, but its body is empty, so no event
     * reaches the store through it either.
     */
    public final void e0(Player player, AnalyticsListener.Events events) {
    }

    public final void f0() {
    }

    public final void g0(AnalyticsListener.EventTime event, boolean playWhenReady) {
    }

    public final void h0() {
    }

    public final void i0(AnalyticsListener.EventTime event) {
    }

    public final void j0(AnalyticsListener.EventTime event, int windowIndex, int periodIndex) {
    }

    public final void k0(AnalyticsListener.EventTime event, int reason, long timeDiffMs) {
    }

    public final void l0() {
    }

    public final void m0(AnalyticsListener.EventTime event) {
    }

    /**
     * Playback errors are not turned into any command by this listener.
     */
    public final void n0(AnalyticsListener.EventTime event, PlaybackException playbackException) {
    }

    public final void o0(AnalyticsListener.EventTime event, int state) {
    }

    public final void p0() {
    }

    public final void q0() {
    }

    public final void r0(AnalyticsListener.EventTime event, String mimeType) {
    }

    public final void s0() {
    }

    public final void t() {
    }

    public final void t0(AnalyticsListener.EventTime event, String mimeType) {
    }

    /**
     * Load errors arrive here with their IOException and are dropped; nothing about the failed
     * load reaches the store.
     */
    public final void u(AnalyticsListener.EventTime eventTime, MediaLoadData mediaLoadData, IOException iOException) {
    }

    public final void u0() {
    }

    public final void v() {
    }

    public final void v0(AnalyticsListener.EventTime event, DecoderCounters counters) {
    }

    public final void w(int event, AnalyticsListener.EventTime eventTime) {
    }

    public final void w0() {
    }

    public final void x(AnalyticsListener.EventTime event) {
    }

    public final void x0() {
    }

    public final void y(AnalyticsListener.EventTime event, boolean isDrawingContent) {
    }

    public final void y0(AnalyticsListener.EventTime event, boolean isPlaying) {
    }

    public final void z(AnalyticsListener.EventTime event, AudioAttributes audioAttributes) {
    }

    public final void z0() {
    }
}
