/*
 * Declares a suspendable fetch, plus a helper that fills in default headers or a 30000 timeout
 * according to mask bits before calling fetch.
 */
package com.bitmovin.player.core.source;

import java.net.URL;
import java.util.Map;

public interface MediaFetcher {
    Object fetch(Long timeout, String body, URL url, Map headers, dn.d_2 continuation);

    public final class MediaFetcherDefaults {
        // Bit 4 of mask selects the default headers, bit 16 the default timeout.
        public static Object fetchWithDefaults(MediaFetcher mediaFetcher, URL url, String body, Long timeout, dn.d_2 continuation, int mask) {
            RequestBodyType contentType = RequestBodyType.Json;
            java.util.Map headers = (mask & 4) != 0 ? an.t_2.f : null;
            // With bit 16 set, any passed timeout is replaced; for example, 5000 becomes 30000.
            return mediaFetcher.fetch((mask & 0x10) != 0 ? Long.valueOf(30000L) : timeout, body, url, headers, continuation);
        }
    }
}
