/*
 * Builds an ImaAdBreakMonitor over a real emitter and a proxy relay provider, then feeds single
 * IMA break events through an AdBreakEventHandler for a fresh AdItemState and reads back the
 * break, the flags and any warnings. The item's timeOffset carries the content duration, which a
 * post-roll takes as its schedule time. Each translate call runs the main looper's pending work
 * before returning, so warnings emitted along the way are already collected.
 */
package com.bitmovin.player.core.ima;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Handler;
import android.os.Looper;

import ads2.AdBreakEventHandler;

import com.bitmovin.player.api.advertising.AdItem;
import com.bitmovin.player.api.advertising.AdSource;
import com.bitmovin.player.api.advertising.AdSourceType;
import com.bitmovin.player.api.deficiency.PlayerWarningCode;
import com.bitmovin.player.api.event.PlayerEvent;
import com.bitmovin.player.base.internal.util.ScopeProvider;
import com.bitmovin.player.core.ads.AdItemState;
import com.bitmovin.player.core.events.MainThreadEventEmitter;
import com.google.ads.interactivemedia.v3.impl.y_2;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import kotlin.jvm.JvmClassMappingKt;

import na.e_2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** How the IMA SDK's break events of an ad item become the item's ad break (ImaAdBreakMonitor's handler). */
@RunWith(RobolectricTestRunner.class)
public class ImaAdBreakTranslationTest {
    private final MainThreadEventEmitter emitter = new MainThreadEventEmitter(new Handler(Looper.getMainLooper()));
    private final List<PlayerEvent.Warning> warnings = new ArrayList<>();
    /**
     * The proxy returns null from every ImaAdEventRelayProvider method; the monitor needs a
     * provider, and these translations rely on none of its results.
     */
    private final ImaAdBreakMonitor monitor = new ImaAdBreakMonitor(ScopeProvider.create(), emitter,
            (ImaAdEventRelayProvider) Proxy.newProxyInstance(getClass().getClassLoader(),
                    new Class<?>[]{ImaAdEventRelayProvider.class}, (proxy, method, args) -> null));

    private AdItemState translate(e_2 type, Map<String, String> data, Double contentDuration) {
        // Each call adds another Warning listener to the shared emitter, so after n calls a
        // warning would be recorded n times; the tests that read warnings.get(0) translate only
        // once.
        emitter.on(JvmClassMappingKt.getKotlinClass(PlayerEvent.Warning.class), e -> {
            warnings.add((PlayerEvent.Warning) e);
            return kotlin.Unit.INSTANCE;
        });
        // A new item per call, so earlier translations never affect later ones.
        AdItemState item = new AdItemState(new AdItem("pre", new AdSource[]{new AdSource(AdSourceType.Ima, "http://127.0.0.1/vmap.xml")}));
        item.timeOffset = contentDuration;
        new AdBreakEventHandler(item, monitor).emit(new y_2(type, null, data), null);
        // Runs everything posted to the main looper so the warning listener has fired before the
        // item is inspected.
        shadowOf(Looper.getMainLooper()).idle();
        return item;
    }

    @Test
    public void aReadyBreakTakesItsPositionFromTheBreakTime() {
        AdItemState pre = translate(e_2.AD_BREAK_READY, Map.of("adBreakTime", "0"), 30.0);
        assertEquals("pre", ((ImaAdBreakImpl) pre.adBreak).getPosition());
        assertEquals(0.0, pre.adBreak.getScheduleTime(), 0.0);
        assertTrue(pre.replayRequested);

        AdItemState mid = translate(e_2.AD_BREAK_READY, Map.of("adBreakTime", "12.5"), 30.0);
        // A mid-roll's position is its break time formatted with six decimals.
        assertEquals("12.500000", ((ImaAdBreakImpl) mid.adBreak).getPosition());
        assertEquals(12.5, mid.adBreak.getScheduleTime(), 0.0);

        // -1 is the post-roll, placed at the content's end.
        AdItemState post = translate(e_2.AD_BREAK_READY, Map.of("adBreakTime", "-1"), 30.0);
        assertEquals("post", ((ImaAdBreakImpl) post.adBreak).getPosition());
        assertEquals(30.0, post.adBreak.getScheduleTime(), 0.0);
        // None of the three break times, -1 included, raises a warning.
        assertTrue(warnings.isEmpty());
    }

    @Test
    public void anUnreadableBreakTimeWarnsAndIsAPreRoll() {
        // "soon" cannot be parsed as a number, yet a break is still built.
        AdItemState item = translate(e_2.AD_BREAK_READY, Map.of("adBreakTime", "soon"), 30.0);
        assertEquals("pre", ((ImaAdBreakImpl) item.adBreak).getPosition());
        assertEquals(PlayerWarningCode.AdvertisingGeneral, warnings.get(0).code);
    }

    @Test
    public void aFetchErrorBuildsNoBreakAndLetsContentResume() {
        // The fetch error carries no data.
        AdItemState item = translate(e_2.AD_BREAK_FETCH_ERROR, Collections.emptyMap(), 30.0);
        assertNull(item.adBreak);
        assertFalse(item.replayRequested);
        // No break is built, so nothing is replayed, and the item is marked to resume content when
        // it finishes.
        assertTrue(item.resumeContentOnFinish);
        assertEquals(PlayerWarningCode.AdBreakFetchingFailed, warnings.get(0).code);
    }
}
