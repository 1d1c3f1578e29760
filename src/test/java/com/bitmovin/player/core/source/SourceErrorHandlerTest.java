/*
 * Feeds ExoPlaybackExceptions straight into the SourceErrorHandler's errorListener and records
 * what comes out on two sides. Player errors go through an ErrorHandler whose reportError stores
 * the code, data and details. Source errors go through the DeficiencyService of the single source
 * "source-a". The engine proxy returns a one-period timeline whose media item carries the tag
 * "source-a"; that period's ID is attached to the errors meant to reach source A. Errors that
 * carry no period ID reach neither side.
 */
package com.bitmovin.player.core.source;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.media.MediaCodec;
import android.net.Uri;

import com.bitmovin.media3.common.C;
import com.bitmovin.media3.common.MediaItem;
import com.bitmovin.media3.common.PlaybackException;
import com.bitmovin.media3.common.Player;
import com.bitmovin.media3.common.Timeline;
import com.bitmovin.media3.exoplayer.ExoPlaybackException;
import com.bitmovin.media3.exoplayer.source.MediaSource.MediaPeriodId;
import com.bitmovin.media3.exoplayer.source.SinglePeriodTimeline;
import com.bitmovin.player.api.deficiency.PlayerErrorCode;
import com.bitmovin.player.api.deficiency.SourceErrorCode;
import com.bitmovin.player.api.deficiency.SourceWarningCode;
import com.bitmovin.player.api.event.PlayerEvent;
import com.bitmovin.player.api.event.SourceEvent;
import com.bitmovin.player.core.callbacks.DeficiencyService;
import com.bitmovin.player.core.callbacks.ErrorHandler;
import com.bitmovin.player.core.exoplayer.PlaybackEngine;

import java.io.IOException;
import java.io.Serializable;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Which engine error becomes which source or player error, and for which source. */
@RunWith(RobolectricTestRunner.class)
public class SourceErrorHandlerTest {
    /**
     * Each entry holds the code, the cause and the details array, in that order, as passed to the
     * source's reportError.
     */
    private final List<Object[]> sourceErrors = new ArrayList<>();
    /**
     * Each entry holds the code, the data and the details array, in that order, as passed to the
     * player ErrorHandler.
     */
    private final List<Object[]> playerErrors = new ArrayList<>();
    /**
     * The listeners the handler added to the engine and has not removed yet.
     */
    private final List<Player.Listener> listeners = new ArrayList<>();
    /**
     * A single 10 s period (10_000_000 µs) whose media item is tagged "source-a", the same id that
     * getAlternateSourcesByName resolves.
     */
    private final Timeline timeline = new SinglePeriodTimeline(10_000_000L, true, false, false, null,
            new MediaItem.Builder().setUri(Uri.parse("https://localhost/a.mp4")).setTag("source-a").build());
    /**
     * The ID of that only period, attached to every error that should be routed to source A.
     */
    private final MediaPeriodId periodOfA = new MediaPeriodId(timeline.getUidOfPeriod(0));

    /**
     * Initialised after the lists and the timeline, so the handler's constructor can already add
     * its listener through the engine proxy.
     */
    private final SourceErrorHandler handler = new SourceErrorHandler(playerErrorHandler(), engine(), sources());

    @Test
    public void sourceErrorGoesToTheFailingSourceAsGeneral() throws Exception {
        IOException cause = new IOException("segment 404");
        // createForSource carries no period ID, so withPeriod attaches period A. The cause is
        // passed on unchanged, and its message "segment 404" becomes the first detail.
        report(withPeriod(ExoPlaybackException.createForSource(cause, PlaybackException.ERROR_CODE_IO_BAD_HTTP_STATUS), periodOfA));

        assertEquals(1, sourceErrors.size());
        assertEquals(SourceErrorCode.General, sourceErrors.get(0)[0]);
        assertSame(cause, sourceErrors.get(0)[1]);
        assertEquals("segment 404", ((String[]) sourceErrors.get(0)[2])[0]);
        assertTrue(playerErrors.isEmpty());
    }

    @Test
    public void sourceErrorOfAnUnknownPeriodIsDropped() {
        // This error has no period ID, so no source can be found for it and nothing is reported on
        // either side.
        report(ExoPlaybackException.createForSource(new IOException("x"), PlaybackException.ERROR_CODE_IO_UNSPECIFIED));

        assertTrue(sourceErrors.isEmpty());
        assertTrue(playerErrors.isEmpty());
    }

    @Test
    public void expiredKeyIsDrmKeyExpiredAndOtherCryptoErrorsDrmGeneral() {
        // Both crypto errors come through rendererError, which sets period A. The expired key maps
        // to DrmKeyExpired and the missing key to DrmGeneral, with the exception message as the
        // detail.
        report(rendererError(new MediaCodec.CryptoException(MediaCodec.CryptoException.ERROR_KEY_EXPIRED, "expired")));
        report(rendererError(new MediaCodec.CryptoException(MediaCodec.CryptoException.ERROR_NO_KEY, "no key")));

        assertEquals(SourceErrorCode.DrmKeyExpired, sourceErrors.get(0)[0]);
        assertEquals(SourceErrorCode.DrmGeneral, sourceErrors.get(1)[0]);
        assertEquals("no key", ((String[]) sourceErrors.get(1)[2])[0]);
        assertTrue(playerErrors.isEmpty());
    }

    @Test
    public void otherRendererAndUnexpectedErrorsArePlayerErrors() {
        IllegalStateException decoderFailure = new IllegalStateException("decoder failed");
        // A renderer error without a crypto cause becomes a player error. The recorded data is
        // decoderFailure, one level below the "wrapper" exception.
        report(rendererError(new Exception("wrapper", decoderFailure)));
        RuntimeException unexpected = new RuntimeException("outer", new IllegalArgumentException("inner"));
        // For an unexpected error the recorded data is the RuntimeException itself, while the
        // detail is its cause's message, "inner".
        report(ExoPlaybackException.createForUnexpected(unexpected));

        assertEquals(PlayerErrorCode.General, playerErrors.get(0)[0]);
        assertSame(decoderFailure, playerErrors.get(0)[1]);
        assertSame(unexpected, playerErrors.get(1)[1]);
        assertEquals("inner", ((String[]) playerErrors.get(1)[2])[0]);
        assertTrue(sourceErrors.isEmpty());
    }

    @Test
    public void nothingIsReportedAfterDispose() {
        // Dispose removes the handler's listener from the engine, leaving the list empty. The
        // report below still calls errorListener directly, and nothing is recorded.
        handler.dispose();
        report(ExoPlaybackException.createForUnexpected(new RuntimeException("late")));

        assertTrue(listeners.isEmpty());
        assertTrue(playerErrors.isEmpty());
    }

    private void report(PlaybackException error) {
        // The handler's listener is called directly rather than through the engine's listener
        // list.
        handler.errorListener.onPlayerError(error);
    }

    private ExoPlaybackException rendererError(Exception cause) {
        // Every renderer error here has the same renderer, format support, period A and error
        // code; only the cause differs.
        return ExoPlaybackException.createForRenderer(cause, "video", 0, null, C.FORMAT_HANDLED, periodOfA, false,
                PlaybackException.ERROR_CODE_DECODING_FAILED);
    }

    private static ExoPlaybackException withPeriod(ExoPlaybackException error, MediaPeriodId periodId) throws Exception {
        // copyWithMediaPeriodId is not accessible from this package, so it is looked up by
        // reflection and made accessible before it is invoked.
        Method copy = ExoPlaybackException.class.getDeclaredMethod("copyWithMediaPeriodId", MediaPeriodId.class);
        copy.setAccessible(true);
        return (ExoPlaybackException) copy.invoke(error, periodId);
    }

    private ErrorHandler playerErrorHandler() {
        // Only reportError records anything; onError does nothing.
        return new ErrorHandler() {
            @Override
            public void onError(PlayerEvent.Error error) {
            }

            @Override
            public void reportError(PlayerErrorCode code, Serializable data, String... details) {
                playerErrors.add(new Object[]{code, data, details});
            }
        };
    }

    /**
     * Answers the timeline query and adds or removes listeners; any other call throws and fails
     * the test.
     */
    private PlaybackEngine engine() {
        return (PlaybackEngine) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[]{PlaybackEngine.class},
                (proxy, method, args) -> {
                    switch (method.getName()) {
                        case "getCurrentTimeline":
                            return timeline;
                        case "addPlayerListener":
                            listeners.add((Player.Listener) args[0]);
                            return null;
                        case "removePlayerListener":
                            listeners.remove(args[0]);
                            return null;
                        default:
                            throw new UnsupportedOperationException(method.getName());
                    }
                });
    }

    private ManifestSources sources() {
        // Only reportError records anything; every warning method does nothing.
        DeficiencyService deficiencyOfA = new DeficiencyService() {
            @Override
            public void reportError(SourceErrorCode code, Object cause, String... details) {
                sourceErrors.add(new Object[]{code, cause, details});
            }

            @Override
            public void reportWarning(SourceWarningCode code, String... details) {
            }

            @Override
            public void onWarning(SourceEvent.Warning warning) {
            }

            @Override
            public void onWarning(SourceWarningCode code, String message) {
            }

            @Override
            public void report(SourceEvent.Warning warning) {
            }
        };
        // Answers only getId and getDeficiencyService; any other call on the source throws.
        PlaybackSource sourceA = (PlaybackSource) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[]{PlaybackSource.class},
                (proxy, method, args) -> {
                    switch (method.getName()) {
                        case "getId":
                            return "source-a";
                        case "getDeficiencyService":
                            return deficiencyOfA;
                        default:
                            throw new UnsupportedOperationException(method.getName());
                    }
                });
        return new ManifestSources() {
            @Override
            public PlaybackSource getAlternateSources() {
                return sourceA;
            }

            @Override
            public PlaybackSource getAlternateSourcesByName(String id) {
                // Name lookup is the only one that can return null; every other lookup returns
                // source A whatever it is given.
                return id.equals("source-a") ? sourceA : null;
            }

            @Override
            public PlaybackSource getDefaultSources() {
                return sourceA;
            }

            @Override
            public List<PlaybackSource> getSourceList() {
                return Collections.singletonList(sourceA);
            }

            @Override
            public PlaybackSource getSourcesByName(String id) {
                return sourceA;
            }
        };
    }
}
