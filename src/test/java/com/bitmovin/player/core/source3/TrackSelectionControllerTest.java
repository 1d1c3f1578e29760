/*
 * Checks that TrackSelectionController resolves an id to a video quality, audio track or subtitle
 * track that the store holds for source "src", and dispatches it into the source's state. Before
 * each test the store gets two video qualities and two audio tracks for one period, plus a
 * side-loaded subtitle. That period is then made the active one, and the controller is built last
 * over the filled store. Each test reads the result back from the source state after every call.
 */
package com.bitmovin.player.core.source3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.util.Pair;

import com.bitmovin.player.api.media.audio.AudioTrack;
import com.bitmovin.player.api.media.audio.quality.AudioQuality;
import com.bitmovin.player.api.media.subtitle.SubtitleTrack;
import com.bitmovin.player.api.media.video.quality.VideoQuality;
import com.bitmovin.player.core.media.quality.VideoQualitySource;
import com.bitmovin.player.core.source2.CombinedPeriodId;
import com.bitmovin.player.core.source2.MediaUid;
import com.bitmovin.player.core.state.ActionsFactory;
import com.bitmovin.player.core.state.PlaybackControlStore;
import com.bitmovin.player.core.state.PlaybackStoreFactory;
import com.bitmovin.player.core.state.PlayerStateStore2;
import com.bitmovin.player.core.state.PlayerStore;
import com.bitmovin.player.core.state.SourceCommand;
import com.bitmovin.player.core.state.SourceStore;
import com.bitmovin.player.core.state.SourceStore2;
import com.bitmovin.player.core.state.SourceStoreFactory;
import com.bitmovin.player.core.state.SourceStoreFactory2;
import com.bitmovin.player.core.state.StateHolderFactory;
import com.bitmovin.player.core.state.StateHolderImpl;
import com.bitmovin.player.core.state.StateStore;
import com.bitmovin.player.core.state.StateStore2;
import com.google.android.gms.internal.ads.q21;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Selecting by id against the tracks the store holds for the source's active period: a known id
 * is dispatched, "auto" picks the automatic quality, an unknown id changes nothing.
 */
@RunWith(RobolectricTestRunner.class)
public class TrackSelectionControllerTest {
    /**
     * Each quality and track has its own id, which is the only thing the controller is given.
     */
    private static final VideoQuality LOW = new VideoQuality("v-low", "low", 500_000, "avc1", 25f, 640, 360);
    private static final VideoQuality HIGH = new VideoQuality("v-high", "high", 3_000_000, "avc1", 25f, 1920, 1080);
    private static final AudioTrack ENGLISH = new AudioTrack("", "English", "a-en", true, "en", null);
    private static final AudioTrack GERMAN = new AudioTrack("", "Deutsch", "a-de", false, "de", null);
    private static final SubtitleTrack SUBS = new SubtitleTrack("", "text/vtt", "English", "s-en", false, "en", false);

    private SourceStore2 store;
    private TrackSelectionController controller;

    @Before
    public void storeWithOneActivePeriod() {
        // Same factory chain as the player: each factory gets the previous store through a
        // supplier, with "src" as the only registered and active source.
        StateStore base = (StateStore) new ActionsFactory().get();
        PlayerStore playerStore = (PlayerStore) new SourceStoreFactory(() -> base, PlaybackControlStore::new).get();
        StateStore2 players = (StateStore2) new StateHolderFactory(() -> playerStore,
                () -> new PlayerStateStore2(new StateHolderImpl<>(List.of("src")), new StateHolderImpl<>("src"),
                        new StateHolderImpl<>(false))).get();
        store = (SourceStore2) new PlaybackStoreFactory(() -> players, new SourceStoreFactory2(q21.a("src"))).get();

        // The period's source uid is "period" and its playlist uid is this pair. The active id set
        // below is derived from the same pair, which ties the active period to the one the tracks
        // are stored for.
        Pair<Object, Object> playlistUid = Pair.create("window", "period");
        CombinedPeriodId period = new CombinedPeriodId(new MediaUid.SourceUid("period"), new MediaUid.PlaylistUid(playlistUid));
        // A LinkedHashMap keeps English before German in iteration order, which Map.of does not
        // promise.
        Map<AudioTrack, List<AudioQuality>> audio = new LinkedHashMap<>();
        audio.put(ENGLISH, Collections.emptyList());
        audio.put(GERMAN, Collections.emptyList());
        store.dispatch(new SourceCommand.UpdateAvailableVideoQualities("src", period, List.of(LOW, HIGH)));
        store.dispatch(new SourceCommand.UpdateAvailableAudio("src", period, audio));
        store.dispatch(new SourceCommand.SetSideLoadedSubtitleTracks("src", List.of(SUBS)));
        // Dispatched after the tracks are stored and before the controller is built, so every test
        // starts with an active period that already has its tracks.
        store.dispatch(new SourceCommand.SetActivePeriodId("src", MediaUid.Companion.from(playlistUid)));
        controller = new TrackSelectionController("src", store);
    }

    /**
     * Reads the state anew at each call, so every assertion sees what the latest dispatch left.
     */
    private SourceStore state() {
        return store.getSourceState();
    }

    @Test
    public void videoQualityByIdAutoAndUnknown() {
        controller.selectVideoQuality("v-high");
        assertEquals(HIGH, state().selectedVideoQuality.getValue());
        // An id the period lacks dispatches nothing and leaves HIGH selected.
        controller.selectVideoQuality("v-missing");
        assertEquals(HIGH, state().selectedVideoQuality.getValue());
        // "auto" is not looked up among the qualities; it selects the automatic quality constant.
        controller.selectVideoQuality("auto");
        assertEquals(VideoQualitySource.AUTO_QUALITY, state().selectedVideoQuality.getValue());
    }

    @Test
    public void audioTrackByIdOfTheActivePeriod() {
        controller.selectAudioTrack("a-de");
        assertEquals(GERMAN, state().preferredAudioTrack.getValue());
        // An id missing from the active period keeps the earlier German choice.
        controller.selectAudioTrack("a-fr");
        assertEquals(GERMAN, state().preferredAudioTrack.getValue());
    }

    @Test
    public void subtitleByIdAndNullClears() {
        controller.selectSubtitleTrack("s-en");
        assertEquals(SUBS, state().selectedSubtitleTrack.getValue());
        controller.selectSubtitleTrack("s-xx");
        assertEquals(SUBS, state().selectedSubtitleTrack.getValue());
        // null clears the selection, whereas an unknown id such as "s-xx" kept SUBS.
        controller.selectSubtitleTrack(null);
        assertNull(state().selectedSubtitleTrack.getValue());
    }
}
