/*
 * Runs the whole player over an HLS stream served by a loopback server and checks what the
 * manifest yields: two audio tracks, three video qualities and tiled thumbnails. Setup registers
 * Robolectric decoders for H.264 and AAC and maps every playlist path to its text, while any .ts
 * request gets a block of transport-stream packets. The first test reads the lists and thumbnails
 * and checks that unknown ids are refused. The second builds the player from its component graph,
 * so it can inspect the engine's track selections while audio, then a fixed video quality, then
 * "auto" are set.
 */
package com.bitmovin.player.core.source3;

import static com.bitmovin.player.core.playback.PlayersBehindTheLicenceCheck.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.media.MediaCodecInfo;
import android.media.MediaFormat;

import com.bitmovin.player.api.Player;
import com.bitmovin.player.api.PlayerConfig;
import com.bitmovin.player.api.TweaksConfig;
import com.bitmovin.player.api.event.Event;
import com.bitmovin.player.api.event.PlayerEvent;
import com.bitmovin.player.api.event.SourceEvent;
import com.bitmovin.player.api.media.thumbnail.Thumbnail;
import com.bitmovin.player.api.media.video.quality.VideoQuality;
import com.bitmovin.player.api.source.Source;
import com.bitmovin.player.api.source.SourceConfig;
import com.bitmovin.player.api.source.SourceType;
import com.bitmovin.player.api.media.audio.AudioTrack;
import com.bitmovin.player.core.di.PlayerComponent;
import com.bitmovin.player.core.exoplayer.PlaybackEngine;
import com.bitmovin.player.core.playback.PlayersBehindTheLicenceCheck;
import com.bitmovin.player.core.playback.PlayersBehindTheLicenceCheck.Loopback;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.stream.Collectors;


import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.MediaCodecInfoBuilder;
import org.robolectric.shadows.ShadowMediaCodecList;
import com.bitmovin.media3.common.C;
import com.bitmovin.media3.common.Format;
import com.bitmovin.media3.common.MimeTypes;
import com.bitmovin.media3.exoplayer.trackselection.TrackSelection;
import com.bitmovin.media3.exoplayer.trackselection.ExoTrackSelection;

/**
 * An HLS multivariant playlist with two audio languages, three video renditions and an image
 * stream, served from loopback, through the player built behind the licence check: the lists come from the manifest
 * (the segments are not served).
 */
@RunWith(RobolectricTestRunner.class)
public class HlsTracksAndQualitiesTest {
    /**
     * The variants come in ascending bandwidth, 400,000, 1,200,000 and 3,000,000, with heights
     * 234, 540 and 1080, and all share the "aud" group, where English is DEFAULT=YES.
     */
    private static final String MASTER = "#EXTM3U\n#EXT-X-VERSION:3\n"
            + "#EXT-X-MEDIA:TYPE=AUDIO,GROUP-ID=\"aud\",NAME=\"English\",LANGUAGE=\"en\",DEFAULT=YES,AUTOSELECT=YES,URI=\"en.m3u8\"\n"
            + "#EXT-X-MEDIA:TYPE=AUDIO,GROUP-ID=\"aud\",NAME=\"Deutsch\",LANGUAGE=\"de\",AUTOSELECT=YES,URI=\"de.m3u8\"\n"
            + "#EXT-X-STREAM-INF:BANDWIDTH=400000,RESOLUTION=416x234,CODECS=\"avc1.42e00a,mp4a.40.2\",AUDIO=\"aud\"\nlow.m3u8\n"
            + "#EXT-X-STREAM-INF:BANDWIDTH=1200000,RESOLUTION=960x540,CODECS=\"avc1.42e00a,mp4a.40.2\",AUDIO=\"aud\"\nmid.m3u8\n"
            + "#EXT-X-STREAM-INF:BANDWIDTH=3000000,RESOLUTION=1920x1080,CODECS=\"avc1.42e00a,mp4a.40.2\",AUDIO=\"aud\"\nhigh.m3u8\n"
            + "#EXT-X-IMAGE-STREAM-INF:BANDWIDTH=10000,RESOLUTION=320x180,CODECS=\"jpeg\",URI=\"images.m3u8\"\n";
    // Image segments of 4 s, each a sprite of 2 x 2 tiles of 160 x 90, one a second.
    private static final String IMAGES = "#EXTM3U\n#EXT-X-VERSION:7\n#EXT-X-TARGETDURATION:4\n#EXT-X-PLAYLIST-TYPE:VOD\n#EXT-X-IMAGES-ONLY\n"
            + "#EXTINF:4.0,\n#EXT-X-TILES:RESOLUTION=160x90,LAYOUT=2x2,DURATION=1.0\nimages_1.jpg\n"
            + "#EXTINF:4.0,\n#EXT-X-TILES:RESOLUTION=160x90,LAYOUT=2x2,DURATION=1.0\nimages_2.jpg\n#EXT-X-ENDLIST\n";
    /**
     * Served for all five media playlists: two segments, of 4 s and 2 s.
     */
    private static final String MEDIA = "#EXTM3U\n#EXT-X-VERSION:3\n#EXT-X-TARGETDURATION:4\n"
            + "#EXT-X-PLAYLIST-TYPE:VOD\n#EXTINF:4.0,\nseg0.ts\n#EXTINF:2.0,\nseg1.ts\n#EXT-X-ENDLIST\n";

    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * Events are appended by the listeners registered in listen while the test reads and clears
     * the list, so every access goes through the list's one lock.
     */
    private final List<Event> events = Collections.synchronizedList(new ArrayList<>());
    @Rule
    public final Loopback loopback = new Loopback();
    private Player player;

    @Before
    public void setUp() throws IOException {
        // Decoders for the manifest's codecs, so that the engine selects its tracks.
        addDecoder(MediaFormat.createVideoFormat(MimeTypes.VIDEO_H264, 1920, 1080));
        addDecoder(MediaFormat.createAudioFormat(MimeTypes.AUDIO_AAC, 44100, 2));
        loopback.files.put("/master.m3u8", MASTER.getBytes(StandardCharsets.UTF_8));
        loopback.files.put("/images.m3u8", IMAGES.getBytes(StandardCharsets.UTF_8));
        // Both audio renditions and all three variants serve the same media playlist.
        for (String media : new String[] {"en", "de", "low", "mid", "high"}) {
            loopback.files.put("/" + media + ".m3u8", MEDIA.getBytes(StandardCharsets.UTF_8));
        }
        // Any path ending in .ts gets 20 packets; other paths are looked up in files, so an
        // unknown path yields null.
        loopback.handler = path -> path.endsWith(".ts") ? nullPackets(20) : loopback.files.get(path);
    }

    @After
    public void tearDown() {
        // A test that fails before creating the player leaves it null.
        if (player != null) {
            player.destroy();
        }
    }

    @Test
    public void theManifestsAudioTracksAndVideoQualitiesAreListedAndUnknownIdsRefused() {
        player = behindTheLicenceCheck();
        listen(SourceEvent.Loaded.class, SourceEvent.AudioChanged.class, SourceEvent.VideoQualityChanged.class,
                PlayerEvent.Error.class, SourceEvent.Error.class);
        player.load(new SourceConfig(loopback.base + "/master.m3u8", SourceType.Hls));
        await(events, e -> e instanceof SourceEvent.Loaded, 10_000, 5);
        Source source = player.getSource();
        // Waits for both lists to reach their full sizes rather than relying on Loaded alone.
        awaitTrue(() -> source.getAudioTracks().size() == 2 && source.getVideoQualities().size() == 3, 10_000, 5, events);

        // Tracks keep the manifest's order and qualities its ascending bitrate, with heights taken
        // from RESOLUTION.
        assertEquals(Arrays.asList("en", "de"), source.getAudioTracks().stream().map(t -> t.language).collect(Collectors.toList()));
        assertEquals(Arrays.asList(400000, 1200000, 3000000),
                source.getVideoQualities().stream().map(q -> q.bitrate).collect(Collectors.toList()));
        assertEquals(Arrays.asList(234, 540, 1080), source.getVideoQualities().stream().map(q -> q.height).collect(Collectors.toList()));
        // English, the rendition marked DEFAULT=YES, is the one selected once AudioChanged
        // arrives.
        await(events, e -> e instanceof SourceEvent.AudioChanged, 5_000, 5);
        assertEquals("en", player.getAudioTrack().language);

        // The image playlist's tiles: getThumbnail gives the tile of the time in its segment's grid.
        awaitTrue(() -> player.getThumbnail(2.5) != null, 5_000, 5, events);
        // At 2.5 s the time falls in images_1 (0 to 4 s). Tile floor(2.5 / 1.0) = 2 of a 2 x 2
        // grid filled row by row is column 0, row 1, so x = 0 and y = 90, covering 2 to 3 s. At
        // 5.5 s the time falls in images_2 (4 to 8 s). Offset 1.5 gives tile 1, column 1, row 0,
        // so x = 160 and y = 0, starting at 5 s.
        assertTile(player.getThumbnail(2.5), 2.0, 0, 90, "images_1.jpg");
        assertTile(player.getThumbnail(5.5), 5.0, 160, 0, "images_2.jpg");

        // Unknown ids are refused: nothing changes and no Changed event comes.
        VideoQuality quality = player.getVideoQuality();
        // Cleared so that only events caused by the two unknown ids are counted.
        events.clear();
        player.setAudio("no-such-track");
        player.setVideoQuality("no-such-quality");
        // Leaves time for any change the unknown ids might cause before checking that track,
        // quality and events are unchanged.
        idle(300);
        assertEquals("en", player.getAudioTrack().language);
        assertEquals(quality, player.getVideoQuality());
        assertTrue(events.toString(), events.stream().noneMatch(
                e -> e instanceof SourceEvent.AudioChanged || e instanceof SourceEvent.VideoQualityChanged));
    }

    @Test
    public void settingARealTrackAndQualitySwitchesTheEngine() {
        // Built from the component graph rather than through behindTheLicenceCheck, so the test
        // can reach the playback engine through playbackEngineProvider.
        PlayerComponent component = PlayersBehindTheLicenceCheck.mainGraph(context, config());
        player = PlayersBehindTheLicenceCheck.player(component);
        listen(SourceEvent.AudioChanged.class, SourceEvent.VideoQualityChanged.class);
        player.load(new SourceConfig(loopback.base + "/master.m3u8", SourceType.Hls));
        Source source = player.getSource();
        awaitTrue(() -> source.getAudioTracks().size() == 2 && source.getVideoQualities().size() == 3, 10_000, 5, events);
        await(events, e -> e instanceof SourceEvent.AudioChanged, 5_000, 5);
        assertEquals(Arrays.asList("English", "Deutsch"), source.getAudioTracks().stream().map(t -> t.label).collect(Collectors.toList()));
        PlaybackEngine engine = (PlaybackEngine) component.playbackEngineProvider.get();
        awaitTrue(() -> !videoHeights(engine).isEmpty(), 5_000, 5, events);
        // The heights the engine may play before any quality is forced, kept for comparison after
        // "auto".
        List<Integer> automatic = videoHeights(engine);

        AudioTrack german = source.getAudioTracks().get(1);
        player.setAudio(german.id);
        // Waits for the AudioChanged whose target is German, not the earlier one for English.
        await(events, e -> e instanceof SourceEvent.AudioChanged && german.equals(((SourceEvent.AudioChanged) e).targetAudio), 5_000, 5);
        assertEquals("de", player.getAudioTrack().language);
        // The player reporting German is not enough: this waits until the engine's own audio
        // selection plays it.
        awaitTrue(() -> "de".equals(selected(engine, C.TRACK_TYPE_AUDIO).language), 5_000, 5, events);

        VideoQuality high = source.getVideoQualities().get(2);
        player.setVideoQuality(high.id);
        await(events, e -> e instanceof SourceEvent.VideoQualityChanged && high.equals(((SourceEvent.VideoQualityChanged) e).targetQuality), 5_000, 5);
        // Forcing the high quality must bring the engine's video selection to the 1080 rendition.
        awaitTrue(() -> selected(engine, C.TRACK_TYPE_VIDEO).height == 1080, 5_000, 5, events);

        // Back to "auto": the fixed quality is no longer forced, the engine chooses as at the start.
        player.setVideoQuality("auto");
        // Automatic choice counts as restored once the engine offers the same heights as at the
        // start, in the same order.
        awaitTrue(() -> automatic.equals(videoHeights(engine)), 5_000, 5, events);
    }

    /** The format the engine's track selection plays for a track type. */
    private static Format selected(PlaybackEngine engine, int type) {
        // Only an ExoTrackSelection exposes a selected format. With no match the method returns an
        // empty Format, whose null language and Format.NO_VALUE height keep the awaited checks
        // false instead of throwing.
        for (int i = 0; i < engine.getCurrentTrackSelections().length; i++) {
            TrackSelection selection = engine.getCurrentTrackSelections().get(i);
            if (selection instanceof ExoTrackSelection
                    && MimeTypes.getTrackType(((ExoTrackSelection) selection).getSelectedFormat().sampleMimeType) == type) {
                return ((ExoTrackSelection) selection).getSelectedFormat();
            }
        }
        return new Format.Builder().build();
    }

    /** The heights of the video formats that the engine's track selection may play. */
    private static List<Integer> videoHeights(PlaybackEngine engine) {
        // Collects every format each selection offers, not only the one playing, so an adaptive
        // selection lists all its allowed heights; empty slots are null and skipped.
        List<Integer> heights = new ArrayList<>();
        for (int i = 0; i < engine.getCurrentTrackSelections().length; i++) {
            TrackSelection selection = engine.getCurrentTrackSelections().get(i);
            for (int j = 0; selection != null && j < selection.length(); j++) {
                if (MimeTypes.getTrackType(selection.getFormat(j).sampleMimeType) == C.TRACK_TYPE_VIDEO) {
                    heights.add(selection.getFormat(j).height);
                }
            }
        }
        return heights;
    }

    private void assertTile(Thumbnail thumbnail, double start, int x, int y, String sprite) {
        // Each tile lasts the playlist's DURATION of 1.0 s, so it ends at start + 1. Its x and y
        // place it in the sprite in steps of 160 x 90, and its uri resolves against the loopback
        // base.
        assertEquals(String.valueOf(thumbnail), start, thumbnail.start, 0.001);
        assertEquals(start + 1, thumbnail.end, 0.001);
        assertEquals(Arrays.asList(x, y, 160, 90), Arrays.asList(thumbnail.x, thumbnail.y, thumbnail.width, thumbnail.height));
        assertEquals(loopback.base + "/" + sprite, thumbnail.uri.toString());
    }

    private static byte[] nullPackets(int count) {
        // count packets of 188 bytes each, 3,760 bytes for the 20 used here; only the first four
        // header bytes of each packet are set and the rest stay zero.
        byte[] packets = new byte[188 * count];
        for (int i = 0; i < count; i++) {
            packets[188 * i] = 0x47;
            packets[188 * i + 1] = 0x1F;
            packets[188 * i + 2] = (byte) 0xFF;
            packets[188 * i + 3] = 0x10;
        }
        return packets;
    }

    private static void addDecoder(MediaFormat format) {
        // Registers a Robolectric decoder named after the format's mime type. Video gets AVC High
        // profile at level 5.1 and a flexible YUV 420 colour format; audio gets AAC LC at level 0
        // and no colour formats.
        String mime = format.getString(MediaFormat.KEY_MIME);
        MediaCodecInfo.CodecProfileLevel profileLevel = new MediaCodecInfo.CodecProfileLevel();
        profileLevel.profile = mime.startsWith("video") ? MediaCodecInfo.CodecProfileLevel.AVCProfileHigh
                : MediaCodecInfo.CodecProfileLevel.AACObjectLC;
        profileLevel.level = mime.startsWith("video") ? MediaCodecInfo.CodecProfileLevel.AVCLevel51 : 0;
        ShadowMediaCodecList.addCodec(MediaCodecInfoBuilder.newBuilder().setName("test.decoder." + mime).setIsEncoder(false)
                .setCapabilities(MediaCodecInfoBuilder.CodecCapabilitiesBuilder.newBuilder().setMediaFormat(format)
                        .setIsEncoder(false).setProfileLevels(new MediaCodecInfo.CodecProfileLevel[] {profileLevel})
                        .setColorFormats(mime.startsWith("video")
                                ? new int[] {MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420Flexible} : null)
                        .build())
                .build());
    }

    private Player behindTheLicenceCheck() {
        // Builds the player straight from context and config, for the test that does not need the
        // engine.
        return PlayersBehindTheLicenceCheck.player(context, config());
    }

    private static PlayerConfig config() {
        // The config's own switch for preparing HLS from the multivariant playlist alone.
        PlayerConfig d = new PlayerConfig();
        // Copies every sub-config of a default PlayerConfig except the first argument, passed as
        // null, and the tweaks, whose positional values are passed as given.
        PlayerConfig config = new PlayerConfig(null, d.styleConfig, d.playbackConfig, d.licensingConfig,
                d.advertisingConfig, d.remoteControlConfig, d.adaptationConfig, d.networkConfig, d.liveConfig,
                new TweaksConfig(0.2, 2000, true, null, false, false, false, true, Collections.emptyList(), false, false,
                        false, false, true));
        return config;
    }

    @SafeVarargs
    private final void listen(Class<? extends Event>... classes) {
        // Subscribes the current player to the given event classes, appending each matching event
        // to events.
        PlayersBehindTheLicenceCheck.listen(player, events, classes);
    }

    private Event first(Class<? extends Event> c) {
        synchronized (events) {
            return events.stream().filter(c::isInstance).findFirst().orElseThrow(AssertionError::new);
        }
    }
}
