/*
 * Obtains one shared logger from ip.b_2.d for the ThumbnailTrackLoader class during class
 * initialization.
 */
package com.bitmovin.player.core.thumbnail3;

public final class ThumbnailLoggerHolder {
    public static final ip.a_2 logger;

    static {
        ip.a_2 createdLogger = ip.b_2.d(ThumbnailTrackLoader.class);
        ci.c.q(createdLogger, "getLogger(...)");
        logger = createdLogger;
    }
}
