package com.bitmovin.player.core.offline3;

import ip.Logger2;
import org.slf4j.LoggerFactory;

/**
 * Holds the logger shared by the offline DRM license task.
 */
public final class OfflineDrmLog {
    public static final Logger2 logger;

    static {
        logger = LoggerFactory.getLogger(OfflineDrmLicenseTask.class);
    }
}
