/*
 * Holds one static logger, built once in the static initializer from
 * SourceThumbnailProvider.class.
 */
package com.bitmovin.player.core.thumbnail;

public final class ThumbnailLogger {
    public static final ip.a_2 logger;

    static {
        ip.a_2 classLogger = ip.b_2.d(SourceThumbnailProvider.class);
        ci.c.q(classLogger, "getLogger(...)");
        logger = classLogger;
    }
}
