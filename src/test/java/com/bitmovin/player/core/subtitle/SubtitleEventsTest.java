/*
 * Drives the per-source subtitle services against a SourceFixture: each test gets one service from
 * its factory, dispatches SourceCommands to the fixture's store, and compares the events drained
 * from its emitter with an exact list, so both order and count matter. The first test covers
 * changes to the track list from side-loaded, manifest and remote tracks. The second covers
 * selection changes and how often the track selector is invalidated. The third covers the loader
 * that picks a forced track whose language matches the selected audio. Each service is disposed at
 * the end, and the first test shows that nothing is emitted after that.
 */
package com.bitmovin.player.core.subtitle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.bitmovin.media3.exoplayer.trackselection.AdaptiveTrackSelection;
import com.bitmovin.player.api.event.SourceEvent;
import com.bitmovin.player.api.media.audio.AudioTrack;
import com.bitmovin.player.api.media.subtitle.SubtitleTrack;
import com.bitmovin.player.base.internal.Disposable;
import com.bitmovin.player.core.audiotracks.SourceFixture;
import com.bitmovin.player.core.connection.ConnectionState;
import com.bitmovin.player.core.state.SourceCommand;
import com.bitmovin.player.core.trackselection.BitmovinTrackSelector;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The per-source subtitle services as the source graph builds them: track list changes become
 * SubtitleTrackAdded/SubtitleAdded and SubtitleTrackRemoved/SubtitleRemoved with one
 * SubtitleTracksChanged, selection changes become SubtitleTrackChanged/SubtitleChanged, and the
 * loader keeps the forced track of the playing audio language selected while none was chosen.
 */
@RunWith(RobolectricTestRunner.class)
public class SubtitleEventsTest {
    /**
     * The tracks differ in id and language; only FORCED_DE is forced, and its "de" matches the
     * German audio in the loader test.
     */
    private static final SubtitleTrack SIDE = track("side", "en", false);
    private static final SubtitleTrack MANIFEST = track("m-en", "en", false);
    private static final SubtitleTrack FORCED_DE = track("forced-de", "de", true);
    private static final SubtitleTrack REMOTE = track("remote", "fr", false);

    private final SourceFixture source = new SourceFixture();

    /**
     * Uses the id both as label and as id, with an empty URL; the tests tell tracks apart only by
     * these fields.
     */
    private static SubtitleTrack track(String id, String language, boolean forced) {
        return new SubtitleTrack("", "text/vtt", id, id, false, language, forced);
    }

    /**
     * Replaces the manifest track list of the fixture's period; calling it with no tracks clears
     * that list.
     */
    private void manifestTracks(SubtitleTrack... tracks) {
        source.store.dispatch(new SourceCommand.UpdateManifestSubtitleTracks(SourceFixture.SOURCE_ID, source.period, List.of(tracks)));
    }

    @Test
    public void trackListChangesAreReportedOncePerTrack() {
        // get() builds the observer; with no tracks yet it emits nothing.
        Disposable observer = (Disposable) new SubtitleSessionFactory(() -> source.scopeProvider, () -> source.store,
                () -> source.emitter).get();
        assertEquals(List.of(), source.drain());

        source.store.dispatch(new SourceCommand.SetSideLoadedSubtitleTracks(SourceFixture.SOURCE_ID, List.of(SIDE)));
        // Each added track yields a SubtitleTrackAdded and SubtitleAdded pair, followed by one
        // SubtitleTracksChanged carrying the old and new lists.
        assertEquals(List.of(new SourceEvent.SubtitleTrackAdded(SIDE), new SourceEvent.SubtitleAdded(SIDE),
                new SourceEvent.SubtitleTracksChanged(List.of(), List.of(SIDE))), source.drain());

        // The active period's manifest tracks come before the side-loaded ones.
        manifestTracks(MANIFEST);
        assertEquals(List.of(new SourceEvent.SubtitleTrackAdded(MANIFEST), new SourceEvent.SubtitleAdded(MANIFEST),
                new SourceEvent.SubtitleTracksChanged(List.of(SIDE), List.of(MANIFEST, SIDE))), source.drain());

        manifestTracks();
        // Removal mirrors addition: a Removed pair per track, then one TracksChanged event from
        // [MANIFEST, SIDE] to [SIDE].
        assertEquals(List.of(new SourceEvent.SubtitleTrackRemoved(MANIFEST), new SourceEvent.SubtitleRemoved(MANIFEST),
                new SourceEvent.SubtitleTracksChanged(List.of(MANIFEST, SIDE), List.of(SIDE))), source.drain());

        // A track removed before is not reported again on a later change.
        manifestTracks(FORCED_DE);
        assertEquals(List.of(new SourceEvent.SubtitleTrackAdded(FORCED_DE), new SourceEvent.SubtitleAdded(FORCED_DE),
                new SourceEvent.SubtitleTracksChanged(List.of(SIDE), List.of(FORCED_DE, SIDE))), source.drain());

        // While connected to a cast receiver its tracks are the source's.
        source.store.dispatch(new SourceCommand.SetRemoteSubtitleTracks(SourceFixture.SOURCE_ID, List.of(REMOTE)));
        source.connect(ConnectionState.Connected);
        // All SubtitleTrackRemoved events come first, then all SubtitleRemoved events in the same
        // track order, then the added pair for REMOTE, and finally a single TracksChanged event.
        assertEquals(List.of(new SourceEvent.SubtitleTrackRemoved(FORCED_DE), new SourceEvent.SubtitleTrackRemoved(SIDE),
                new SourceEvent.SubtitleRemoved(FORCED_DE), new SourceEvent.SubtitleRemoved(SIDE),
                new SourceEvent.SubtitleTrackAdded(REMOTE), new SourceEvent.SubtitleAdded(REMOTE),
                new SourceEvent.SubtitleTracksChanged(List.of(FORCED_DE, SIDE), List.of(REMOTE))), source.drain());

        observer.dispose();
        // After dispose, even a disconnect, which changes the source's tracks, produces no events.
        source.connect(ConnectionState.Disconnected);
        assertEquals(List.of(), source.drain());
    }

    @Test
    public void selectionChangesAreReportedAndReselectTracks() {
        BitmovinTrackSelector trackSelector = new BitmovinTrackSelector(new AdaptiveTrackSelection.Factory());
        // A one-element array lets the lambda count the selector's invalidation calls.
        int[] invalidations = {0};
        trackSelector.init(() -> invalidations[0]++, null);
        Disposable tracker = (Disposable) new SubtitleSourceFactory(() -> source.store, () -> source.emitter,
                () -> trackSelector, () -> source.scopeProvider).get();
        assertEquals(List.of(), source.drain());

        source.store.dispatch(new SourceCommand.SetSelectedSubtitleTrack(SIDE, SourceFixture.SOURCE_ID));
        assertEquals(List.of(new SourceEvent.SubtitleTrackChanged(null, SIDE), new SourceEvent.SubtitleChanged(null, SIDE)),
                source.drain());
        // One selection change caused one invalidation.
        assertEquals(1, invalidations[0]);

        // A forced track is no selection of the application: it is reported as none.
        source.store.dispatch(new SourceCommand.SetSelectedSubtitleTrack(FORCED_DE, SourceFixture.SOURCE_ID));
        assertEquals(List.of(new SourceEvent.SubtitleTrackChanged(SIDE, null), new SourceEvent.SubtitleChanged(SIDE, null)),
                source.drain());
        source.store.dispatch(new SourceCommand.SetSelectedSubtitleTrack(null, SourceFixture.SOURCE_ID));
        // From forced to none is no change as the application sees it, so nothing is emitted.
        assertEquals(List.of(), source.drain());
        // The count is 3 after three selection changes, so even the change that emitted nothing
        // invalidated the selector.
        assertEquals(3, invalidations[0]);

        source.store.dispatch(new SourceCommand.SetRemoteSelectedSubtitleTrack(REMOTE, SourceFixture.SOURCE_ID));
        // The remote selection is reported with null as the old track.
        assertEquals(List.of(new SourceEvent.SubtitleTrackChanged(null, REMOTE), new SourceEvent.SubtitleChanged(null, REMOTE)),
                source.drain());
        tracker.dispose();
    }

    @Test
    public void loaderSelectsTheForcedTrackOfTheAudioLanguageUntilATrackIsChosen() {
        Disposable loader = (Disposable) new SourceSubtitleLoaderFactory(() -> SourceFixture.SOURCE_ID, () -> source.store,
                () -> source.scopeProvider).get();
        manifestTracks(MANIFEST, FORCED_DE);
        source.drain();
        // A forced track exists, but with no audio selected yet nothing is chosen.
        assertNull(source.store.getSourceState().selectedSubtitleTrack.getValue());

        AudioTrack german = new AudioTrack("", "Deutsch", "a-de", true, "de", null);
        // German audio, "de", makes the loader select FORCED_DE.
        source.store.dispatch(new SourceCommand.UpdateSelectedAudio(SourceFixture.SOURCE_ID, source.period, german, null, true));
        source.drain();
        assertEquals(FORCED_DE, source.store.getSourceState().selectedSubtitleTrack.getValue());

        // The application's choice stands, also when the audio language changes.
        source.store.dispatch(new SourceCommand.SetSelectedSubtitleTrack(MANIFEST, SourceFixture.SOURCE_ID));
        AudioTrack english = new AudioTrack("", "English", "a-en", false, "en", null);
        source.store.dispatch(new SourceCommand.UpdateSelectedAudio(SourceFixture.SOURCE_ID, source.period, english, null, true));
        source.drain();
        assertEquals(MANIFEST, source.store.getSourceState().selectedSubtitleTrack.getValue());

        // Turned off again, English audio has no forced track; German audio brings it back.
        source.store.dispatch(new SourceCommand.SetSelectedSubtitleTrack(null, SourceFixture.SOURCE_ID));
        // Draining lets the loader react before the null selection is checked.
        source.drain();
        assertNull(source.store.getSourceState().selectedSubtitleTrack.getValue());
        source.store.dispatch(new SourceCommand.UpdateSelectedAudio(SourceFixture.SOURCE_ID, source.period, german, null, true));
        source.drain();
        // Switching back to German audio selects the forced track again, because the selection was
        // null.
        assertEquals(FORCED_DE, source.store.getSourceState().selectedSubtitleTrack.getValue());
        loader.dispose();
    }
}
