/*
 * Checks which sources share a DRM session manager by asking one DrmSessionManagerProvider for
 * managers for DASH sources with ClearKey configs. The outcome is read from the provider's cache
 * and from the Info messages recorded off a proxied player event emitter. JUnit builds a new
 * instance per test, so the cache and infos start empty in each.
 */
package com.bitmovin.player.core.drm2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;

import com.bitmovin.media3.exoplayer.drm.DrmSessionManager;
import com.bitmovin.player.api.PlayerConfig;
import com.bitmovin.player.api.drm.ClearKeyConfig;
import com.bitmovin.player.api.drm.ClearKeyConfigEntry;
import com.bitmovin.player.api.drm.DrmConfig;
import com.bitmovin.player.api.event.PlayerEvent;
import com.bitmovin.player.api.source.SourceConfig;
import com.bitmovin.player.api.source.SourceType;
import com.bitmovin.player.core.callbacks.DeficiencyService;
import com.bitmovin.player.core.events.EventEmitter2;
import com.bitmovin.player.core.source.PlaybackSource;
import com.bitmovin.player.core.source.PlayerConfigService;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Kept-alive DRM session managers are shared by sources whose DRM configs agree on scheme, licence URL and keep-alive. */
@RunWith(RobolectricTestRunner.class)
public class DrmSessionReuseTest {
    private final List<String> infos = new ArrayList<>();
    private final DrmSessionManagerCache cache = new DrmSessionManagerCache();
    /**
     * Default player config; the emitter proxy keeps only PlayerEvent.Info messages, in order.
     */
    private final DrmSessionManagerProvider provider = new DrmSessionManagerProvider(cache, RuntimeEnvironment.getApplication(),
            proxy(PlayerConfigService.class, "getPlayerConfig", new PlayerConfig()),
            (EventEmitter2) Proxy.newProxyInstance(EventEmitter2.class.getClassLoader(), new Class<?>[]{EventEmitter2.class}, (p, method, args) -> {
                if (method.getName().equals("emit") && args[0] instanceof PlayerEvent.Info) {
                    infos.add(((PlayerEvent.Info) args[0]).message);
                }
                return null;
            }));

    @SuppressWarnings("unchecked")
    private static <T> T proxy(Class<T> type, String name, Object value) {
        return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type},
                (p, method, args) -> method.getName().equals(name) ? value : null);
    }

    private static PlaybackSource source(DrmConfig drmConfig) {
        SourceConfig config = new SourceConfig("http://127.0.0.1/a.mpd", SourceType.Dash, null, null, null, false,
                Collections.emptyList(), null, drmConfig);
        // No method is named "", so this proxy answers every call with null.
        DeficiencyService deficiencyService = proxy(DeficiencyService.class, "", null);
        // Only getConfig and getDeficiencyService answer, so the provider must need nothing else
        // from the source.
        return (PlaybackSource) Proxy.newProxyInstance(PlaybackSource.class.getClassLoader(), new Class<?>[]{PlaybackSource.class},
                (p, method, args) -> method.getName().equals("getConfig") ? config
                        : method.getName().equals("getDeficiencyService") ? deficiencyService : null);
    }

    private static ClearKeyConfig clearKey(String licenseUrl, boolean keepAlive) {
        // Every config gets the same fixed entry, so only the licence URL and keep-alive differ
        // between sources.
        ClearKeyConfig config = new ClearKeyConfig(new ClearKeyConfigEntry("00112233445566778899aabbccddeeff", "ffeeddccbbaa99887766554433221100"));
        config.setLicenseUrl(licenseUrl);
        config.keepDrmSessionsAlive = keepAlive;
        return config;
    }

    @Test
    public void keptAliveManagersAreReusedForTheSameConfig() {
        DrmSessionManager first = provider.getDrmSessionManager(source(clearKey(null, true)));
        DrmSessionManager same = provider.getDrmSessionManager(source(clearKey(null, true)));
        // Same entry and keep-alive, but a different licence URL, is enough to need a separate
        // manager.
        DrmSessionManager otherUrl = provider.getDrmSessionManager(source(clearKey("http://127.0.0.1/other", true)));

        assertSame(first, same);
        assertNotSame(first, otherUrl);
        // Two cache entries: one for the null URL and one for the other URL.
        assertEquals(2, cache.managers.size());
        assertEquals(List.of("No DRM session to reuse, creating new one.", "Reusing DRM session.",
                "No DRM session to reuse, creating new one."), infos);
    }

    @Test
    public void othersGetTheirOwnManagerOrNone() {
        // With keep-alive off, each request builds a new manager and none is cached.
        DrmSessionManager first = provider.getDrmSessionManager(source(clearKey(null, false)));
        DrmSessionManager second = provider.getDrmSessionManager(source(clearKey(null, false)));

        assertNotSame(first, second);
        assertEquals(0, cache.managers.size());
        // A source without a DRM config gets the DRM_UNSUPPORTED constant, not a new manager.
        assertSame(DrmSessionManager.DRM_UNSUPPORTED, provider.getDrmSessionManager(source(null)));
    }
}
