/*
 * Callbacks for an offline download: pause, resume, cancel, progress, errors with an
 * OfflineErrorCode, and completion.
 */
package com.bitmovin.player.core.offline2;

import com.bitmovin.player.api.deficiency.OfflineErrorCode;

public interface OfflineEventListener {
    void onPaused();

    void onResumed();

    void onCancelled();

    void onProgress(float progress);

    void onError(OfflineErrorCode offlineErrorCode, String message, Exception exception);

    void onCompleted();
}
