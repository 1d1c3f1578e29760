/*
 * Builds the track-selection parameters for one period from a source store fixture and a fixed
 * mapping of three renderers, and checks which overrides and disabled renderers result. resolve
 * wires the store and a proxy playlist into the dependency provider and calls selectParameters on
 * the default parameters, so each call reflects every command dispatched to the store so far.
 * Audio tracks are named by ids from AudioTrackIdStorage, which the proxy source hands out, so an
 * id the test obtains is the one the resolver looks up.
 */
package com.bitmovin.player.core.trackselection;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.bitmovin.media3.common.C;
import com.bitmovin.media3.common.Format;
import com.bitmovin.media3.common.TrackGroup;
import com.bitmovin.media3.common.TrackSelectionOverride;
import com.bitmovin.media3.exoplayer.source.MediaSource;
import com.bitmovin.media3.exoplayer.source.TrackGroupArray;
import com.bitmovin.media3.exoplayer.trackselection.DefaultTrackSelector;
import com.bitmovin.media3.exoplayer.trackselection.MappedTrackInfos;
import com.bitmovin.media3.exoplayer.trackselection.MappingTrackSelector;
import com.bitmovin.player.api.media.audio.AudioTrack;
import com.bitmovin.player.api.media.audio.quality.AudioQuality;
import com.bitmovin.player.api.media.subtitle.SubtitleTrack;
import com.bitmovin.player.api.media.video.quality.VideoQuality;
import com.bitmovin.player.core.audiotracks.AudioTrackIdStorage;
import com.bitmovin.player.core.audiotracks.SourceFixture;
import com.bitmovin.player.core.media.quality.VideoQualitySource;
import com.bitmovin.player.core.source.ManifestSources;
import com.bitmovin.player.core.source.PlaybackSource;
import com.bitmovin.player.core.state.SourceCommand;

import java.lang.reflect.Proxy;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The parameters the track selector uses for a source's period follow its store: the preferred
 * audio track and quality, a fixed video quality and the selected subtitle track become
 * overrides; no subtitle track turns the text renderer off; automatic qualities leave the
 * selection to the selector.
 */
@RunWith(RobolectricTestRunner.class)
public class TrackSelectionParametersResolverTest {
    /**
     * Renderer indices, equal to the positions of video, audio and text in the arrays given to
     * MappedTrackInfos.of below.
     */
    private static final int VIDEO = 0;
    private static final int AUDIO = 1;
    private static final int TEXT = 2;

    private final SourceFixture source = new SourceFixture();
    /**
     * "v-low" is track 0 and "v-high" track 1; English audio likewise holds "a-64" at 0 and
     * "a-128" at 1, while German and text hold one track each.
     */
    private final TrackGroup video = new TrackGroup("v", format("v-low", "video/avc"), format("v-high", "video/avc"));
    private final TrackGroup english = new TrackGroup("en", format("a-64", "audio/mp4a-latm"), format("a-128", "audio/mp4a-latm"));
    private final TrackGroup german = new TrackGroup("de", format("a-de", "audio/mp4a-latm"));
    private final TrackGroup text = new TrackGroup("t", format("sub-en", "text/vtt"));
    private final MappingTrackSelector.MappedTrackInfo trackInfo = MappedTrackInfos.of(
            new int[] {C.TRACK_TYPE_VIDEO, C.TRACK_TYPE_AUDIO, C.TRACK_TYPE_TEXT},
            new TrackGroupArray[] {new TrackGroupArray(video), new TrackGroupArray(english, german), new TrackGroupArray(text)});
    /**
     * One storage for the whole test, reached by the resolver through the source proxy, so ids
     * obtained here stay valid across resolve calls.
     */
    private final AudioTrackIdStorage audioTrackIdStorage = new AudioTrackIdStorage();
    private final MediaSource.MediaPeriodId periodId = new MediaSource.MediaPeriodId("p");

    private static Format format(String id, String mimeType) {
        return new Format.Builder().setId(id).setSampleMimeType(mimeType).build();
    }

    private DefaultTrackSelector.Parameters resolve() {
        PlaybackSource playbackSource = (PlaybackSource) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[] {PlaybackSource.class},
                (proxy, method, args) -> method.getName().equals("getAudioTrackIdStorage") ? audioTrackIdStorage : null);
        ManifestSources sources = (ManifestSources) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[] {ManifestSources.class},
                (proxy, method, args) -> SourceFixture.SOURCE_ID.equals(args[0]) ? playbackSource : null);
        TrackSelectionParametersSource resolver = (TrackSelectionParametersSource)
                new BitmovinTrackSelectionDependencyProvider(() -> source.store, () -> sources).get();
        // Starting from DEFAULT each time means nothing carries over between calls except the
        // store's state.
        return resolver.selectParameters(DefaultTrackSelector.Parameters.DEFAULT, SourceFixture.SOURCE_ID, periodId, trackInfo);
    }

    @Test
    public void withoutSelectionsTheSelectorChoosesAndSubtitlesAreOff() {
        DefaultTrackSelector.Parameters parameters = resolve();
        // With nothing selected no override is made, and with no subtitle track the text renderer
        // is off while video stays on.
        assertTrue(parameters.overrides.isEmpty());
        assertTrue(parameters.getRendererDisabled(TEXT));
        assertFalse(parameters.getRendererDisabled(VIDEO));
    }

    @Test
    public void selectionsOfTheStoreBecomeOverrides() {
        // Taken from the storage the resolver reads, so these ids name the German and English
        // groups.
        String germanId = audioTrackIdStorage.getTrackId(german);
        String englishId = audioTrackIdStorage.getTrackId(english);
        source.store.dispatch(new SourceCommand.SetPreferredAudioTrack(SourceFixture.SOURCE_ID,
                new AudioTrack("", "Deutsch", germanId, false, "de", null)));
        source.store.dispatch(new SourceCommand.SetSelectedVideoQuality(
                new VideoQuality("v-high", "high", 3_000_000, "avc1", 25f, 1920, 1080), SourceFixture.SOURCE_ID));
        source.store.dispatch(new SourceCommand.SetSelectedSubtitleTrack(
                new SubtitleTrack("", "text/vtt", "English", "sub-en", false, "en", false), SourceFixture.SOURCE_ID));
        DefaultTrackSelector.Parameters parameters = resolve();
        // Any track of the preferred group may play: an empty list would turn the group off.
        assertEquals(new TrackSelectionOverride(german, List.of(0)), parameters.overrides.get(german));
        assertEquals(new TrackSelectionOverride(video, List.of(1)), parameters.overrides.get(video));
        assertEquals(new TrackSelectionOverride(text, List.of(0)), parameters.overrides.get(text));
        assertFalse(parameters.getRendererDisabled(TEXT));

        // A fixed audio quality picks its format in the preferred track; automatic video adds none.
        source.store.dispatch(new SourceCommand.SetPreferredAudioTrack(SourceFixture.SOURCE_ID,
                new AudioTrack("", "English", englishId, true, "en", null)));
        // "a-128" is track 1 of the English group; with English now preferred, the audio override
        // moves to that group and lists only 1.
        source.store.dispatch(new SourceCommand.SetPreferredAudioQuality(
                new AudioQuality(128_000, "a-128", "128k", "mp4a.40.2"), SourceFixture.SOURCE_ID));
        source.store.dispatch(new SourceCommand.SetSelectedVideoQuality(VideoQualitySource.AUTO_QUALITY, SourceFixture.SOURCE_ID));
        parameters = resolve();
        assertEquals(new TrackSelectionOverride(english, List.of(1)), parameters.overrides.get(english));
        // AUTO_QUALITY takes away the fixed video override.
        assertEquals(null, parameters.overrides.get(video));
    }
}
