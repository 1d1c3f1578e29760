/*
 * Sends one fixed list of media3 track groups through the audio mapper and the subtitle resolver,
 * as their factories build them. The list holds a selected video group, a selected two-format
 * English audio group, an unselected German group and two text groups. Both services reach the
 * source config through a ManifestSources proxy that only answers "src". Filtered media is
 * reported through a DeficiencyService proxy that keeps every first argument as a warning. The
 * audio test filters by bitrate and checks both the surviving qualities and the warning texts. The
 * text test checks which ids count as side-loaded.
 */
package com.bitmovin.player.core.audiotracks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.bitmovin.media3.common.C;
import com.bitmovin.media3.common.Format;
import com.bitmovin.media3.common.TrackGroup;
import com.bitmovin.media3.common.Tracks;
import com.bitmovin.player.api.PlayerConfig;
import com.bitmovin.player.api.deficiency.SourceErrorCode;
import com.bitmovin.player.api.deficiency.SourceWarningCode;
import com.bitmovin.player.api.event.SourceEvent;
import com.bitmovin.player.api.media.audio.AudioTrack;
import com.bitmovin.player.api.media.audio.quality.AudioQuality;
import com.bitmovin.player.api.media.subtitle.SubtitleTrack;
import com.bitmovin.player.api.source.SourceConfig;
import com.bitmovin.player.api.source.SourceType;
import com.bitmovin.player.core.audioquality.AudioQualityFilterFactory;
import com.bitmovin.player.core.callbacks.DeficiencyService;
import com.bitmovin.player.core.source.ManifestSources;
import com.bitmovin.player.core.source.PlaybackSource;
import com.bitmovin.player.core.source3.CaptionLabelProvider;
import com.bitmovin.player.core.source3.TrackSupportPredicate;
import com.bitmovin.player.core.subtitle.SubtitleTrackResolverFactory;
import com.bitmovin.player.core.subtitle.TrackTranslator;
import com.bitmovin.player.core.subtitle.TranslatedSubtitleTracks;
import com.google.android.gms.internal.ads.q21;
import com.google.common.collect.ImmutableList;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The translators a source's track changes go through (as the source graph builds them): audio
 * groups become tracks with their qualities, a track whose qualities are all filtered out is left
 * out with a warning; text groups split into the side-loaded tracks the source config names and
 * the manifest tracks, with their forced flag.
 */
@RunWith(RobolectricTestRunner.class)
public class TrackTranslationTest {
    /**
     * Its id "side" matches the id of the single format in group t1, which the text test expects
     * back as the only side-loaded track.
     */
    private final SubtitleTrack configTrack = new SubtitleTrack("https://127.0.0.1/side.vtt", "text/vtt", "Side", "side", false, "en", false);
    private final SourceConfig config = new SourceConfig("https://127.0.0.1/master.mpd", SourceType.Dash, null, null, null, false,
            List.of(configTrack));
    private final List<SourceEvent.Warning> warnings = new ArrayList<>();
    /**
     * Every method of this proxy casts args[0] to a Warning, appends it and returns null, so the
     * warnings list shows the order in which deficiencies were reported.
     */
    private final DeficiencyService deficiencyService = (DeficiencyService) Proxy.newProxyInstance(getClass().getClassLoader(),
            new Class<?>[] {DeficiencyService.class}, (proxy, method, args) -> {
                warnings.add((SourceEvent.Warning) args[0]);
                return null;
            });
    private final ManifestSources sources;

    public TrackTranslationTest() {
        // Answers getConfig with the config above and returns null for every other method.
        PlaybackSource playbackSource = (PlaybackSource) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[] {PlaybackSource.class}, (proxy, method, args) -> method.getName().equals("getConfig") ? config : null);
        // Returns the playback source when the first argument is "src" and null otherwise, for any
        // method of ManifestSources.
        sources = (ManifestSources) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] {ManifestSources.class},
                (proxy, method, args) -> "src".equals(args[0]) ? playbackSource : null);
    }

    private static Format audio(String id, int bitrate, String language) {
        // Only "en" formats get a label, and the expected English track's name "English" comes
        // from it. Average and peak bitrates are set equal, so Format.bitrate, which the filter
        // reads, is that value.
        return new Format.Builder().setId(id).setLabel(language.equals("en") ? "English" : null).setLanguage(language)
                .setSampleMimeType("audio/mp4a-latm").setAverageBitrate(bitrate).setPeakBitrate(bitrate).build();
    }

    private static Format text(String id, int selectionFlags) {
        // All text formats are "en" and differ in id and selection flags. Passing
        // C.SELECTION_FLAG_FORCED marks the forced manifest track.
        return new Format.Builder().setId(id).setLanguage("en").setSampleMimeType("text/vtt").setSelectionFlags(selectionFlags).build();
    }

    private static Tracks.Group group(TrackGroup trackGroup, boolean selected) {
        // Every format is marked C.FORMAT_HANDLED, so support never decides the outcome, and only
        // the group's first format can carry the selected flag.
        int[] support = new int[trackGroup.length];
        java.util.Arrays.fill(support, C.FORMAT_HANDLED);
        boolean[] selections = new boolean[trackGroup.length];
        selections[0] = selected;
        return new Tracks.Group(trackGroup, false, support, selections);
    }

    /**
     * Two English qualities, at 64 and 128 kbps, sit below the 256 kbps limit. The single German
     * quality, at 512 kbps, is above it.
     */
    private final TrackGroup english = new TrackGroup("en", audio("a-64", 64_000, "en"), audio("a-128", 128_000, "en"));
    private final TrackGroup german = new TrackGroup("de", audio("a-512", 512_000, "de"));
    private final ImmutableList<Tracks.Group> groups = ImmutableList.of(
            group(new TrackGroup("v", new Format.Builder().setId("v1").setSampleMimeType("video/avc").build()), true),
            group(english, true), group(german, false),
            group(new TrackGroup("t1", text("side", 0)), false),
            group(new TrackGroup("t2", text("m-en", 0), text("m-forced", C.SELECTION_FLAG_FORCED)), false));

    /**
     * The predicate returns true only for a bitrate above 256_000, and the test treats those
     * formats as filtered. Only a-512 qualifies, which empties the German group.
     */
    @Test
    public void audioGroupsBecomeTracksWithTheirUnfilteredQualities() {
        // Qualities above 256 kbps are filtered out, so the German track has none left.
        TrackSupportPredicate filter = (index, support, group) -> group.getFormat(index).bitrate > 256_000;
        AudioTrackIdStorage idStorage = new AudioTrackIdStorage();
        // The same id storage instance is passed in and kept, so the test can read back the id
        // that the mapper gave the English group.
        AudioTrackMapper mapper = (AudioTrackMapper) DefaultAudioTrackMapperFactory.create(() -> "src", () -> sources,
                new AudioQualityFilterFactory(() -> "src", () -> sources, () -> filter, () -> deficiencyService),
                () -> deficiencyService, () -> idStorage).get();

        // With a null active track id, the map holds only English, because the German track lost
        // all of its qualities.
        Map<AudioTrack, List<AudioQuality>> tracks = mapper.mapAudioTracks(null, groups);

        // The id is taken from idStorage rather than written out, so the test does not depend on
        // how ids are generated.
        AudioTrack englishTrack = new AudioTrack("", "English", idStorage.getTrackId(english), true, "en", null);
        // Qualities keep bitrate order, and each label is the bitrate in kbps: 64_000 becomes
        // "64kbps" and 128_000 becomes "128kbps".
        assertEquals(Map.of(englishTrack, List.of(new AudioQuality(64_000, "a-64", "64kbps", null),
                new AudioQuality(128_000, "a-128", "128kbps", null))), tracks);
        // Two warnings arrive in order: first the dropped quality a-512 with its bitrate 512000,
        // then the German track dropped as a whole.
        assertEquals(List.of(new SourceEvent.Warning(SourceWarningCode.MediaFiltered,
                        "The audio quality with ID a-512, codecs null and bitrate 512000 was filtered out of the playback session"),
                new SourceEvent.Warning(SourceWarningCode.MediaFiltered, "An audio track for language de was filtered out of the source")),
                warnings);
        // With an active track id, that track is the selected one.
        AudioTrack selected = (AudioTrack) mapper.mapAudioTracks("other", groups).keySet().iterator().next();
        // The map still has a single key, English, and the mapping with "other" as the active
        // track id yields isDefault false.
        assertEquals(false, selected.isDefault);
    }

    @Test
    public void textGroupsSplitIntoSideLoadedAndManifestTracks() {
        // The resolver looks up the source's config through the same "src" and sources suppliers.
        TrackTranslator resolver = (TrackTranslator) new SubtitleTrackResolverFactory(q21.a(new PlayerConfig()), () -> "src",
                () -> sources, CaptionLabelProvider::new).get();

        // The video and audio groups yield no subtitle tracks. Only the two text groups
        // contribute.
        TranslatedSubtitleTracks tracks = resolver.resolveTracks(groups);

        // "side" is side-loaded because the source config lists a track with that id, while both
        // t2 formats count as manifest tracks.
        assertEquals(List.of("side"), ids(tracks.sideLoadedSubtitleTracks));
        assertEquals(List.of("m-en", "m-forced"), ids(tracks.manifestSubtitleTracks));
        // isForced follows the forced selection flag: true for m-forced and false for m-en, whose
        // flags are 0.
        assertTrue(((SubtitleTrack) tracks.manifestSubtitleTracks.get(1)).isForced);
        assertEquals(false, ((SubtitleTrack) tracks.manifestSubtitleTracks.get(0)).isForced);
    }

    /**
     * Casts each element to SubtitleTrack and keeps list order, so the assertions also check the
     * order of the tracks.
     */
    private static List<String> ids(List<?> tracks) {
        List<String> ids = new ArrayList<>();
        for (Object track : tracks) {
            ids.add(((SubtitleTrack) track).id);
        }
        return ids;
    }
}
