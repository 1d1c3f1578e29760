/*
 * The manager calls back onPaused or onResumed once each request completes.
 */
package com.bitmovin.player.core.download;

/** Told by PersistentDownloadManager when a pause or a resume that it was asked for is done. */
public interface OfflineStateCallback {
    void onPaused();

    void onResumed();
}
