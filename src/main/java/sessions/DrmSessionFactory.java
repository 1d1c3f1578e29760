/*
 * Passes each informational message of the offline DRM licence task straight to the offline DRM
 * logger at info level. Nothing is filtered, buffered or reformatted on the way.
 */
package sessions;

import com.bitmovin.player.core.callbacks.SourceInfoCallback;
import com.bitmovin.player.core.offline3.OfflineDrmLog;

/**
 * The info callback that OfflineDownloadStarter hands to the offline DRM licence task (kind 28):
 * the task's notes on what it does go to the task's logger.
 */
public final class DrmSessionFactory implements SourceInfoCallback {
    public final int kind;

    public DrmSessionFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public void onInfo(String message) {
        OfflineDrmLog.logger.info(message);
    }
}
