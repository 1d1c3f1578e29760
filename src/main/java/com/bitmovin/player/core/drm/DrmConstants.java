/*
 * Holds a logger for DrmEventListener that is built on first getValue through
 * AppContextHolder.lazy.
 */
package com.bitmovin.player.core.drm;

import kotlin.Lazy;

import support.AppContextHolder;

public final class DrmConstants {
    public static final Lazy logger;

    static {
        Lazy loggerLazy = AppContextHolder.lazy(() -> ip.b_2.d(DrmEventListener.class));
        logger = loggerLazy;
    }
}
