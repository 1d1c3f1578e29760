/*
 * Loads a single failing source through a fully built player and checks the error event's code,
 * message and attached data. A request for a file that the loopback server does not hold comes
 * back with HTTP 404, and a served .m3u8 that is HTML fails in the HLS parser. loadAndAwaitError
 * waits for the first error, waits a little longer for late events, requires exactly one error and
 * no Ready, and returns the source error for the tests to inspect.
 */
package com.bitmovin.player.core.r;

import static com.bitmovin.player.core.playback.PlayersBehindTheLicenceCheck.*;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.bitmovin.media3.common.ParserException;
import com.bitmovin.media3.datasource.HttpDataSource;
import com.bitmovin.player.api.PlayerConfig;
import com.bitmovin.player.api.deficiency.SourceErrorCode;
import com.bitmovin.player.api.event.Event;
import com.bitmovin.player.api.event.PlayerEvent;
import com.bitmovin.player.api.event.SourceEvent;
import com.bitmovin.player.api.source.SourceConfig;
import com.bitmovin.player.api.source.SourceType;
import com.bitmovin.player.core.playback.PlayerImpl;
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
 * Job 6 of the events issue: a source that the loopback server answers with 404 and an HLS source
 * whose manifest is corrupt end in the error events with the code and the localized message that
 * the message table maps. Built behind the licence check as PlayerCoreTest does.
 */
@RunWith(RobolectricTestRunner.class)
public class SourceErrorMessagesTest {
    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * Synchronized because the player may add events from other threads while the helpers poll.
     */
    private final List<Event> events = Collections.synchronizedList(new ArrayList<>());
    @Rule
    public final Loopback loopback = new Loopback();
    private PlayerImpl player;

    @Before
    public void setUp() throws IOException {
        // The body does not start with #EXTM3U, so the HLS parser rejects it.
        loopback.files.put("/corrupt.m3u8", "<html>not a playlist</html>\n".getBytes(StandardCharsets.UTF_8));
    }

    @After
    public void tearDown() {
        if (player != null) {
            player.destroy();
        }
    }

    @Test
    public void aMissingFileGivesTheSourceErrorWithTheHttpStatusInItsMessage() {
        // missing.wav is never registered with the loopback server, which therefore answers 404.
        SourceEvent.Error error = loadAndAwaitError(new SourceConfig(loopback.base + "/missing.wav", SourceType.Progressive));
        assertEquals(SourceErrorCode.General, error.getCode());
        assertEquals("A source error occurred: Response code: 404", error.getMessage());
        // The event's data holds the failing HTTP exception, whose response code matches the
        // message.
        assertEquals(404, ((HttpDataSource.InvalidResponseCodeException) error.data).responseCode);
    }

    @Test
    public void aCorruptManifestGivesTheSourceErrorWithTheParsersMessage() {
        SourceEvent.Error error = loadAndAwaitError(new SourceConfig(loopback.base + "/corrupt.m3u8", SourceType.Hls));
        assertEquals(SourceErrorCode.General, error.getCode());
        // The parser's own message, with its appended details, becomes the detail in the table's
        // General text.
        assertEquals("A source error occurred: Input does not start with the #EXTM3U header. "
                + "{contentIsMalformed=true, dataType=4}", error.getMessage());
        assertTrue(error.data instanceof ParserException);
    }

    private SourceEvent.Error loadAndAwaitError(SourceConfig config) {
        player = behindTheLicenceCheck();
        listen(SourceEvent.Error.class, PlayerEvent.Error.class, PlayerEvent.Ready.class, SourceEvent.Unloaded.class);
        player.load(config);
        // Either error kind ends the wait, so a failure reported only as a player error does not
        // time out here.
        awaitTrue(() -> !all(SourceEvent.Error.class).isEmpty() || !all(PlayerEvent.Error.class).isEmpty(), 10_000, 5, events);
        // The extra idle gives a duplicate or late error a chance to arrive before the count
        // below.
        idle(300, 0);
        assertTrue(all(PlayerEvent.Ready.class).isEmpty());
        // Exactly one error must arrive, and the next line requires it to be the source error, or
        // get(0) throws.
        assertEquals(1, all(SourceEvent.Error.class).size() + all(PlayerEvent.Error.class).size());
        return all(SourceEvent.Error.class).get(0);
    }

    private PlayerImpl behindTheLicenceCheck() {
        return PlayersBehindTheLicenceCheck.player(context, new PlayerConfig());
    }

    @SafeVarargs
    private final void listen(Class<? extends Event>... classes) {
        PlayersBehindTheLicenceCheck.listen(player, events, classes);
    }

    private <T extends Event> List<T> all(Class<T> c) {
        return PlayersBehindTheLicenceCheck.all(events, c);
    }

    private void awaitEvent(Class<? extends Event> c) {
        await(events, c::isInstance, 10_000, 5);
    }
}
