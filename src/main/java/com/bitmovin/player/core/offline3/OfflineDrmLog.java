/*
 * Holds a single shared logger, named after the license task class, for release failures.
 */
package com.bitmovin.player.core.offline3;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class OfflineDrmLog {
    public static final Logger logger;

    static {
        logger = LoggerFactory.getLogger(OfflineDrmLicenseTask.class);
    }
}
