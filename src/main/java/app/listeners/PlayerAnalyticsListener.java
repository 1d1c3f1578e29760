package app.listeners;

import com.bitmovin.media3.common.AudioAttributes;
import com.bitmovin.media3.common.Format;
import com.bitmovin.media3.common.Metadata;
import com.bitmovin.media3.common.PlaybackException;
import com.bitmovin.media3.common.PlaybackParameters;
import com.bitmovin.media3.common.Player;
import com.bitmovin.media3.common.TrackGroup;
import com.bitmovin.media3.common.Tracks;
import com.bitmovin.media3.common.VideoSize;
import com.bitmovin.media3.exoplayer.DecoderCounters;
import com.bitmovin.media3.exoplayer.analytics.AnalyticsListener;
import com.bitmovin.media3.exoplayer.source.MediaLoadData;
import com.bitmovin.player.api.media.Quality;
import com.bitmovin.player.core.util.h0_2;
import com.bitmovin.player.core.source3.g_2;

import java.io.IOException;
import java.util.ListIterator;

/**
 * Keeps the quality selection in step with the player: tracks changes update its track group, and
 * format changes of its own type update its current quality.
 */
public final class PlayerAnalyticsListener implements AnalyticsListener {
    public final g_2 player;

    public PlayerAnalyticsListener(g_2 abstractQualitySelection) {
        this.player = abstractQualitySelection;
    }

    @Override
    public final void A() {
    }

    @Override
    public final void A0() {
    }

    @Override
    public final void B(EventTime eventTime, boolean z) {
    }

    @Override
    public final void B0() {
    }

    @Override
    public final void C() {
    }

    @Override
    public final void C0(EventTime eventTime, float f) {
    }

    @Override
    public final void D() {
    }

    @Override
    public final void E(EventTime eventTime, Tracks tracks) {
        TrackGroup trackGroup;
        // Groups are visited in list order, so when several selected groups share the type, the
        // first one is used.
        ListIterator it = tracks.f.listIterator(0);
        // Picks the first selected group of the selection's own track type.
        while (true) {
            if (it.hasNext()) {
                Tracks.Group group = (Tracks.Group) it.next();
                if (group.s.A == this.player.C0 && group.d()) {
                    trackGroup = group.s;
                    break;
                }
            } else {
                // If no group of this type is selected, the stored group becomes null, and that
                // change is reported like any other.
                trackGroup = null;
                break;
            }
        }
        g_2 abstractQualitySelection = this.player;
        // Assignment and j() happen only on a real change, so repeated identical track events do
        // not notify again.
        if (!h0_2.c(abstractQualitySelection.x0, trackGroup)) {
            abstractQualitySelection.x0 = trackGroup;
            abstractQualitySelection.j(trackGroup);
        }
    }

    @Override
    public final void E0(EventTime eventTime, MediaLoadData mediaLoadData) {
    }

    @Override
    public final void F(EventTime eventTime) {
    }

    @Override
    public final void G() {
    }

    @Override
    public final void G0(EventTime eventTime, String str) {
    }

    @Override
    public final void H(EventTime eventTime) {
    }

    @Override
    public final void H0(EventTime eventTime, Format format) {
        g_2 abstractQualitySelection = this.player;
        // Acts only for selections of type 2, while w0 is unset, for the period being played (g
        // equal to c), and only when the format differs from the stored one.
        if (abstractQualitySelection.C0 == 2 && !abstractQualitySelection.w0 && eventTime.g == eventTime.c && !h0_2.c(format, abstractQualitySelection.B0)) {
            Quality quality;
            // A null format clears the quality instead of looking it up.
            if (format == null) {
                quality = null;
            } else {
                quality = abstractQualitySelection.g(format);
            }
            // The old quality is read before the fields are overwritten so that k() gets both the
            // previous and the new value.
            Quality previousQuality = abstractQualitySelection.A0;
            abstractQualitySelection.B0 = format;
            abstractQualitySelection.A0 = quality;
            abstractQualitySelection.k(previousQuality, quality);
        }
    }

    @Override
    public final void I(EventTime eventTime, Metadata metadata) {
    }

    @Override
    public final void I0() {
    }

    @Override
    public final void J(int i, EventTime eventTime) {
    }

    @Override
    public final void J0() {
    }

    @Override
    public final void K(EventTime eventTime, MediaLoadData mediaLoadData) {
    }

    @Override
    public final void K0(EventTime eventTime, Exception exception) {
    }

    @Override
    public final void L(EventTime eventTime, int i, long j, long j2) {
    }

    @Override
    public final void L0(EventTime eventTime, int i, long j) {
    }

    @Override
    public final void M(EventTime eventTime, VideoSize videoSize) {
    }

    @Override
    public final void N(EventTime eventTime, String str) {
    }

    @Override
    public final void O() {
    }

    @Override
    public final void Q() {
    }

    @Override
    public final void R() {
    }

    @Override
    public final void S(EventTime eventTime, Object obj) {
    }

    @Override
    public final void T() {
    }

    @Override
    public final void U() {
    }

    @Override
    public final void V(EventTime eventTime) {
    }

    @Override
    public final void X() {
    }

    @Override
    public final void Z(EventTime eventTime, PlaybackParameters playbackParameters) {
    }

    @Override
    public final void b() {
    }

    @Override
    public final void b0(EventTime eventTime, Format format) {
        g_2 abstractQualitySelection = this.player;
        // Same as the type-2 handler, but for selections of type 1.
        if (abstractQualitySelection.C0 == 1 && !abstractQualitySelection.w0 && eventTime.g == eventTime.c && !h0_2.c(format, abstractQualitySelection.B0)) {
            Quality quality;
            if (format == null) {
                quality = null;
            } else {
                quality = abstractQualitySelection.g(format);
            }
            // B0 and A0 are set before k() so that code called from k() sees the new state.
            Quality previousQuality = abstractQualitySelection.A0;
            abstractQualitySelection.B0 = format;
            abstractQualitySelection.A0 = quality;
            abstractQualitySelection.k(previousQuality, quality);
        }
    }

    @Override
    public final void c() {
    }

    @Override
    public final void c0() {
    }

    @Override
    public final void d() {
    }

    @Override
    public final void d0() {
    }

    @Override
    public final void e0(Player player2, Events events) {
    }

    @Override
    public final void f0() {
    }

    @Override
    public final void g0(EventTime eventTime, boolean z) {
    }

    @Override
    public final void h0() {
    }

    @Override
    public final void i0(EventTime eventTime) {
    }

    @Override
    public final void j0(EventTime eventTime, int i, int i2) {
    }

    @Override
    public final void k0(EventTime eventTime, int i, long j) {
    }

    @Override
    public final void l0() {
    }

    @Override
    public final void m0(EventTime eventTime) {
    }

    @Override
    public final void n0(EventTime eventTime, PlaybackException playbackException) {
    }

    @Override
    public final void o0(EventTime eventTime, int i) {
    }

    @Override
    public final void p0() {
    }

    @Override
    public final void q0() {
    }

    @Override
    public final void r0(EventTime eventTime, String str) {
    }

    @Override
    public final void s0() {
    }

    @Override
    public final void t() {
    }

    @Override
    public final void t0(EventTime eventTime, String str) {
    }

    @Override
    public final void u(EventTime eventTime, MediaLoadData mediaLoadData, IOException exception) {
    }

    @Override
    public final void u0() {
    }

    @Override
    public final void v() {
    }

    @Override
    public final void v0(EventTime eventTime, DecoderCounters decoderCounters) {
    }

    @Override
    public final void w(int i, EventTime eventTime) {
    }

    @Override
    public final void w0() {
    }

    @Override
    public final void x(EventTime eventTime) {
    }

    @Override
    public final void x0() {
    }

    @Override
    public final void y(EventTime eventTime, boolean z) {
    }

    @Override
    public final void y0(EventTime eventTime, boolean z) {
    }

    @Override
    public final void z(EventTime eventTime, AudioAttributes audioAttributes) {
    }

    @Override
    public final void z0() {
    }

    @Override
    public final void a0(int i, EventTime eventTime, boolean z) {
    }

    @Override
    public final void D0(int i, Player.PositionInfo positionInfo, Player.PositionInfo positionInfo2, EventTime eventTime) {
    }

    @Override
    public final void W(int i, EventTime eventTime) {
    }

    @Override
    public final void Y(int i, EventTime eventTime) {
    }

    @Override
    public final void F0(int i, EventTime eventTime) {
    }

    @Override
    public final void P(EventTime eventTime) {
    }
}
