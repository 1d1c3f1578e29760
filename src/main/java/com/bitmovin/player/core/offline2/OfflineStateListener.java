/*
 * Maps the download controller's pause and resume callbacks to owner events. It uses the owner's
 * suspended flag so the listener hears onPaused only on a change from running and onResumed only
 * on a change from paused.
 */
package com.bitmovin.player.core.offline2;

import com.bitmovin.player.core.download.OfflineStateCallback;

public final class OfflineStateListener implements OfflineStateCallback {
    public final AbstractOfflineDownload owner;

    public OfflineStateListener(AbstractOfflineDownload abstractOfflineDownload) {
        this.owner = abstractOfflineDownload;
    }

    @Override
    public final void onPaused() {
        AbstractOfflineDownload owner = this.owner;
        // Unlike the other callback classes, this one takes no lock and does not check released;
        // release removes it from the controller's state callbacks instead.
        if (owner.suspended) {
            return;
        }
        owner.suspended = true;
        OfflineEventListener listener = owner.listener;
        if (listener != null) {
            listener.onPaused();
        }
    }

    @Override
    public final void onResumed() {
        AbstractOfflineDownload owner = this.owner;
        if (owner.suspended) {
            owner.suspended = false;
            OfflineEventListener listener = owner.listener;
            if (listener != null) {
                listener.onResumed();
            }
        }
    }
}
