/*
 * Drives a SourceFixture's store with SourceCommand and PlayerAction dispatches and checks the
 * SourceEvents produced by four audio observers, collected with source.drain() after each step.
 * Each test builds one observer from its factory over the fixture's scope provider, store and
 * emitter, then disposes it at the end. Most tests publish English with 64k and 128k and German
 * with 64k for the fixture's period, then select tracks and compare the drained events exactly.
 * The track selection test counts invalidations on a real BitmovinTrackSelector, and the quality
 * test reads back the AudioSelection stored for the period.
 */
package com.bitmovin.player.core.audiotracks;

import static org.junit.Assert.assertEquals;

import com.bitmovin.media3.exoplayer.trackselection.AdaptiveTrackSelection;
import com.bitmovin.player.api.event.SourceEvent;
import com.bitmovin.player.api.media.audio.AudioTrack;
import com.bitmovin.player.api.media.audio.quality.AudioQuality;
import com.bitmovin.player.base.internal.Disposable;
import com.bitmovin.player.core.audio.AudioSelection;
import com.bitmovin.player.core.audioquality.AudioQualityObserverFactory;
import com.bitmovin.player.core.audioquality.AudioQualitySource;
import com.bitmovin.player.core.connection.ConnectionState;
import com.bitmovin.player.core.state.PlayerAction;
import com.bitmovin.player.core.state.SourceCommand;
import com.bitmovin.player.core.trackselection.BitmovinTrackSelector;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The per-source audio services as the source graph builds them: the notifier reports the active
 * period's tracks and the qualities of the selected track as they come and go (the cast
 * receiver's tracks while connected), the tracker reports track and quality changes of the
 * selection, a changed audio preference has the tracks selected anew, and the preferred quality
 * marks the selected one as chosen by adaptation or fixed.
 */
@RunWith(RobolectricTestRunner.class)
public class AudioTrackEventsTest {
    /**
     * The tracks and qualities are compared by value in the expected event lists. ENGLISH and
     * GERMAN differ in their fourth argument, true for ENGLISH.
     */
    private static final AudioTrack ENGLISH = new AudioTrack("", "English", "a-en", true, "en", null);
    private static final AudioTrack GERMAN = new AudioTrack("", "Deutsch", "a-de", false, "de", null);
    private static final AudioQuality AAC_64 = new AudioQuality(64_000, "a-64", "64k", "mp4a.40.2");
    private static final AudioQuality AAC_128 = new AudioQuality(128_000, "a-128", "128k", "mp4a.40.2");

    /**
     * JUnit makes a new instance per test, so each test gets a fresh fixture and store.
     */
    private final SourceFixture source = new SourceFixture();

    private void availableAudio() {
        // LinkedHashMap keeps English before German, and the expected added and changed lists
        // follow that order.
        Map<AudioTrack, List<AudioQuality>> audio = new LinkedHashMap<>();
        audio.put(ENGLISH, List.of(AAC_64, AAC_128));
        audio.put(GERMAN, List.of(AAC_64));
        source.store.dispatch(new SourceCommand.UpdateAvailableAudio(SourceFixture.SOURCE_ID, source.period, audio));
    }

    private void select(AudioTrack track, AudioQuality quality) {
        // The last argument is quality == null. The final test shows this flag as the adaptive
        // marker of an AudioSelection.
        source.store.dispatch(new SourceCommand.UpdateSelectedAudio(SourceFixture.SOURCE_ID, source.period, track, quality, quality == null));
    }

    @Test
    public void notifierReportsTracksAndTheSelectedTracksQualities() {
        Disposable notifier = (Disposable) new AudioTrackChangeNotifierFactory(() -> source.scopeProvider, () -> source.store,
                () -> source.emitter).get();
        // Setting the playback time first makes AudioAdded and AudioRemoved carry 12.5.
        source.store.dispatch(new PlayerAction.SetPlaybackTime(12.5));
        availableAudio();
        select(ENGLISH, null);
        List<SourceEvent> events = source.drain();
        // Only the last eight events are compared: the track events first, then the qualities of
        // the selected English track.
        assertEquals(List.of(new SourceEvent.AudioTrackAdded(ENGLISH), new SourceEvent.AudioAdded(ENGLISH, 12.5),
                new SourceEvent.AudioTrackAdded(GERMAN), new SourceEvent.AudioAdded(GERMAN, 12.5),
                new SourceEvent.AudioTracksChanged(List.of(), List.of(ENGLISH, GERMAN)),
                new SourceEvent.AudioQualityAdded(AAC_64), new SourceEvent.AudioQualityAdded(AAC_128),
                new SourceEvent.AudioQualitiesChanged(List.of(), List.of(AAC_64, AAC_128))),
                events.subList(events.size() - 8, events.size()));

        // German offers only 64k, so only 128k is removed. No track event follows, because the
        // available tracks are unchanged.
        select(GERMAN, null);
        assertEquals(List.of(new SourceEvent.AudioQualityRemoved(AAC_128),
                new SourceEvent.AudioQualitiesChanged(List.of(AAC_64, AAC_128), List.of(AAC_64))), source.drain());

        // Connected, the receiver's tracks stand in for the local ones, without qualities.
        source.store.dispatch(new SourceCommand.SetRemoteAudioTracks(SourceFixture.SOURCE_ID, List.of(ENGLISH)));
        source.connect(ConnectionState.Connected);
        assertEquals(List.of(new SourceEvent.AudioTrackRemoved(GERMAN), new SourceEvent.AudioRemoved(GERMAN, 12.5),
                new SourceEvent.AudioTracksChanged(List.of(ENGLISH, GERMAN), List.of(ENGLISH)),
                new SourceEvent.AudioQualityRemoved(AAC_64),
                new SourceEvent.AudioQualitiesChanged(List.of(AAC_64), List.of())), source.drain());
        notifier.dispose();
    }

    @Test
    public void trackerReportsTrackAndQualityChanges() {
        Disposable tracker = (Disposable) new SourceStateObserverFactory(() -> source.scopeProvider, () -> source.store,
                () -> source.emitter).get();
        availableAudio();
        // On the first selection the previous track and quality are null.
        select(ENGLISH, AAC_128);
        assertEquals(List.of(new SourceEvent.AudioTrackChanged(null, ENGLISH), new SourceEvent.AudioChanged(null, ENGLISH),
                new SourceEvent.AudioQualityChanged(null, AAC_128)), source.drain());

        // The track stays the same, so only the quality change is reported.
        select(ENGLISH, AAC_64);
        assertEquals(List.of(new SourceEvent.AudioQualityChanged(AAC_128, AAC_64)), source.drain());

        // The quality is unchanged at 64k, so only the track events are reported.
        select(GERMAN, AAC_64);
        assertEquals(List.of(new SourceEvent.AudioTrackChanged(ENGLISH, GERMAN), new SourceEvent.AudioChanged(ENGLISH, GERMAN)),
                source.drain());
        tracker.dispose();
    }

    @Test
    public void changedAudioPreferencesReselectTracks() {
        BitmovinTrackSelector trackSelector = new BitmovinTrackSelector(new AdaptiveTrackSelection.Factory());
        // The count lives in a one-element array so the lambda passed to init can increment it.
        int[] invalidations = {0};
        trackSelector.init(() -> invalidations[0]++, null);
        Disposable observer = (Disposable) new TrackSelectionObserverFactory(() -> source.store, () -> trackSelector,
                () -> source.scopeProvider).get();
        // Draining before reading initial means any invalidations caused by the observer's own
        // setup are already counted.
        source.drain();
        int initial = invalidations[0];

        source.store.dispatch(new SourceCommand.SetPreferredAudioTrack(SourceFixture.SOURCE_ID, GERMAN));
        source.drain();
        source.store.dispatch(new SourceCommand.SetPreferredAudioQuality(AAC_64, SourceFixture.SOURCE_ID));
        source.drain();
        // Each preference change, for track and for quality, leads to exactly one invalidation.
        assertEquals(initial + 2, invalidations[0]);

        observer.dispose();
        source.store.dispatch(new SourceCommand.SetPreferredAudioTrack(SourceFixture.SOURCE_ID, ENGLISH));
        source.drain();
        // After dispose, a further preference change leads to no invalidation.
        assertEquals(initial + 2, invalidations[0]);
    }

    @Test
    public void preferredQualityMarksTheSelectionAdaptiveOrFixed() {
        Disposable observer = (Disposable) new AudioQualityObserverFactory(() -> SourceFixture.SOURCE_ID, () -> source.store,
                () -> source.scopeProvider).get();
        availableAudio();
        // The flag is true here, so adaptation picked 128k.
        source.store.dispatch(new SourceCommand.UpdateSelectedAudio(SourceFixture.SOURCE_ID, source.period, ENGLISH, AAC_128, true));
        source.drain();

        // Preferring the quality adaptation chose fixes it; the automatic quality makes it adaptive again.
        source.store.dispatch(new SourceCommand.SetPreferredAudioQuality(AAC_128, SourceFixture.SOURCE_ID));
        source.drain();
        assertEquals(new AudioSelection(ENGLISH, AAC_128, false), selection());
        // AUTO_QUALITY keeps the selected 128k but marks it as adaptive again.
        source.store.dispatch(new SourceCommand.SetPreferredAudioQuality(AudioQualitySource.AUTO_QUALITY, SourceFixture.SOURCE_ID));
        source.drain();
        assertEquals(new AudioSelection(ENGLISH, AAC_128, true), selection());
        observer.dispose();
    }

    private AudioSelection selection() {
        // selectedAudioTrack holds a map keyed by period, and this returns the entry for the
        // fixture's period.
        return (AudioSelection) ((java.util.Map<?, ?>) source.store.getSourceState().selectedAudioTrack.getValue()).get(source.period);
    }
}
