/*
 * Keeps the host it was built with and one shared logger tagged DiscoveryManager.
 */
package app.cast;

import logging.CastLogger;

public final class DiscoveryController {
    public static final CastLogger LOGGER = new CastLogger("DiscoveryManager");
    public final DiscoveryHost host;
    public DiscoveryController(DiscoveryHost host) {
        this.host = host;
    }
}
