/*
 * A static, non-instantiable forwarder of an error message and throwable to
 * OfflineLoggers.logger's error method.
 */
package com.bitmovin.player.core.offline3;

/**
 * Logs the offline DRM licence manager's errors through its logger (OfflineLoggers).
 */
public final class OfflineLogger {
    private OfflineLogger() {
    }

    public static void logError(String message, Throwable error) {
        OfflineLoggers.logger.error(message, error);
    }
}
