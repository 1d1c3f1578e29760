package player.json;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.bitmovin.player.api.deficiency.PlayerErrorCode;
import com.bitmovin.player.api.drm.ClearKeyConfig;
import com.bitmovin.player.api.drm.ClearKeyConfigEntry;
import com.bitmovin.player.api.drm.DrmConfig;
import com.bitmovin.player.api.drm.WidevineConfig;
import com.bitmovin.player.api.event.Event;
import com.bitmovin.player.api.event.PlayerEvent;
import com.bitmovin.player.api.event.SourceEvent;
import com.bitmovin.player.core.events.DefaultSourceEventEmitter;
import com.bitmovin.player.core.source.AttachableSource;
import com.bitmovin.player.api.media.subtitle.SubtitleTrack;
import com.bitmovin.player.api.offline.OfflineSourceConfig;
import com.bitmovin.player.api.source.SourceConfig;
import com.bitmovin.player.api.source.SourceOptions;
import com.bitmovin.player.api.source.SourceType;
import com.bitmovin.player.api.vr.VrConfig;
import com.bitmovin.player.core.flow.FlowSubscriptions;
import com.bitmovin.player.core.serializers.PlayerErrorEventSerializer;
import java.io.File;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import kotlin.jvm.internal.Reflection;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.PolymorphicSerializer;
import kotlinx.serialization.SerializationException;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.AbstractDecoder;
import kotlinx.serialization.modules.SerializersModule;
import kotlinx.serialization.modules.SerializersModuleKt;
import kotlinx.serialization.json.Json;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The player's Json, as the flow package builds it from playerJsonConfiguration. */
@RunWith(RobolectricTestRunner.class)
public class PlayerJsonTest {
    private final Json json = FlowSubscriptions.getEventJson();
    private final KSerializer<Event> events = new PolymorphicSerializer<>(Reflection.getOrCreateKotlinClass(Event.class));

    @SuppressWarnings("unchecked")
    private KSerializer<SourceConfig> sourceConfigs() {
        return (KSerializer<SourceConfig>) json.getSerializersModule().getContextual(Reflection.getOrCreateKotlinClass(SourceConfig.class), Collections.emptyList());
    }

    private static SourceConfig config(String url, SourceType type, DrmConfig drm) {
        SubtitleTrack english = new SubtitleTrack("https://cdn.test/en.vtt", "text/vtt", "English", "sub-en", false, "en", false);
        SubtitleTrack german = new SubtitleTrack("https://cdn.test/de.vtt", "text/vtt", "Deutsch", "sub-de", true, "de", true);
        return new SourceConfig(url, type, null, "News at six", null, false, Arrays.asList(english, german), null, drm);
    }

    @Test
    public void eventsAreWrittenAndSourceConfigsComeBack() {
        String error = json.encodeToString(events, new PlayerEvent.Error(PlayerErrorCode.General, "decoder failed"));
        String time = json.encodeToString(events, new PlayerEvent.TimeChanged(12.5));
        String loaded = json.encodeToString(events, new SourceEvent.Loaded(new AttachableSource("source-1",
                config("https://cdn.test/a.m3u8", SourceType.Hls, null), new DefaultSourceEventEmitter())));
        System.out.println(error + "\n" + time + "\n" + loaded);
        assertTrue(error, error.contains("\"code\":1001") && error.contains("\"message\":\"decoder failed\""));
        assertTrue(time, time.contains("\"time\":12.5"));

        WidevineConfig widevine = new WidevineConfig("https://license.test/widevine");
        Map<String, String> headers = new HashMap<>();
        headers.put("X-Token", "abc");
        widevine.setHttpHeaders(headers);
        SourceConfig in = config("https://cdn.test/news.mpd", SourceType.Dash, widevine);
        String written = json.encodeToString(sourceConfigs(), in);
        System.out.println(written);
        assertEquals(in, json.decodeFromString(sourceConfigs(), written));
    }

    @Test
    @SuppressWarnings("unchecked")
    public void offlineSourceConfigsComeBackWithTheirSourceFields() {
        KSerializer<OfflineSourceConfig> offline = (KSerializer<OfflineSourceConfig>) json.getSerializersModule()
                .getContextual(Reflection.getOrCreateKotlinClass(OfflineSourceConfig.class), Collections.emptyList());
        SourceConfig shown = config("https://cdn.test/news.mpd", SourceType.Dash, new WidevineConfig("https://license.test/widevine"));
        OfflineSourceConfig in = new OfflineSourceConfig(shown.url, shown.type, new byte[] {1, 2}, new File("/data/news"),
                new File("/data/news/state"), true, null, null, shown.title, null, false, shown.subtitleTracks, null,
                shown.drmConfig, new VrConfig(), Collections.emptyList(), Collections.emptyList(), new SourceOptions(),
                Collections.singletonMap("channel", "4"));
        OfflineSourceConfig back = json.decodeFromString(offline, json.encodeToString(offline, in));
        assertEquals(in, back);
        assertEquals("News at six", back.title);
        assertEquals(new File("/data/news/state"), back.stateFile);
        assertTrue(back.isRestrictedToOffline);
    }

    @Test
    public void offlineSourceConfigsOfOtherDownloadsAreNotEqual() {
        OfflineSourceConfig news = new OfflineSourceConfig("https://cdn.test/news.mpd", SourceType.Dash, new byte[] {1},
                new File("/data/news"), new File("/data/news/state"), true);
        OfflineSourceConfig same = new OfflineSourceConfig(news.url, news.type, new byte[] {1}, news.cacheDirectory, news.stateFile, true);
        assertEquals(news, same);
        assertEquals(news.hashCode(), same.hashCode());
        assertNotEquals(news, new OfflineSourceConfig(news.url, news.type, new byte[] {1}, new File("/data/sport"), news.stateFile, true));
        assertNotEquals(news, new OfflineSourceConfig(news.url, news.type, new byte[] {2}, news.cacheDirectory, news.stateFile, true));
    }

    @Test
    public void polymorphicEventsCarryTheirDiscriminator() {
        String time = json.encodeToString(events, new PlayerEvent.TimeChanged(3.0));
        assertTrue(time, time.startsWith("{\"jvmType\":\"com.bitmovin.player.api.event.PlayerEvent.TimeChanged\""));
        assertEquals(new PlayerEvent.TimeChanged(3.0), json.decodeFromString(events, time));
        // A discriminator that names no registered event fails.
        assertThrows(SerializationException.class, () -> json.decodeFromString(events, "{\"jvmType\":\"com.bitmovin.player.api.event.PlayerEvent.Nothing\"}"));
    }

    @Test
    public void anElementTheSerializerDoesNotKnowFails() {
        // A format that reports element 7 of a two-element event.
        AbstractDecoder unknownElement = new AbstractDecoder() {
            @Override
            public SerializersModule getSerializersModule() {
                return SerializersModuleKt.getEmptySerializersModule();
            }

            @Override
            public int decodeElementIndex(SerialDescriptor descriptor) {
                return 7;
            }
        };
        UnknownFieldException unknown = assertThrows(UnknownFieldException.class, () -> PlayerErrorEventSerializer.INSTANCE.deserialize(unknownElement));
        assertTrue(unknown.getMessage(), unknown.getMessage().contains("7"));
    }

    @Test
    public void writeOnlySerializersRefuseToDecode() {
        String error = json.encodeToString(events, new PlayerEvent.Error(PlayerErrorCode.General, "x"));
        SerializationException refused = assertThrows(SerializationException.class, () -> json.decodeFromString(events, error));
        assertEquals("Deserialization of PlayerErrorCode not implemented", refused.getMessage());
    }

    @Test
    public void sourceUrlsGoUnderTheirTypesKeyAndDrmKeepsItsScheme() {
        SourceConfig hls = config("https://cdn.test/news.m3u8", SourceType.Hls, new ClearKeyConfig(new ClearKeyConfigEntry("6b6579", "6b6964")));
        String written = json.encodeToString(sourceConfigs(), hls);
        assertTrue(written, written.startsWith("{\"hls\":\"https://cdn.test/news.m3u8\""));
        SourceConfig back = json.decodeFromString(sourceConfigs(), written);
        assertEquals(SourceType.Hls, back.type);
        ClearKeyConfig clearKey = (ClearKeyConfig) back.drmConfig;
        assertEquals("6b6579", clearKey.getEntries()[0].key);
        // Without any URL the source can't be resolved.
        assertThrows(NullPointerException.class, () -> json.decodeFromString(sourceConfigs(), "{\"title\":\"t\",\"thumbnailTrack\":null}"));
    }
}
