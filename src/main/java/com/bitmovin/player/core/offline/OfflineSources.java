/*
 * Holds a fixed five-element HANDLERS array: the PARCEL_CREATOR of the DASH, HLS and Smooth
 * stream-key classes, followed by two further entries.
 */
package com.bitmovin.player.core.offline;

import com.bitmovin.player.core.q1.e_2;
import com.bitmovin.player.core.streamkeys.DashStreamKey;
import com.bitmovin.player.core.streamkeys.HlsStreamKey;
import com.bitmovin.player.core.streamkeys.SmoothStreamKey;

public final class OfflineSources {
    public static final e_2.a_2[] HANDLERS;

    static {
        new OfflineSources();
        HANDLERS = new e_2.a_2[]{DashStreamKey.PARCEL_CREATOR, HlsStreamKey.PARCEL_CREATOR, SmoothStreamKey.PARCEL_CREATOR, com.bitmovin.player.core.q1.a_2.f, com.bitmovin.player.core.q1.b_2.f};
    }

    private OfflineSources() {
    }
}
