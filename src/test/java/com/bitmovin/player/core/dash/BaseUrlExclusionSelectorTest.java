/*
 * Checks that the BaseUrlSelector built by BaseUrlExclusionSelectorFactory changes its pick as
 * URLs of a shared BaseUrlExclusionList are excluded.
 */
package com.bitmovin.player.core.dash;

import static org.junit.Assert.assertEquals;

import com.bitmovin.media3.exoplayer.dash.BaseUrlExclusionList;
import com.bitmovin.media3.exoplayer.dash.manifest.BaseUrl;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The base URL a DASH source loads from skips excluded URLs; with all excluded, the first is used. */
@RunWith(RobolectricTestRunner.class)
public class BaseUrlExclusionSelectorTest {
    @Test
    public void excludedUrlsAreSkippedUntilAllAreExcluded() {
        BaseUrlExclusionList exclusions = new BaseUrlExclusionList();
        // The supplier hands over the same list the test later excludes into, so exclusions made
        // after construction still count.
        BaseUrlSelector selector = (BaseUrlSelector) new BaseUrlExclusionSelectorFactory(() -> exclusions).get();
        BaseUrl first = new BaseUrl("http://127.0.0.1:1/a/", "a", 1, 1);
        BaseUrl second = new BaseUrl("http://127.0.0.1:2/b/", "b", 2, 1);
        List<BaseUrl> urls = List.of(first, second);
        assertEquals("http://127.0.0.1:1/a/", selector.selectBaseUrl(urls));

        // Excluded for 60_000 ms, far longer than the test runs.
        exclusions.exclude(first, 60_000);
        assertEquals("http://127.0.0.1:2/b/", selector.selectBaseUrl(urls));

        exclusions.exclude(second, 60_000);
        // With every URL excluded the selector returns the first one again rather than none.
        assertEquals("http://127.0.0.1:1/a/", selector.selectBaseUrl(urls));
    }
}
