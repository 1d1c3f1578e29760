/*
 * Turns media3 analytics callbacks into updates of one quality selection and ignores every other
 * callback with an empty body. A track change picks the selected group of the selection's track
 * type and, when it differs from currentGroup, stores it and passes it to updateQualities. An
 * audio or video input format change works only for a selection of the matching type that is not
 * disposed. It converts the format with toQuality, stores the format and quality in currentFormat
 * and pendingQuality, and reports the previous and new quality to onQualityChanged.
 */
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
import com.bitmovin.media3.exoplayer.DecoderReuseEvaluation;
import com.bitmovin.media3.exoplayer.analytics.AnalyticsListener;
import com.bitmovin.media3.exoplayer.source.MediaLoadData;
import com.bitmovin.player.api.media.Quality;
import com.bitmovin.player.core.source3.AbstractQualitySelection;

import java.io.IOException;
import java.util.ListIterator;

import kotlin.jvm.internal.Intrinsics;

public final class PlayerAnalyticsListener implements AnalyticsListener {
    /**
     * The selection these handlers read and write; its trackType decides which format handler can
     * act and which track groups count as a match.
     */
    public final AbstractQualitySelection player;

    public PlayerAnalyticsListener(AbstractQualitySelection abstractQualitySelection) {
        this.player = abstractQualitySelection;
    }

    /**
     * This and every other method without an override annotation has an empty body, so those
     * callbacks change nothing here.
     */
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

    @Override
    public final void onTracksChanged(EventTime eventTime, Tracks tracks) {
        // Stays null when no group both matches the track type and is selected.
        TrackGroup trackGroup;
        // Groups are checked in list order, so with trackType 2 and groups [selected audio,
        // unselected video, selected video] the third group is picked and the loop stops there.
        ListIterator it = tracks.getGroups().listIterator(0);
        // Picks the first selected group of the selection's own track type.
        while (true) {
            if (it.hasNext()) {
                Tracks.Group group = (Tracks.Group) it.next();
                if (group.getMediaTrackGroup().type == this.player.trackType && group.isSelected()) {
                    trackGroup = group.getMediaTrackGroup();
                    break;
                }
            } else {
                // No match gives null, which counts as a change when a group was stored before, so
                // updateQualities is then called with null.
                trackGroup = null;
                break;
            }
        }
        AbstractQualitySelection abstractQualitySelection = this.player;
        // Assignment and updateQualities happen only on a real change, so repeated identical track
        // events do not notify again.
        if (!Intrinsics.areEqual(abstractQualitySelection.currentGroup, trackGroup)) {
            // Intrinsics.areEqual treats two nulls as equal and otherwise uses equals, so a new
            // but equal TrackGroup instance does not cause an update.
            abstractQualitySelection.currentGroup = trackGroup;
            // currentGroup is written first, so updateQualities and anything it triggers already
            // see the new group.
            abstractQualitySelection.updateQualities(trackGroup);
        }
    }

    public final void E0(EventTime eventTime, MediaLoadData mediaLoadData) {
    }

    public final void F(EventTime eventTime) {
    }

    public final void G() {
    }

    public final void G0(EventTime eventTime, String str) {
    }

    public final void H(EventTime eventTime) {
    }

    @Override
    public final void onVideoInputFormatChanged(EventTime eventTime, Format format, DecoderReuseEvaluation decoderReuseEvaluation) {
        AbstractQualitySelection abstractQualitySelection = this.player;
        // Acts only for video selections (type 2) that are not disposed, for the window being played,
        // and only when the format differs from the stored one.
        if (abstractQualitySelection.trackType == 2 && !abstractQualitySelection.disposed && eventTime.currentWindowIndex == eventTime.windowIndex && !Intrinsics.areEqual(format, abstractQualitySelection.currentFormat)) {
            // A null format skips toQuality and becomes a null quality, so onQualityChanged may
            // receive null for either argument.
            Quality quality;
            if (format == null) {
                quality = null;
            } else {
                quality = abstractQualitySelection.toQuality(format);
            }
            // The old quality is read before the fields are overwritten so that onQualityChanged
            // gets both the previous and the new value.
            Quality previousQuality = abstractQualitySelection.pendingQuality;
            // Storing the format feeds the equality check above, so a repeated callback with the
            // same format does nothing.
            abstractQualitySelection.currentFormat = format;
            abstractQualitySelection.pendingQuality = quality;
            // Example: with a stored 720p quality, a 1080p format calls onQualityChanged with the
            // 720p quality and then the 1080p one, while pendingQuality already holds the 1080p
            // one.
            abstractQualitySelection.onQualityChanged(previousQuality, quality);
        }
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

    public final void X() {
    }

    public final void Z(EventTime eventTime, PlaybackParameters playbackParameters) {
    }

    public final void b() {
    }

    @Override
    public final void onAudioInputFormatChanged(EventTime eventTime, Format format, DecoderReuseEvaluation decoderReuseEvaluation) {
        AbstractQualitySelection abstractQualitySelection = this.player;
        // Same as the video handler, but for audio selections (type 1).
        if (abstractQualitySelection.trackType == 1 && !abstractQualitySelection.disposed && eventTime.currentWindowIndex == eventTime.windowIndex && !Intrinsics.areEqual(format, abstractQualitySelection.currentFormat)) {
            Quality quality;
            if (format == null) {
                quality = null;
            } else {
                // Only trackType 1 passes here and only 2 in the video handler, so a selection of
                // any other type ignores both format callbacks.
                quality = abstractQualitySelection.toQuality(format);
            }
            // The format and quality are set before onQualityChanged so that it sees the new state.
            Quality previousQuality = abstractQualitySelection.pendingQuality;
            abstractQualitySelection.currentFormat = format;
            abstractQualitySelection.pendingQuality = quality;
            // Example: a switch from a 128 kbps stereo format to a 64 kbps one passes the 128 kbps
            // quality first and the 64 kbps quality second.
            abstractQualitySelection.onQualityChanged(previousQuality, quality);
        }
    }

    public final void c() {
    }

    public final void c0() {
    }

    public final void d() {
    }

    public final void d0() {
    }

    public final void e0(Player player2, Events events) {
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

    /**
     * Load errors reaching this callback are ignored, so failed loads never change the selection
     * through this listener.
     */
    public final void u(EventTime eventTime, MediaLoadData mediaLoadData, IOException exception) {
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

    public final void a0(int i, EventTime eventTime, boolean z) {
    }

    /**
     * Position discontinuities are ignored as well; only track and input format changes touch the
     * selection.
     */
    public final void D0(int i, Player.PositionInfo positionInfo, Player.PositionInfo positionInfo2, EventTime eventTime) {
    }

    public final void W(int i, EventTime eventTime) {
    }

    public final void Y(int i, EventTime eventTime) {
    }

    public final void F0(int i, EventTime eventTime) {
    }

    public final void P(EventTime eventTime) {
    }
}
