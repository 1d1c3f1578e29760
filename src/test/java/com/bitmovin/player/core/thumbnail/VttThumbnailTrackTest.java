/*
 * Runs a full player, built through PlayersBehindTheLicenceCheck, against a loopback server whose
 * files map holds WAV audio, WebVTT thumbnail tracks and a DASH manifest. The tests then ask
 * getThumbnail for times inside tiles, on their edges and past the last one. Loading is
 * asynchronous: each test waits for an event or polls until a first thumbnail exists before
 * asserting. Recorded events go into events. The last test bypasses the player and round-trips
 * thumbnails through ThumbnailVttWriter and ThumbnailListParser.
 */
package com.bitmovin.player.core.thumbnail;

import static com.bitmovin.player.core.playback.PlayersBehindTheLicenceCheck.*;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;

import com.bitmovin.player.api.Player;
import com.bitmovin.player.api.PlayerConfig;
import com.bitmovin.player.api.event.Event;
import com.bitmovin.player.api.event.PlayerEvent;
import com.bitmovin.player.api.event.SourceEvent;
import com.bitmovin.player.api.media.thumbnail.Thumbnail;
import com.bitmovin.player.api.media.thumbnail.ThumbnailTrack;
import com.bitmovin.player.api.source.SourceConfig;
import com.bitmovin.player.api.source.SourceType;
import com.bitmovin.player.core.playback.PlayersBehindTheLicenceCheck;
import com.bitmovin.player.core.playback.PlayersBehindTheLicenceCheck.Loopback;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;


import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * A WebVTT thumbnail track whose cues name tiles of one sprite (#xywh=), on a progressive WAV
 * source, and a DASH image adaptation set, served from loopback, through the player built behind
 * the licence check.
 */
@RunWith(RobolectricTestRunner.class)
public class VttThumbnailTrackTest {
    // A 2 x 2 grid of 160 x 90 tiles, one a second, the last tile at the grid's far corner.
    private static final String VTT = "WEBVTT\n\n"
            + "00:00:00.000 --> 00:00:01.000\nsprite.jpg#xywh=0,0,160,90\n\n"
            + "00:00:01.000 --> 00:00:02.000\nsprite.jpg#xywh=160,0,160,90\n\n"
            + "00:00:02.000 --> 00:00:03.000\nsprite.jpg#xywh=0,90,160,90\n\n"
            + "00:00:03.000 --> 00:00:04.000\nsprite.jpg#xywh=160,90,160,90\n";

    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * Wrapped so listener callbacks and the test thread can share it; iterating still needs the
     * list's own lock, which first takes.
     */
    private final List<Event> events = Collections.synchronizedList(new ArrayList<>());
    /**
     * As a JUnit rule it wraps every test; files put into its map are served under base.
     */
    @Rule
    public final Loopback loopback = new Loopback();
    private Player player;

    @Before
    public void setUp() throws IOException {
        // The cues name sprite.jpg relatively, so it resolves against /thumbs/track.vtt to base +
        // "/thumbs/sprite.jpg", the URI assertTile expects.
        loopback.files.put("/tone.wav", wav(8000, 3000));
        loopback.files.put("/thumbs/track.vtt", VTT.getBytes(StandardCharsets.UTF_8));
    }

    @After
    public void tearDown() {
        // Only tests that built a player have one to destroy.
        if (player != null) {
            player.destroy();
        }
    }

    @Test
    public void getThumbnailReturnsTheTileOfTheTimeWithItsSpriteUrl() {
        player = behindTheLicenceCheck();
        listen(PlayerEvent.Ready.class, PlayerEvent.Error.class, SourceEvent.Error.class);
        player.load(new SourceConfig(loopback.base + "/tone.wav", SourceType.Progressive, null, null, null, false,
                Collections.emptyList(), new ThumbnailTrack(loopback.base + "/thumbs/track.vtt")));
        // The thumbnail track can become available after Ready, so the test then polls
        // getThumbnail until a tile appears.
        await(events, e -> e instanceof PlayerEvent.Ready, 10_000, 5);
        awaitTrue(() -> player.getThumbnail(0.5) != null, 10_000, 5, events);

        assertTile(player.getThumbnail(0.5), 0.0, 1.0, 0, 0);
        // 2.5 s falls in the third cue, 2.0 to 3.0, whose tile starts at x 0, y 90: the second row
        // of the grid.
        assertTile(player.getThumbnail(2.5), 2.0, 3.0, 0, 90);
        // The grid's edges: a time on a cue boundary falls in the earlier cue (its end is
        // inclusive), the last tile lies at the far corner of the sprite, and past the last cue
        // there is no thumbnail.
        assertTile(player.getThumbnail(1.0), 0.0, 1.0, 0, 0);
        // Just past the boundary, 1.01 s is in the second cue, whose tile is at x 160 in the first
        // row.
        assertTile(player.getThumbnail(1.01), 1.0, 2.0, 160, 0);
        assertTile(player.getThumbnail(3.99), 3.0, 4.0, 160, 90);
        assertNull(player.getThumbnail(4.5));
    }

    @Test
    public void aRelativeSpritePathResolvesAgainstTheTracksUrl() {
        // img/grid.png resolves inside the track's directory /thumbs/v1/, while ../sprites/x.jpg
        // climbs one level, giving /thumbs/sprites/x.jpg.
        loopback.files.put("/thumbs/v1/grid.vtt", ("WEBVTT\n\n"
                + "00:00:00.000 --> 00:00:01.000\nimg/grid.png#xywh=0,0,160,90\n\n"
                + "00:00:01.000 --> 00:00:02.000\n../sprites/x.jpg#xywh=160,0,160,90\n").getBytes(StandardCharsets.UTF_8));
        player = behindTheLicenceCheck();
        listen(PlayerEvent.Ready.class, PlayerEvent.Error.class, SourceEvent.Error.class);
        player.load(new SourceConfig(loopback.base + "/tone.wav", SourceType.Progressive, null, null, null, false,
                Collections.emptyList(), new ThumbnailTrack(loopback.base + "/thumbs/v1/grid.vtt")));
        // Only the thumbnail is awaited here, not Ready.
        awaitTrue(() -> player.getThumbnail(0.5) != null, 10_000, 5, events);

        assertEquals(loopback.base + "/thumbs/v1/img/grid.png", player.getThumbnail(0.5).uri.toString());
        assertEquals(loopback.base + "/thumbs/sprites/x.jpg", player.getThumbnail(1.5).uri.toString());
    }

    @Test
    public void aDashImageAdaptationSetGivesTheTileOfTheTimeInItsSegmentsGrid() {
        // 8 s of 4 s image segments, each a 320 x 180 sprite of 2 x 2 tiles (the thumbnail_tile scheme).
        loopback.files.put("/thumbs.mpd", ("<?xml version=\"1.0\"?><MPD xmlns=\"urn:mpeg:dash:schema:mpd:2011\" type=\"static\" "
                + "mediaPresentationDuration=\"PT8S\" minBufferTime=\"PT2S\" profiles=\"urn:mpeg:dash:profile:isoff-live:2011\">"
                + "<Period id=\"p0\" start=\"PT0S\"><AdaptationSet id=\"9\" mimeType=\"image/jpeg\" contentType=\"image\">"
                + "<SegmentTemplate media=\"tiles_$Number$.jpg\" duration=\"4\" startNumber=\"1\"/>"
                + "<Representation id=\"thumbs\" bandwidth=\"10000\" width=\"320\" height=\"180\">"
                + "<EssentialProperty schemeIdUri=\"http://dashif.org/thumbnail_tile\" value=\"2x2\"/></Representation>"
                + "</AdaptationSet></Period></MPD>").getBytes(StandardCharsets.UTF_8));
        player = behindTheLicenceCheck();
        listen(SourceEvent.Loaded.class);
        player.load(new SourceConfig(loopback.base + "/thumbs.mpd", SourceType.Dash));
        await(events, e -> e instanceof SourceEvent.Loaded, 10_000, 5);
        awaitTrue(() -> player.getThumbnail(0.5) != null, 10_000, 5, events);

        // Each 4 s segment is a 320 × 180 sprite split 2 × 2, so tiles are 160 × 90 and last 4 / 4
        // = 1 s, taken in row order; 2.5 s is tile 2, at x 0, y 90.
        assertDashTile(player.getThumbnail(0.5), 0.0, 0, 0, "tiles_1.jpg");
        assertDashTile(player.getThumbnail(2.5), 2.0, 0, 90, "tiles_1.jpg");
        // The grid's edges: the last tile of a sprite, then the first of the next segment's.
        assertDashTile(player.getThumbnail(3.99), 3.0, 160, 90, "tiles_1.jpg");
        // 5.5 s is 1.5 s into the second segment, tiles_2.jpg given startNumber 1: tile 1, at x
        // 160, y 0, starting at 5.0.
        assertDashTile(player.getThumbnail(5.5), 5.0, 160, 0, "tiles_2.jpg");
    }

    /**
     * Like assertTile, except that every DASH tile ends one second after it starts and its sprite
     * resolves against the manifest's place at the server root.
     */
    private void assertDashTile(Thumbnail thumbnail, double start, int x, int y, String sprite) {
        assertEquals(String.valueOf(thumbnail), start, thumbnail.start, 0.001);
        assertEquals(start + 1, thumbnail.end, 0.001);
        assertEquals(x, thumbnail.x);
        assertEquals(y, thumbnail.y);
        assertEquals(160, thumbnail.width);
        assertEquals(90, thumbnail.height);
        assertEquals(loopback.base + "/" + sprite, thumbnail.uri.toString());
    }

    @Test
    public void thumbnailsWrittenForOfflineParseBackToTheSameTiles() throws Exception {
        java.io.File file = java.io.File.createTempFile("thumb", ".vtt");
        // 3723.4 s is 1 h 2 min 3.4 s, so the round trip covers an hours field and fractional
        // seconds as well as the short first cue.
        ArrayList<Thumbnail> thumbnails = new ArrayList<>(List.of(
                new Thumbnail(1.5, 3.0, 0, 0, 160, 90, null, "sprite.jpg#xywh=0,0,160,90"),
                new Thumbnail(3723.4, 3724.0, 160, 90, 160, 90, null, "sprite.jpg#xywh=160,90,160,90")));
        com.bitmovin.player.core.thumbnail4.ThumbnailVttWriter.writeVtt(new java.io.FileOutputStream(file), thumbnails);
        // Parsed against the URI of /thumbs/track.vtt so the relative sprite.jpg resolves to the
        // URI assertTile checks.
        List<Thumbnail> read = new com.bitmovin.player.core.thumbnail4.ThumbnailListParser()
                .parse(android.net.Uri.parse(loopback.base + "/thumbs/track.vtt"), new java.io.FileInputStream(file));
        assertEquals(2, read.size());
        assertEquals(1.5, read.get(0).start, 0.0001);
        assertEquals(3.0, read.get(0).end, 0.0001);
        assertTile(read.get(0), 1.5, 3.0, 0, 0);
        assertTile(read.get(1), 3723.4, 3724.0, 160, 90);
    }

    /**
     * Start, end and origin vary per tile; the 160 × 90 size and the resolved sprite URI are the
     * same for the whole VTT grid, and the thumbnail's own text leads the first failure message.
     */
    private void assertTile(Thumbnail thumbnail, double start, double end, int x, int y) {
        assertEquals(String.valueOf(thumbnail), start, thumbnail.start, 0.001);
        assertEquals(end, thumbnail.end, 0.001);
        assertEquals(x, thumbnail.x);
        assertEquals(y, thumbnail.y);
        assertEquals(160, thumbnail.width);
        assertEquals(90, thumbnail.height);
        assertEquals(loopback.base + "/thumbs/sprite.jpg", thumbnail.uri.toString());
    }

    /**
     * A player with a default PlayerConfig.
     */
    private Player behindTheLicenceCheck() {
        return PlayersBehindTheLicenceCheck.player(context, new PlayerConfig());
    }

    @SafeVarargs
    private final void listen(Class<? extends Event>... classes) {
        // Hands the player, the shared list and the event classes to the helper that records them.
        PlayersBehindTheLicenceCheck.listen(player, events, classes);
    }

    private Event first(Class<? extends Event> c) {
        synchronized (events) {
            // Returns the earliest recorded event of class c, and throws AssertionError when there
            // is none.
            return events.stream().filter(c::isInstance).findFirst().orElseThrow(AssertionError::new);
        }
    }
}
