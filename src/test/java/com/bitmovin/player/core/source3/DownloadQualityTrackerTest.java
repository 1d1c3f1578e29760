/*
 * Feeds LoadErrorHandler downstream-format changes for one period and checks the download quality
 * it writes to the store and the change events it sends. Before each test, SourceCommands put that
 * period's video qualities, audio qualities and selected audio track into a store built with the
 * player's factory chain. Events go to a RecordingEmitter that keeps them in order. Each load
 * names its format only by id, which must match a stored quality's id.
 */
package com.bitmovin.player.core.source3;

import static org.junit.Assert.assertEquals;

import android.util.Pair;

import com.bitmovin.media3.common.C;
import com.bitmovin.media3.common.Format;
import com.bitmovin.media3.exoplayer.source.MediaLoadData;
import com.bitmovin.media3.exoplayer.source.MediaSource;
import com.bitmovin.player.api.event.SourceEvent;
import com.bitmovin.player.api.media.audio.AudioTrack;
import com.bitmovin.player.api.media.audio.quality.AudioQuality;
import com.bitmovin.player.api.media.video.quality.VideoQuality;
import com.bitmovin.player.core.events.SourceEventEmitter2;
import com.bitmovin.player.core.source2.CombinedPeriodId;
import com.bitmovin.player.core.source2.MediaUid;
import com.bitmovin.player.core.state.ActionsFactory;
import com.bitmovin.player.core.state.PlaybackControlStore;
import com.bitmovin.player.core.state.PlaybackStoreFactory;
import com.bitmovin.player.core.state.PlayerStateStore2;
import com.bitmovin.player.core.state.PlayerStore;
import com.bitmovin.player.core.state.SourceCommand;
import com.bitmovin.player.core.state.SourceStore2;
import com.bitmovin.player.core.state.SourceStoreFactory;
import com.bitmovin.player.core.state.SourceStoreFactory2;
import com.bitmovin.player.core.state.StateHolderFactory;
import com.bitmovin.player.core.state.StateHolderImpl;
import com.bitmovin.player.core.state.StateStore;
import com.bitmovin.player.core.state.StateStore2;
import com.google.android.gms.internal.ads.q21;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.reflect.KClass;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * LoadErrorHandler as the download-quality tracker: the format a period starts loading becomes
 * the source's audio or video download quality, with one change event per change.
 */
@RunWith(RobolectricTestRunner.class)
public class DownloadQualityTrackerTest {
    /**
     * The quality ids "v-low", "v-high", "a-64" and "a-128" are what the loaded formats' ids are
     * matched against.
     */
    private static final VideoQuality LOW = new VideoQuality("v-low", "low", 500_000, "avc1", 25f, 640, 360);
    private static final VideoQuality HIGH = new VideoQuality("v-high", "high", 3_000_000, "avc1", 25f, 1920, 1080);
    private static final AudioTrack ENGLISH = new AudioTrack("", "English", "a-en", true, "en", null);
    private static final AudioQuality AAC_64 = new AudioQuality(64_000, "a-64", "64k", "mp4a.40.2");
    private static final AudioQuality AAC_128 = new AudioQuality(128_000, "a-128", "128k", "mp4a.40.2");

    private final List<SourceEvent> events = new ArrayList<>();
    /**
     * The same pair as the stored period's playlist half, so a MediaPeriodId built from it reaches
     * that period.
     */
    private final Pair<Object, Object> playlistUid = Pair.create("window", "period");
    private SourceStore2 store;
    private LoadErrorHandler tracker;

    @Before
    public void storeWithOnePeriod() {
        StateStore base = (StateStore) new ActionsFactory().get();
        PlayerStore playerStore = (PlayerStore) new SourceStoreFactory(() -> base, PlaybackControlStore::new).get();
        StateStore2 players = (StateStore2) new StateHolderFactory(() -> playerStore,
                () -> new PlayerStateStore2(new StateHolderImpl<>(List.of("src")), new StateHolderImpl<>("src"),
                        new StateHolderImpl<>(false))).get();
        store = (SourceStore2) new PlaybackStoreFactory(() -> players, new SourceStoreFactory2(q21.a("src"))).get();
        // One period carrying both a source uid and the playlist pair; the loads below name it
        // only by the pair.
        CombinedPeriodId period = new CombinedPeriodId(new MediaUid.SourceUid("period"), new MediaUid.PlaylistUid(playlistUid));
        Map<AudioTrack, List<AudioQuality>> audio = new LinkedHashMap<>();
        audio.put(ENGLISH, List.of(AAC_64, AAC_128));
        store.dispatch(new SourceCommand.UpdateAvailableVideoQualities("src", period, List.of(LOW, HIGH)));
        store.dispatch(new SourceCommand.UpdateAvailableAudio("src", period, audio));
        // English is made the selected audio track, whose quality list the audio test searches.
        store.dispatch(new SourceCommand.UpdateSelectedAudio("src", period, ENGLISH, null, true));
        tracker = new LoadErrorHandler("src", store, new RecordingEmitter());
    }

    /**
     * Reports a media load of the given track type with a format that has only an id, at window
     * index 0, for an adaptive selection, spanning media times 0 to 10,000.
     */
    private void load(int trackType, String formatId) {
        Format format = new Format.Builder().setId(formatId).build();
        tracker.onDownstreamFormatChanged(0, new MediaSource.MediaPeriodId(playlistUid),
                new MediaLoadData(C.DATA_TYPE_MEDIA, trackType, format, C.SELECTION_REASON_ADAPTIVE, null, 0, 10_000));
    }

    @Test
    public void videoFormatBecomesTheDownloadQualityOncePerChange() {
        // The repeated "v-high" equals the current quality and sends nothing; the switch to
        // "v-low" sends HIGH to LOW, so two events in all.
        load(C.TRACK_TYPE_VIDEO, "v-high");
        load(C.TRACK_TYPE_VIDEO, "v-high");
        load(C.TRACK_TYPE_VIDEO, "v-low");
        assertEquals(LOW, store.getSourceState().videoDownloadQuality.getValue());
        assertEquals(List.of(new SourceEvent.VideoDownloadQualityChanged(null, HIGH),
                new SourceEvent.VideoDownloadQualityChanged(HIGH, LOW)), events);
    }

    @Test
    public void audioFormatIsLookedUpInTheSelectedTrack() {
        // "a-128" is found among English's qualities, AAC_64 and AAC_128, so the only event goes
        // from null to AAC_128.
        load(C.TRACK_TYPE_AUDIO, "a-128");
        assertEquals(AAC_128, store.getSourceState().audioDownloadQuality.getValue());
        assertEquals(List.of(new SourceEvent.AudioDownloadQualityChanged(null, AAC_128)), events);
    }

    @Test
    public void textLoadsAndLoadsAfterDisposeChangeNothing() {
        // A text load changes nothing even though its id is a video quality's; after dispose a
        // video load is ignored too, leaving the quality null and no events.
        load(C.TRACK_TYPE_TEXT, "v-high");
        tracker.dispose();
        load(C.TRACK_TYPE_VIDEO, "v-high");
        assertEquals(null, store.getSourceState().videoDownloadQuality.getValue());
        assertEquals(List.of(), events);
    }

    /**
     * Only dispatch records; the subscription methods do nothing, because these tests observe the
     * tracker only through dispatch.
     */
    private final class RecordingEmitter implements SourceEventEmitter2 {
        @Override public void dispatch(SourceEvent event) { events.add(event); }
        @Override public void offAll(Function1<? super com.bitmovin.player.api.event.Event, Unit> listener) { }
        @Override public <T extends SourceEvent> void on(KClass<T> eventClass, Function1<? super T, Unit> action) { }
        @Override public <T extends SourceEvent> void once(KClass<T> eventClass, Function1<? super T, Unit> action) { }
        @Override public <T extends SourceEvent> void off(KClass<T> eventClass, Function1<? super T, Unit> action) { }
        @Override public <T extends SourceEvent> void off(Function1<? super T, Unit> action) { }
    }
}
