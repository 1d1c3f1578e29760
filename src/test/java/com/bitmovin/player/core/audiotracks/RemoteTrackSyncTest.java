/*
 * Checks that a store's remote audio and subtitle selection and a recording cast controller stay
 * in step in both directions. Each test builds one service through its factory, passing suppliers
 * of the fixture's scope provider, the fixture's store and the Receiver stub. It then alternates
 * store dispatches or Receiver.reports calls with SourceFixture.drain. The services react on the
 * main looper, so nothing is visible until the looper is idled. The Receiver's id lists show that
 * a selection went out once and that a reported track was not echoed back, and disposing the
 * service must leave the Receiver with no listeners.
 */
package com.bitmovin.player.core.audiotracks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.bitmovin.player.api.media.audio.AudioTrack;
import com.bitmovin.player.api.media.subtitle.SubtitleTrack;
import com.bitmovin.player.base.internal.Disposable;
import com.bitmovin.player.casting.PlayerState;
import com.bitmovin.player.core.cast.CastPlayerController;
import com.bitmovin.player.core.events.EventHandler;
import com.bitmovin.player.core.source.PlaybackSource;
import com.bitmovin.player.core.state.SourceCommand;
import com.bitmovin.player.core.state.SourceStore;
import com.bitmovin.player.core.subtitle.SubtitleRendererFactory;
import com.bitmovin.player.event.PrivateCastEvent;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.reflect.KClass;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The cast receiver and the active source's remote audio/subtitle selection kept in step, as the
 * graphs build the two services: a remote selection goes to the receiver once, a track the
 * receiver reports becomes the source's remote selection and is not sent back.
 */
@RunWith(RobolectricTestRunner.class)
public class RemoteTrackSyncTest {
    /**
     * Only the ids "a-en", "a-de", "s-fr" and "s-es" matter to the assertions, because those are
     * what the Receiver records when a service calls setAudio or setSubtitle.
     */
    private static final AudioTrack ENGLISH = new AudioTrack("", "English", "a-en", true, "en", null);
    private static final AudioTrack GERMAN = new AudioTrack("", "Deutsch", "a-de", false, "de", null);
    private static final SubtitleTrack FRENCH = new SubtitleTrack("", "text/vtt", "Francais", "s-fr", false, "fr", false);
    private static final SubtitleTrack SPANISH = new SubtitleTrack("", "text/vtt", "Espanol", "s-es", false, "es", false);

    /**
     * JUnit makes a new test instance for every test method, so each test starts with an empty
     * store selection and a Receiver with no recorded ids.
     */
    private final SourceFixture source = new SourceFixture();
    private final Receiver receiver = new Receiver();

    /** The cast player as the services see it: records what it is told, holds their listeners. */
    private static final class Receiver implements CastPlayerController {
        /**
         * Every id passed to setAudio, in call order and with duplicates kept, so a second send of
         * the same track shows up as a repeated entry.
         */
        final List<String> audio = new ArrayList<>();
        final List<String> subtitles = new ArrayList<>();
        /**
         * Holds whatever subscribeClass received, all typed as PlayerState listeners, because
         * reports only ever delivers PlayerState events.
         */
        final List<Function1<? super PrivateCastEvent.PlayerState, Unit>> listeners = new ArrayList<>();

        @SuppressWarnings("unchecked")
        @Override public <E extends PrivateCastEvent> void subscribeClass(KClass<E> eventClass, Function1<? super E, Unit> action) {
            // The event class is ignored and the action is cast unchecked, so this stub supports
            // services that subscribe to PlayerState events only.
            listeners.add((Function1<? super PrivateCastEvent.PlayerState, Unit>) action);
        }
        /**
         * Removal matches the stored function object, so the emptiness checks after dispose pass
         * only if the service unsubscribes with the same action it subscribed.
         */
        @Override public <E extends PrivateCastEvent> void unsubscribeClass(Function1<? super E, Unit> action) { listeners.remove(action); }
        @Override public void subscribe(EventHandler<?> eventListener) { }
        @Override public void subscribeWithClass(Class<? extends PrivateCastEvent> eventClass, EventHandler<?> eventListener) { }
        @Override public void dispatchCastEvent(PrivateCastEvent event) { }
        @Override public void dispose() { }
        @Override public void setPlaybackSpeed(float speed) { }
        @Override public void seekTo(PlaybackSource source, double positionSeconds) { }
        @Override public void timeShift(double deltaSeconds) { }
        @Override public void setSubtitle(String trackId) { subtitles.add(trackId); }
        @Override public void setAudio(String trackId) { audio.add(trackId); }

        void reports(AudioTrack audioTrack, SubtitleTrack subtitleTrack) {
            // Only the last two arguments vary: the subtitle track, then the audio track. The
            // other values form a fixed connected state.
            PlayerState state = new PlayerState(true, false, true, true, false, false, false, false, 100, 1.0, 10.0, null, 0,
                    1f, 0.0, 0.0, null, null, null, null, subtitleTrack, audioTrack);
            // Iterates over a copy, so a listener that unsubscribes while being called does not
            // change the list being looped over.
            for (Function1<? super PrivateCastEvent.PlayerState, Unit> listener : new ArrayList<>(listeners)) {
                listener.invoke(new PrivateCastEvent.PlayerState(state));
            }
        }
    }

    private SourceStore sourceState() {
        return source.store.getSourceState();
    }

    @Test
    public void audioSelectionGoesToTheReceiverAndTheReceiversTrackIsStored() {
        // get builds the observer and subscribes it to the Receiver. The result is cast to
        // Disposable so the test can end the subscription later, and the first drain runs its
        // start-up work.
        Disposable tracker = (Disposable) new SourceEventObserverFactory(() -> source.scopeProvider, () -> source.store,
                () -> receiver).get();
        source.drain();
        // The initial empty remote selection sends nothing to the receiver.
        assertEquals(List.of(), receiver.audio);

        source.store.dispatch(new SourceCommand.SetRemoteSelectedAudioTrack(SourceFixture.SOURCE_ID, GERMAN));
        source.drain();
        // One dispatch of GERMAN followed by one drain produces exactly one setAudio("a-de").
        assertEquals(List.of("a-de"), receiver.audio);

        // The receiver reports another track: it becomes the remote selection and is not sent back.
        receiver.reports(ENGLISH, null);
        source.drain();
        assertEquals(ENGLISH, sourceState().remoteAudioTrack.getValue());
        // The reported ENGLISH track is now the store's remote selection, yet the audio list still
        // holds only "a-de", so nothing was echoed back.
        assertEquals(List.of("a-de"), receiver.audio);

        // Repeated player states with the same track change nothing.
        source.store.dispatch(new SourceCommand.SetRemoteSelectedAudioTrack(SourceFixture.SOURCE_ID, GERMAN));
        // The GERMAN dispatch and the ENGLISH report are both queued before a single drain. The
        // assertions require GERMAN to end up stored and to be sent again, giving two "a-de"
        // entries.
        receiver.reports(ENGLISH, null);
        source.drain();
        assertEquals(GERMAN, sourceState().remoteAudioTrack.getValue());
        assertEquals(List.of("a-de", "a-de"), receiver.audio);

        // After dispose, the listener list must be empty, and a later null selection must add
        // nothing to the audio list.
        tracker.dispose();
        assertTrue(receiver.listeners.isEmpty());
        source.store.dispatch(new SourceCommand.SetRemoteSelectedAudioTrack(SourceFixture.SOURCE_ID, null));
        source.drain();
        assertEquals(List.of("a-de", "a-de"), receiver.audio);
    }

    @Test
    public void subtitleSelectionGoesToTheReceiverAndTheReceiversTrackIsStored() {
        // Same flow for subtitles, through the service that SubtitleRendererFactory builds.
        Disposable observer = (Disposable) new SubtitleRendererFactory(() -> source.scopeProvider, () -> source.store,
                () -> receiver).get();
        source.drain();
        assertEquals(List.of(), receiver.subtitles);

        // The subtitle command takes the track first and the source id second, the reverse of the
        // audio command.
        source.store.dispatch(new SourceCommand.SetRemoteSelectedSubtitleTrack(FRENCH, SourceFixture.SOURCE_ID));
        source.drain();
        assertEquals(List.of("s-fr"), receiver.subtitles);

        receiver.reports(null, SPANISH);
        source.drain();
        assertEquals(SPANISH, sourceState().remoteSubtitleTrack.getValue());
        // SPANISH, reported by the receiver, becomes the stored remote subtitle track without a
        // setSubtitle call.
        assertEquals(List.of("s-fr"), receiver.subtitles);

        // Switching subtitles off remotely sends no id.
        source.store.dispatch(new SourceCommand.SetRemoteSelectedSubtitleTrack(null, SourceFixture.SOURCE_ID));
        source.drain();
        // Arrays.asList is used because List.of rejects null elements, and the null entry records
        // the "off" selection that was sent.
        assertEquals(Arrays.asList("s-fr", null), receiver.subtitles);

        observer.dispose();
        assertTrue(receiver.listeners.isEmpty());
    }
}
