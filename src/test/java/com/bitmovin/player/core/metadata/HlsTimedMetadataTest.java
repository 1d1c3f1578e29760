package com.bitmovin.player.core.metadata;

import static com.bitmovin.player.core.playback.PlayersBehindTheLicenceCheck.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.bitmovin.player.api.Player;
import com.bitmovin.player.api.PlayerConfig;
import com.bitmovin.player.api.event.Event;
import com.bitmovin.player.api.event.PlayerEvent;
import com.bitmovin.player.api.event.SourceEvent;
import com.bitmovin.player.api.metadata.Metadata;
import com.bitmovin.player.api.metadata.daterange.DateRangeMetadata;
import com.bitmovin.player.api.metadata.id3.TextInformationFrame;
import com.bitmovin.player.api.metadata.scte.ScteMessage;
import com.bitmovin.player.api.source.SourceConfig;
import com.bitmovin.player.api.source.SourceType;
import com.bitmovin.player.core.playback.PlayersBehindTheLicenceCheck;
import com.bitmovin.player.core.playback.PlayersBehindTheLicenceCheck.Loopback;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.stream.Collectors;

import kotlin.Unit;
import kotlin.jvm.JvmClassMappingKt;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * An HLS media playlist served from loopback with two EXT-X-DATERANGE tags, an SCTE-35 tag and
 * MPEG-TS segments that carry an ID3 stream (one TIT2 frame a segment), played by the player built
 * behind the licence check: each becomes MetadataParsed, and Metadata when played out.
 */
@RunWith(RobolectricTestRunner.class)
public class HlsTimedMetadataTest {
    private static final String PLAYLIST = "#EXTM3U\n#EXT-X-VERSION:3\n#EXT-X-TARGETDURATION:2\n#EXT-X-PLAYLIST-TYPE:VOD\n"
            + "#EXT-X-PROGRAM-DATE-TIME:2024-01-01T00:00:00.000Z\n"
            + "#EXT-X-DATERANGE:ID=\"ad1\",START-DATE=\"2024-01-01T00:00:01.000Z\",DURATION=2.0\n"
            + "#EXTINF:2.0,\nseg0.ts\n"
            + "#EXT-X-SCTE35:CUE=\"/DAlAAA=\",ID=\"7\",DURATION=30\n"
            + "#EXT-X-DATERANGE:ID=\"ad2\",START-DATE=\"2024-01-01T00:00:02.500Z\"\n"
            + "#EXTINF:2.0,\nseg1.ts\n#EXT-X-ENDLIST\n";

    private final List<Event> events = Collections.synchronizedList(new ArrayList<>());
    @Rule
    public final Loopback loopback = new Loopback();
    private Player player;

    @After
    public void tearDown() {
        if (player != null) {
            player.destroy();
        }
    }

    @Test
    public void id3DateRangesAndScteBecomeMetadataEvents() throws Exception {
        loopback.handler = path -> path.equals("/media.m3u8") ? PLAYLIST.getBytes(StandardCharsets.UTF_8)
                : path.equals("/seg0.ts") ? id3Segment(0, "one") : path.equals("/seg1.ts") ? id3Segment(2, "two") : null;
        player = PlayersBehindTheLicenceCheck.player(RuntimeEnvironment.getApplication(), new PlayerConfig());
        for (Class<? extends Event> c : List.of(SourceEvent.MetadataParsed.class, PlayerEvent.Metadata.class)) {
            player.addOnListener(JvmClassMappingKt.getKotlinClass(c), e -> {
                events.add((Event) e);
                return Unit.INSTANCE;
            });
        }
        player.load(new SourceConfig(loopback.base + "/media.m3u8", SourceType.Hls));
        idle(1_000, 2);
        player.play();
        for (int i = 0; i < 800 && played().size() < 5; i++) {
            idle(20, 2);
        }

        assertEquals(List.of("ID3 TIT2=one at 0.0", "DATERANGE ad1 at 1.0 for 2.0", "ID3 TIT2=two at 2.0",
                "SCTE CUE=/DAlAAA= ID=7 DURATION=30 at 2.0", "DATERANGE ad2 at 2.5 for null"), sorted(parsed()));
        // Each is played out once, at its time.
        assertEquals(sorted(parsed()), sorted(played()));
    }

    private List<String> parsed() {
        synchronized (events) {
            return events.stream().filter(e -> e instanceof SourceEvent.MetadataParsed)
                    .map(e -> describe(((SourceEvent.MetadataParsed) e).metadata, ((SourceEvent.MetadataParsed) e).type))
                    .collect(Collectors.toList());
        }
    }

    private List<String> played() {
        synchronized (events) {
            return events.stream().filter(e -> e instanceof PlayerEvent.Metadata)
                    .map(e -> describe((Metadata) ((PlayerEvent.Metadata) e).metadata, ((PlayerEvent.Metadata) e).type))
                    .collect(Collectors.toList());
        }
    }

    private static List<String> sorted(List<String> list) {
        List<String> copy = new ArrayList<>(list);
        copy.sort(java.util.Comparator.<String>comparingDouble(a -> Double.parseDouble(a.replaceAll(".* at ([0-9.]+).*", "$1")))
                .thenComparing(a -> a));
        return copy;
    }

    private static String describe(Metadata metadata, String type) {
        StringBuilder text = new StringBuilder(type);
        for (Metadata.Entry entry : metadata.entries) {
            if (entry instanceof TextInformationFrame) {
                text.append(' ').append(((TextInformationFrame) entry).id).append('=').append(((TextInformationFrame) entry).value);
            } else if (entry instanceof ScteMessage) {
                text.append(' ').append(((ScteMessage) entry).key).append('=').append(((ScteMessage) entry).value);
            } else if (entry instanceof DateRangeMetadata) {
                DateRangeMetadata range = (DateRangeMetadata) entry;
                return type + " " + range.id + " at " + metadata.startTime + " for " + range.duration;
            } else {
                text.append(' ').append(entry);
            }
        }
        return text + " at " + metadata.startTime;
    }

    /** An MPEG-TS segment: PAT, PMT with one ID3 stream (type 0x15), and one PES with a TIT2 frame at the time. */
    private static byte[] id3Segment(int seconds, String title) {
        byte[] text = ("\u0003" + title).getBytes(StandardCharsets.UTF_8);
        ByteArrayOutputStream id3 = new ByteArrayOutputStream();
        id3.writeBytes(new byte[] {'I', 'D', '3', 4, 0, 0, 0, 0, 0, (byte) (10 + text.length)});
        id3.writeBytes(new byte[] {'T', 'I', 'T', '2', 0, 0, 0, (byte) text.length, 0, 0});
        id3.writeBytes(text);
        long pts = 90_000L * (10 + seconds);
        ByteArrayOutputStream pes = new ByteArrayOutputStream();
        pes.writeBytes(new byte[] {0, 0, 1, (byte) 0xBD, 0, (byte) (8 + id3.size()), (byte) 0x84, (byte) 0x80, 5,
                (byte) (0x21 | ((pts >> 29) & 0x0E)), (byte) (pts >> 22), (byte) (0x01 | ((pts >> 14) & 0xFE)),
                (byte) (pts >> 7), (byte) (0x01 | ((pts << 1) & 0xFE))});
        pes.writeBytes(id3.toByteArray());
        ByteArrayOutputStream ts = new ByteArrayOutputStream();
        ts.writeBytes(packet(0, section(new int[] {0x00, 0xB0, 13, 0, 1, 0xC1, 0, 0, 0, 1, 0xF0, 0x00})));
        ts.writeBytes(packet(0x1000, section(new int[] {0x02, 0xB0, 18, 0, 1, 0xC1, 0, 0, 0xFF, 0xFF, 0xF0, 0, 0x15, 0xE1, 0x00, 0xF0, 0})));
        ts.writeBytes(packet(0x100, pes.toByteArray()));
        return ts.toByteArray();
    }

    /** A PSI section after a zero pointer field, with its MPEG-2 CRC. */
    private static byte[] section(int[] bytes) {
        byte[] out = new byte[bytes.length + 5];
        int crc = 0xFFFFFFFF;
        for (int i = 0; i < bytes.length; i++) {
            out[i + 1] = (byte) bytes[i];
            crc ^= bytes[i] << 24;
            for (int bit = 0; bit < 8; bit++) {
                crc = crc < 0 ? (crc << 1) ^ 0x04C11DB7 : crc << 1;
            }
        }
        for (int i = 0; i < 4; i++) {
            out[bytes.length + 1 + i] = (byte) (crc >>> (24 - 8 * i));
        }
        return out;
    }

    /** One 188-byte packet that starts a payload unit, stuffed with 0xFF. */
    private static byte[] packet(int pid, byte[] payload) {
        byte[] packet = new byte[188];
        java.util.Arrays.fill(packet, (byte) 0xFF);
        packet[0] = 0x47;
        packet[1] = (byte) (0x40 | (pid >> 8));
        packet[2] = (byte) pid;
        packet[3] = 0x10;
        System.arraycopy(payload, 0, packet, 4, payload.length);
        return packet;
    }

}
