/*
 * Sends the warnings of an offline DRM license task to a shared logger.
 */
package licensing;

import com.bitmovin.player.core.callbacks.WarningCallback;
import com.bitmovin.player.core.offline3.OfflineDrmLog;

/**
 * The warning callback that OfflineDownloadStarter hands to the offline DRM licence task (kind 1):
 * the task's HTTP and licence warnings go to the task's logger.
 */
public final class LicenseRequestFactory implements WarningCallback {
    public final int kind;

    public LicenseRequestFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public void onWarning(String message) {
        // Each message is passed as it is, at warn level, to the logger held by OfflineDrmLog.
        // Nothing is returned to the task.
        OfflineDrmLog.logger.warn(message);
    }
}
