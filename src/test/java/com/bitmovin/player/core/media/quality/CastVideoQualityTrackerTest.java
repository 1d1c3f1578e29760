package com.bitmovin.player.core.media.quality;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Handler;
import android.os.Looper;

import com.bitmovin.player.api.event.PlayerEvent;
import com.bitmovin.player.api.event.SourceEvent;
import com.bitmovin.player.api.media.video.quality.VideoQuality;
import com.bitmovin.player.casting.PlayerState;
import com.bitmovin.player.core.cast.CastPlayerController;
import com.bitmovin.player.core.events.EventHandler;
import com.bitmovin.player.core.events.MainThreadEventEmitter;
import com.bitmovin.player.core.source.PlaybackSource;
import com.bitmovin.player.event.PrivateCastEvent;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.reflect.KClass;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The video quality of a cast session as the playlist graph builds its tracker: the receiver's
 * reported quality is the current one; a stopped session or an unloaded source forgets it, and
 * after dispose the receiver's states no longer reach the tracker.
 */
@RunWith(RobolectricTestRunner.class)
public class CastVideoQualityTrackerTest {
    private static final VideoQuality HD = new VideoQuality("v-720", "720p", 3_000_000, "avc1", 25f, 1280, 720);
    private static final VideoQuality FULL_HD = new VideoQuality("v-1080", "1080p", 6_000_000, "avc1", 25f, 1920, 1080);

    private final MainThreadEventEmitter emitter = new MainThreadEventEmitter(new Handler(Looper.getMainLooper()));
    private final MainThreadEventEmitter castEvents = new MainThreadEventEmitter(new Handler(Looper.getMainLooper()));

    /** The cast player: its cast events go through an event dispatcher of the player's own. */
    private final CastPlayerController receiver = new CastPlayerController() {
        @SuppressWarnings({"unchecked", "rawtypes"})
        @Override public <E extends PrivateCastEvent> void subscribeClass(KClass<E> eventClass, Function1<? super E, Unit> action) {
            castEvents.subscribeClass((KClass) eventClass, (Function1) action);
        }
        @SuppressWarnings({"unchecked", "rawtypes"})
        @Override public <E extends PrivateCastEvent> void unsubscribeClass(Function1<? super E, Unit> action) {
            castEvents.unsubscribeClass((Function1) action);
        }
        @Override public void subscribe(EventHandler<?> eventListener) { castEvents.subscribe(eventListener); }
        @Override public void subscribeWithClass(Class<? extends PrivateCastEvent> eventClass, EventHandler<?> eventListener) {
            castEvents.subscribeWithClass(eventClass, eventListener);
        }
        @Override public void dispatchCastEvent(PrivateCastEvent event) { castEvents.dispatchCastEvent(event); }
        @Override public void dispose() { }
        @Override public void setPlaybackSpeed(float speed) { }
        @Override public void seekTo(PlaybackSource source, double positionSeconds) { }
        @Override public void timeShift(double deltaSeconds) { }
        @Override public void setSubtitle(String trackId) { }
        @Override public void setAudio(String trackId) { }
    };

    private void receiverPlays(VideoQuality quality) {
        PlayerState state = new PlayerState(true, false, true, true, false, false, false, false, 100, 1.0, 10.0, null, 0,
                1f, 0.0, 0.0, quality, null, quality, null, null, null);
        receiver.dispatchCastEvent(new PrivateCastEvent.PlayerState(state));
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void emit(com.bitmovin.player.api.event.Event event) {
        emitter.emit(event);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void currentQualityIsTheReceiversUntilTheSessionStopsOrTheSourceUnloads() {
        CastVideoQualityTracker tracker = (CastVideoQualityTracker) new CastVideoQualityTrackerFactory(() -> receiver,
                () -> emitter, () -> null).get();
        assertNull(tracker.getCurrentQuality());

        receiverPlays(HD);
        assertEquals(HD, tracker.getCurrentQuality());
        receiverPlays(FULL_HD);
        assertEquals(FULL_HD, tracker.getCurrentQuality());

        emit(new PlayerEvent.CastStopped());
        assertNull(tracker.getCurrentQuality());

        receiverPlays(HD);
        emit(new SourceEvent.Unloaded());
        assertNull(tracker.getCurrentQuality());

        tracker.dispose();
        receiverPlays(FULL_HD);
        assertNull(tracker.getCurrentQuality());
    }
}
