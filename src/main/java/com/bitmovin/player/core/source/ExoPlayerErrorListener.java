/*
 * Sorts each engine playback error by its ExoPlaybackException type and routes it. Source-load
 * failures and DRM crypto failures go to the deficiency service of the source whose media period
 * raised them. Other renderer failures and unexpected runtime failures go to the player-wide error
 * handler. The owning SourceErrorHandler supplies both targets and the disposed flag that silences
 * this listener, and it adds and removes this instance on the engine. Every report passes one
 * message string, taken from a root cause and replaced by an empty string when that message is
 * null.
 */
package com.bitmovin.player.core.source;

import android.media.MediaCodec;

import com.bitmovin.media3.common.DeviceInfo;
import com.bitmovin.media3.common.MediaItem;
import com.bitmovin.media3.common.MediaMetadata;
import com.bitmovin.media3.common.Metadata;
import com.bitmovin.media3.common.PlaybackException;
import com.bitmovin.media3.common.PlaybackParameters;
import com.bitmovin.media3.common.Player;
import com.bitmovin.media3.common.Timeline;
import com.bitmovin.media3.common.TrackSelectionParameters;
import com.bitmovin.media3.common.Tracks;
import com.bitmovin.media3.common.VideoSize;
import com.bitmovin.media3.common.text.CueGroup;
import com.bitmovin.media3.common.util.Assertions;
import com.bitmovin.media3.exoplayer.ExoPlaybackException;
import com.bitmovin.player.api.deficiency.PlayerErrorCode;
import com.bitmovin.player.api.deficiency.SourceErrorCode;
import com.bitmovin.player.core.callbacks.DeficiencyService;
import com.bitmovin.player.core.callbacks.ErrorHandler;
import com.bitmovin.player.core.callbacks.HlsErrorUtils;

import java.io.IOException;
import java.util.List;

/**
 * Player listener that turns engine errors into source or player error reports; only
 * onPlayerError does anything.
 */
public final class ExoPlayerErrorListener implements Player.Listener {
    /**
     * The handler that created this listener. Its disposed flag, its source lookup and its
     * player-wide error handler are read on every error, so the two objects share that state.
     */
    public final SourceErrorHandler owner;

    public ExoPlayerErrorListener(SourceErrorHandler sourceErrorHandler) {
        this.owner = sourceErrorHandler;
    }

    public void A(PlaybackParameters playbackParameters) {
    }

    public void C(VideoSize videoSize) {
    }

    public void C0(Timeline timeline, int i) {
    }

    public void D(Metadata metadata) {
    }

    public void D0(Player.Events events) {
    }

    public void E0(Player.PositionInfo positionInfo, Player.PositionInfo positionInfo2, int i) {
    }

    public void F0(int i) {
    }

    public void H(int i) {
    }

    public void I(boolean z) {
    }

    public void I0(int i, boolean z) {
    }

    public void J(DeviceInfo deviceInfo) {
    }

    public void K(MediaItem mediaItem, int i) {
    }

    @Override // com.bitmovin.media3.common.Player.Listener
    public void onPlayerError(PlaybackException error) {
        ci.c.r(error, "error");
        SourceErrorHandler sourceErrorHandler = this.owner;
        // Once the owner is disposed, errors are dropped without any report.
        if (sourceErrorHandler.disposed) {
            return;
        }
        // A PlaybackException that is not an ExoPlaybackException carries no type or media period,
        // so it is ignored here.
        ExoPlaybackException exoPlaybackException = error instanceof ExoPlaybackException ? (ExoPlaybackException) error : null;
        if (exoPlaybackException == null) {
            return;
        }
        int i = exoPlaybackException.type;
        // Type 0 is the media3 source type: the failure is blamed on one source, found from the
        // error's media period. When no source matches, nothing is reported at all.
        if (i == 0) {
            DeficiencyService sourceDeficiencyService = sourceErrorHandler.findSourceForError(exoPlaybackException);
            if (sourceDeficiencyService != null) {
                Throwable error2 = HlsErrorUtils.getRootCause(exoPlaybackException);
                SourceErrorCode sourceErrorCode = SourceErrorCode.General;
                Assertions.checkState(exoPlaybackException.type == 0);
                // The getClass call throws NullPointerException when the cause is absent. The cast
                // on the report line expects this cause to be an IOException.
                Throwable cause = exoPlaybackException.getCause();
                cause.getClass();
                String[] strArr = new String[1];
                // The message comes from the root cause found by HlsErrorUtils, while the attached
                // throwable is the direct cause, so the text may describe a deeper exception than
                // the one reported.
                String message = error2.getMessage();
                if (message == null) {
                    message = "";
                }
                strArr[0] = message;
                sourceDeficiencyService.reportError(sourceErrorCode, (IOException) cause, strArr);
                return;
            }
            return;
        }
        ErrorHandler errorHandler = sourceErrorHandler.deficiencyService;
        // Type 1 is the media3 renderer type. Its cause is unwrapped to the root before it is
        // classified, so a CryptoException nested under other exceptions still counts as a DRM
        // failure.
        if (i == 1) {
            Assertions.checkState(exoPlaybackException.type == 1);
            Throwable cause2 = exoPlaybackException.getCause();
            cause2.getClass();
            Throwable error3 = HlsErrorUtils.getRootCause((Exception) cause2);
            if (error3 instanceof MediaCodec.CryptoException) {
                MediaCodec.CryptoException cryptoException = (MediaCodec.CryptoException) error3;
                DeficiencyService sourceDeficiencyService = sourceErrorHandler.findSourceForError(exoPlaybackException);
                if (sourceDeficiencyService != null) {
                    // Crypto error code 2 is the Android key-expired code and maps to
                    // DrmKeyExpired; any other code maps to DrmGeneral.
                    SourceErrorCode sourceErrorCode2 = cryptoException.getErrorCode() == 2 ? SourceErrorCode.DrmKeyExpired : SourceErrorCode.DrmGeneral;
                    String[] strArr2 = new String[1];
                    String message2 = cryptoException.getMessage();
                    if (message2 == null) {
                        message2 = "";
                    }
                    strArr2[0] = message2;
                    sourceDeficiencyService.reportError(sourceErrorCode2, cryptoException, strArr2);
                }
                // A crypto failure with no matching source is dropped here rather than falling
                // through to the player-wide report.
                return;
            }
            // Renderer failures that are not DRM failures are not tied to a source; the root cause
            // is both the attached throwable and the source of the message.
            PlayerErrorCode playerErrorCode = PlayerErrorCode.General;
            String[] strArr3 = new String[1];
            String message3 = error3.getMessage();
            if (message3 == null) {
                message3 = "";
            }
            strArr3[0] = message3;
            errorHandler.reportError(playerErrorCode, error3, strArr3);
            return;
        }
        // Type 2 is the media3 unexpected type, whose cause is a RuntimeException. Any other type
        // value reaches the end of the method without a report.
        if (i == 2) {
            PlayerErrorCode playerErrorCode2 = PlayerErrorCode.General;
            Assertions.checkState(exoPlaybackException.type == 2);
            Throwable cause3 = exoPlaybackException.getCause();
            cause3.getClass();
            RuntimeException runtimeException = (RuntimeException) cause3;
            String[] strArr4 = new String[1];
            // The cause is read a second time here, so the attached exception is the direct
            // RuntimeException while the message comes from its root cause.
            Assertions.checkState(exoPlaybackException.type == 2);
            Throwable cause4 = exoPlaybackException.getCause();
            cause4.getClass();
            String message4 = HlsErrorUtils.getRootCause((RuntimeException) cause4).getMessage();
            if (message4 == null) {
                message4 = "";
            }
            strArr4[0] = message4;
            errorHandler.reportError(playerErrorCode2, runtimeException, strArr4);
        }
    }

    public void M(int i) {
    }

    public void O(TrackSelectionParameters trackSelectionParameters) {
    }

    public void Q0(boolean z) {
    }

    public void U(Player.Commands commands) {
    }

    public void W(boolean z) {
    }

    public void e(boolean z) {
    }

    public void g0() {
    }

    public void h(CueGroup cueGroup) {
    }

    public void h0(PlaybackException playbackException) {
    }

    public void j0(List list) {
    }

    public void m0(int i, int i2) {
    }

    public void p0(Tracks tracks) {
    }

    public void s0(int i) {
    }

    public void t0(MediaMetadata mediaMetadata) {
    }

    public void u0(boolean z) {
    }

    public void w0(int i, boolean z) {
    }

    public void x0(float f) {
    }
}
