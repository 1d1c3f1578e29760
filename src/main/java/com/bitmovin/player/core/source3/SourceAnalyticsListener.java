/*
 * Passes the playback engine's track-change events to the track translator of one SourceBinding.
 * The binding creates and registers this listener and removes it on dispose. The listener reads
 * the binding's sourceId, store and mediaTrackTranslator at each event. On a tracks change it
 * works out the period's source id from the event's timeline. It then finds the matching
 * CombinedPeriodId among the keys of the source state's availableAudio map and hands that key,
 * with the new Tracks, to the translator.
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
import com.bitmovin.media3.exoplayer.analytics.AnalyticsListener;
import com.bitmovin.media3.exoplayer.source.MediaLoadData;
import com.bitmovin.media3.exoplayer.source.MediaSource.MediaPeriodId;
import com.bitmovin.player.core.exoplayer.TimelineExtensions;
import com.bitmovin.player.core.source2.CombinedPeriodId;
import com.bitmovin.player.core.source2.MediaUid;
import com.bitmovin.player.core.source2.MediaUidKt;

import java.io.IOException;
import java.util.Iterator;
import java.util.Map;

/**
 * Listens to every analytics event of the shared playback engine but acts only on track changes,
 * and only for periods whose source id equals this binding's source id. All other callbacks are
 * deliberately empty (the release build's names of other listener methods, overriding nothing).
 */
public final class SourceAnalyticsListener implements AnalyticsListener {
    /**
     * Back-reference to the owning binding. sourceId, store and mediaTrackTranslator are read
     * through it on every event, so the binding must set them before the engine can deliver one.
     */
    public final SourceBinding source;

    /**
     * The listener does not register itself; SourceBinding adds it to the engine right after
     * constructing it.
     */
    public SourceAnalyticsListener(SourceBinding binding) {
        this.source = binding;
    }

    public final void A() {
    }

    public final void A0() {
    }

    public final void B(EventTime eventTime, boolean z) {
    }

    public final void B0() {
    }

    public final void C() {
    }

    public final void C0(EventTime eventTime, float f) {
    }

    public final void D() {
    }

    public final void D0(int i, Player.PositionInfo positionInfo, Player.PositionInfo positionInfo2, EventTime eventTime) {
    }

    @Override
    public final void onTracksChanged(EventTime eventTime, Tracks tracks) {
        ci.c.r(eventTime, "eventTime");
        ci.c.r(tracks, "tracks");
        // An event without a media period id names no period to map, so it is ignored.
        MediaPeriodId mediaPeriodId = eventTime.mediaPeriodId;
        if (mediaPeriodId == null) {
            return;
        }
        // Only tracks of periods that belong to this source are forwarded
        if (ci.c.g(this.source.sourceId, TimelineExtensions.getSourceId(eventTime.timeline, mediaPeriodId))) {
            // The search below keeps the first key, in the map's iteration order, whose uid
            // matches the event's period uid. A null result means no key matched.
            Object combinedPeriodId;
            // Only the keys of availableAudio are checked. A period with no entry there yet gets
            // no track update, even when it belongs to this source. The map value is read once,
            // when the iterator is made.
            Iterator it = ((Map) this.source.store.getSourceState().availableAudio.getValue()).keySet().iterator();
            while (true) {
                if (!it.hasNext()) {
                    combinedPeriodId = null;
                    break;
                }
                combinedPeriodId = it.next();
                // MediaUid.from(periodUid) is rebuilt on each pass. For example, with keys K1 and
                // K2 where only K2 matches, the loop passes K1, breaks on K2 and forwards K2.
                if (MediaUidKt.matchesUid((CombinedPeriodId) combinedPeriodId, MediaUid.Companion.from(mediaPeriodId.periodUid))) {
                    break;
                }
            }
            CombinedPeriodId combinedPeriodId2 = (CombinedPeriodId) combinedPeriodId;
            // With no matching combined period id, the Tracks are dropped rather than sent under
            // some other id.
            if (combinedPeriodId2 == null) {
                return;
            }
            // The translator receives the store's own key object, not the engine's period id.
            this.source.mediaTrackTranslator.onTracksChanged(combinedPeriodId2, tracks);
        }
    }

    public final void E0(EventTime eventTime, MediaLoadData mediaLoadData) {
    }

    public final void F(EventTime eventTime) {
    }

    public final void F0(int i, EventTime eventTime) {
    }

    public final void G() {
    }

    public final void G0(EventTime eventTime, String str) {
    }

    public final void H(EventTime eventTime) {
    }

    public final void H0(EventTime eventTime, Format format) {
    }

    public final void I(EventTime eventTime, Metadata metadata) {
    }

    public final void I0() {
    }

    public final void J(int i, EventTime eventTime) {
    }

    public final void J0() {
    }

    public final void K(EventTime eventTime, MediaLoadData mediaLoadData) {
    }

    public final void K0(EventTime eventTime, Exception exception) {
    }

    public final void L(EventTime eventTime, int i, long j, long j2) {
    }

    public final void L0(EventTime eventTime, int i, long j) {
    }

    public final void M(EventTime eventTime, VideoSize videoSize) {
    }

    public final void N(EventTime eventTime, String str) {
    }

    public final void O() {
    }

    public final void P(EventTime eventTime) {
    }

    public final void Q() {
    }

    public final void R() {
    }

    public final void S(EventTime eventTime, Object obj) {
    }

    public final void T() {
    }

    public final void U() {
    }

    public final void V(EventTime eventTime) {
    }

    public final void W(int i, EventTime eventTime) {
    }

    public final void X() {
    }

    public final void Y(int i, EventTime eventTime) {
    }

    public final void Z(EventTime eventTime, PlaybackParameters playbackParameters) {
    }

    public final void a0(int i, EventTime eventTime, boolean z) {
    }

    public final void b() {
    }

    public final void b0(EventTime eventTime, Format format) {
    }

    public final void c() {
    }

    public final void c0() {
    }

    public final void d() {
    }

    public final void d0() {
    }

    public final void e0(Player player, Events events) {
    }

    public final void f0() {
    }

    public final void g0(EventTime eventTime, boolean z) {
    }

    public final void h0() {
    }

    public final void i0(EventTime eventTime) {
    }

    public final void j0(EventTime eventTime, int i, int i2) {
    }

    public final void k0(EventTime eventTime, int i, long j) {
    }

    public final void l0() {
    }

    public final void m0(EventTime eventTime) {
    }

    public final void n0(EventTime eventTime, PlaybackException playbackException) {
    }

    public final void o0(EventTime eventTime, int i) {
    }

    public final void p0() {
    }

    public final void q0() {
    }

    public final void r0(EventTime eventTime, String str) {
    }

    public final void s0() {
    }

    public final void t() {
    }

    public final void t0(EventTime eventTime, String str) {
    }

    public final void u(EventTime eventTime, MediaLoadData mediaLoadData, IOException iOException) {
    }

    public final void u0() {
    }

    public final void v() {
    }

    public final void v0(EventTime eventTime, DecoderCounters decoderCounters) {
    }

    public final void w(int i, EventTime eventTime) {
    }

    public final void w0() {
    }

    public final void x(EventTime eventTime) {
    }

    public final void x0() {
    }

    public final void y(EventTime eventTime, boolean z) {
    }

    public final void y0(EventTime eventTime, boolean z) {
    }

    public final void z(EventTime eventTime, AudioAttributes audioAttributes) {
    }

    public final void z0() {
    }
}
