/*
 * Builds a player state with sources "a" and "b", where "a" is active, and sets each source's
 * selected subtitle track directly through its state holder. After each change the main looper is
 * run idle and SubtitleTrackSync's currentTrack is checked. The sync follows only the active
 * source, switches when activeSourceId changes, and stops following once disposed.
 */
package com.bitmovin.player.core.subtitle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.bitmovin.player.api.media.subtitle.SubtitleTrack;
import com.bitmovin.player.api.media.subtitle.SubtitleTrackController;
import com.bitmovin.player.base.internal.util.ScopeProvider;
import com.bitmovin.player.core.state.ActionsFactory;
import com.bitmovin.player.core.state.PlaybackControlStore;
import com.bitmovin.player.core.state.PlaybackStoreFactory;
import com.bitmovin.player.core.state.PlayerStateStore2;
import com.bitmovin.player.core.state.PlayerStore;
import com.bitmovin.player.core.state.SourceStore2;
import com.bitmovin.player.core.state.SourceStoreFactory;
import com.bitmovin.player.core.state.SourceStoreFactory2;
import com.bitmovin.player.core.state.StateHolderFactory;
import com.bitmovin.player.core.state.StateHolderImpl;
import com.bitmovin.player.core.state.StateStore;
import com.bitmovin.player.core.state.StateStore2;
import com.google.android.gms.internal.ads.q21;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The playlist graph's subtitle sync (SubtitleTrackSyncFactory): its current track is the selected
 * subtitle track of the active source, also across a change of the active source, until disposed.
 */
@RunWith(RobolectricTestRunner.class)
public class SubtitleTrackSyncTest {
    /**
     * Each factory builds on the store before it; playerState holds the source ids ["a", "b"] and
     * the active id "a".
     */
    private final StateStore base = (StateStore) new ActionsFactory().get();
    private final PlayerStore playerStore =
            (PlayerStore) new SourceStoreFactory(() -> base, PlaybackControlStore::new).get();
    private final PlayerStateStore2 playerState = new PlayerStateStore2(new StateHolderImpl<>(List.of("a", "b")),
            new StateHolderImpl<>("a"), new StateHolderImpl<>(false));
    private final StateStore2 store = (StateStore2) new StateHolderFactory(() -> playerStore, () -> playerState).get();
    private final SourceStore2 sourceA = source("a");
    private final SourceStore2 sourceB = source("b");

    /**
     * Every call makes a source store for the given id on the shared store.
     */
    private SourceStore2 source(String id) {
        return (SourceStore2) new PlaybackStoreFactory(() -> store, new SourceStoreFactory2(q21.a(id))).get();
    }

    /**
     * Updating the value needs the concrete StateHolderImpl, so the test relies on the source
     * state holding that type.
     */
    @SuppressWarnings("unchecked")
    private static void select(SourceStore2 source, SubtitleTrack track) {
        ((StateHolderImpl<SubtitleTrack>) source.getSourceState().selectedSubtitleTrack).update(old -> track);
    }

    private static SubtitleTrack track(String id) {
        return new SubtitleTrack(null, "text/vtt", id, id, false, "en", false);
    }

    @Test
    @SuppressWarnings("unchecked")
    public void followsTheActiveSourcesSelectedTrack() {
        // The controller has an empty body; only currentTrack is checked.
        SubtitleTrackController controller = () -> { };
        SubtitleTrackSync sync = (SubtitleTrackSync) new SubtitleTrackSyncFactory(() -> store,
                () -> ScopeProvider.Companion.create(), () -> controller).get();
        SubtitleTrack a1 = track("a1");
        SubtitleTrack b1 = track("b1");
        select(sourceB, b1);
        // Changes reach the sync through the main looper, so it must be run idle before each
        // check.
        shadowOf(Looper.getMainLooper()).idle();
        // A selection in the inactive source "b" leaves the sync at null.
        assertNull(sync.currentTrack);

        select(sourceA, a1);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(a1, sync.currentTrack);

        ((StateHolderImpl<String>) playerState.activeSourceId).update(old -> "b");
        shadowOf(Looper.getMainLooper()).idle();
        // b1 was selected before "b" became active, so the sync takes the active source's current
        // value and not just later changes.
        assertEquals(b1, sync.currentTrack);

        // The previous source is no longer followed; after dispose nothing is.
        select(sourceA, track("a2"));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(b1, sync.currentTrack);
        sync.dispose();
        select(sourceB, track("b2"));
        shadowOf(Looper.getMainLooper()).idle();
        // After dispose, a change in the active source no longer reaches currentTrack.
        assertEquals(b1, sync.currentTrack);
    }
}
