/*
 * Holds one logger for AnalyticsReporter's class, created by b_2.d in the static initializer.
 */
package com.bitmovin.player.core.impression;

import ci.c;

import ip.a_2;
import ip.b_2;

public final class ImpressionLoggerHolder {
    public static final a_2 LOGGER;

    static {
        a_2 logger = b_2.d(AnalyticsReporter.class);
        c.q(logger, "getLogger(...)");
        LOGGER = logger;
    }
}
