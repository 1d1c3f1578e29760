/*
 * Reacts to a finished asynchronous task in one of two ways, picked once by the kind fixed at
 * construction.
 */
package app.notification.tasks;

import app.notifee.core.Logger;

public final class AlarmResultCallback implements async.CompletionListener {
    // Selects which callback body runs.
    public final int kind;

    public AlarmResultCallback(int i) {
        this.kind = i;
    }

    @Override
    public final void onComplete(async.PendingTask pendingTask) {
        switch (this.kind) {
            // Kind 0 only logs a failed notification display together with its exception; success
            // needs no follow-up.
            case 0:
                if (!pendingTask.isSuccessful()) {
                    Logger.e("NotifeeAlarmManager", "Failed to display notification", pendingTask.getException());
                    return;
                }
                return;
            default:
                sdk.dalnolio.io.g9.k_2.c(pendingTask);
                return;
        }
    }
}
