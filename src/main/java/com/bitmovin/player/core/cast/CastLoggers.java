/*
 * Holds one static field, LOG, set once at class load from ip.b_2.d(RemoteCastPlayer.class).
 */
package com.bitmovin.player.core.cast;

public final class CastLoggers {
    public static final ip.a_2 LOG = ip.b_2.d(RemoteCastPlayer.class);
}
