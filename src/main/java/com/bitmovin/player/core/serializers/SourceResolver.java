/*
 * Picks the playback URL and its SourceType from a surrogate that carries one nullable URL per
 * streaming format.
 */
package com.bitmovin.player.core.serializers;

import com.bitmovin.player.api.source.SourceType;

import app.surrogate.SourceSurrogate3;

import tuples.EventPair;

public final class SourceResolver {
    /**
     * Checks the formats in a fixed priority of Dash, HLS, Smooth, then progressive, and returns
     * the first non-null URL. A surrogate with both hlsUrl and progressiveUrl set yields the HLS
     * one. With all four null, it throws NullPointerException naming the surrogate.
     */
    public static final EventPair resolveSource(SourceSurrogate3 surrogate) {

        String dashUrl = surrogate.dashUrl;
        if (dashUrl != null) {
            return new EventPair(dashUrl, SourceType.Dash);
        } else {
            String url = surrogate.hlsUrl;

            if (url != null) {
                return new EventPair(url, SourceType.Hls);
            } else {
                String url2 = surrogate.smoothUrl;

                if (url2 != null) {
                    return new EventPair(url2, SourceType.Smooth);
                } else {
                    String url3 = surrogate.progressiveUrl;

                    if (url3 != null) {
                        return new EventPair(url3, SourceType.Progressive);
                    } else {
                        throw new NullPointerException("No source != null found in " + surrogate);
                    }
                }
            }
        }
    }

}
