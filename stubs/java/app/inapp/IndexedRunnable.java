// Stand-in for the push SDK's merged runnable under its release-build name, in the role MultiCallbackAdapter posts (kind 8): runs the runnable, then completes the outcome.
package app.inapp;

import mm.PendingOutcome;

public final class IndexedRunnable implements Runnable {
    private final PendingOutcome outcome;
    private final Runnable runnable;

    public IndexedRunnable(Object owner, PendingOutcome outcome, Runnable runnable, int kind) {
        this.outcome = outcome;
        this.runnable = runnable;
    }

    @Override
    public void run() {
        runnable.run();
        outcome.complete();
    }
}
