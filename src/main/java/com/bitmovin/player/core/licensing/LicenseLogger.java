package com.bitmovin.player.core.licensing;

/**
 * Holds the logger of the license manager.
 */
public final class LicenseLogger {

    public static final ip.a_2 logger;

    static {
        // Tagged with LicenseManager, so these messages appear under the manager's name.
        ip.a_2 logger2 = ip.b_2.d(LicenseManager.class);
        logger = logger2;
    }
}
