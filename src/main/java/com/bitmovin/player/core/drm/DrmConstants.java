package com.bitmovin.player.core.drm;

import app.integration.ModuleConfigProvider;

import kotlin.Lazy;

import support.AppContextHolder;

public final class DrmConstants {
    public static final Lazy logger;

    static {
        // Assigned once when the class loads. Users read the logger through getValue.
        Lazy loggerLazy = AppContextHolder.lazyOf(ModuleConfigProvider.adBuilderFactory);
        logger = loggerLazy;
    }
}
