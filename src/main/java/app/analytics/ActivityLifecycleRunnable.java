/*
 * Runs an activity pause (mode 0) or resume (any other mode) on the tracker's worker, keyed by an
 * elapsed-realtime timestamp. A pause logs the time and posts a DelayedCallback through the
 * tracker's handler to run 2000 ms later. It keeps that callback in pauseRunner.pending, so a
 * resume can cancel it. A resume may restart the session timer, removes any pending pause callback
 * and clears the background flag and shouldRecord. If the controller is enabled, it then passes
 * the current wall-clock time to the tracker's timer.
 */
package app.analytics;

import com.google.android.gms.internal.pal.pa_2;

import app.session.SessionTimer;
import app.task.DelayedRunner;

public final class ActivityLifecycleRunnable implements Runnable {
    public final int mode;
    public final long time;
    public final ActivityTracker owner;

    public ActivityLifecycleRunnable(ActivityTracker tracker, long time, int mode) {
        this.mode = mode;
        this.time = time;
        this.owner = tracker;

    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                ActivityTracker pausedTracker = this.owner;
                long elapsedRealTimeStamp = this.time;
                // Both assertions must pass before any state is touched, because the pause runner,
                // session timer and handler are shared with other tasks on the worker.
                pausedTracker.assertOnWorker();
                pausedTracker.assertActive();
                pausedTracker.getLogger().lifecycleLog.log(elapsedRealTimeStamp, "Activity paused, time");
                DelayedRunner pauseRunner = pausedTracker.pauseRunner;

                ((ActivityTracker) pauseRunner.tracker).clock().getClass();
                // The callback gets both clocks: wall-clock time from here and the
                // elapsed-realtime stamp this task was built with.
                long currentTime = System.currentTimeMillis();

                DelayedCallback callback = new DelayedCallback(pauseRunner, currentTime, elapsedRealTimeStamp);
                // Storing the callback is what lets the resume branch find it and remove it; a
                // later pause replaces the stored reference.
                pauseRunner.pending = callback;
                ((ActivityTracker) pauseRunner.tracker).handler.postDelayed(callback, 2000L);
                // When enabledByDefault is set, the session timer's scheduler is reset at pause as
                // well, not only at resume.
                if (pausedTracker.settings().enabledByDefault()) {
                    ((Scheduler2) pausedTracker.sessionTimer.scheduler).reset();
                }
                return;

            default:
                ActivityTracker resumedTracker = this.owner;
                long elapsedRealTimeStamp2 = this.time;
                resumedTracker.assertOnWorker();
                resumedTracker.assertActive();
                resumedTracker.getLogger().lifecycleLog.log(elapsedRealTimeStamp2, "Activity resumed, time");
                // The flag only picks what else may trigger a restart: shouldRecord when it is on,
                // the stored background flag when it is off; enabledByDefault triggers it either
                // way.
                if (resumedTracker.settings().isFlagEnabled(null, ConfigKeys.resumeSessionFlag)) {
                    SessionTimer session = resumedTracker.sessionTimer;
                    if (resumedTracker.settings().enabledByDefault() || resumedTracker.shouldRecord) {
                        ((ActivityTracker) session.tracker).assertOnWorker();
                        ((Scheduler2) session.scheduler).reset();
                        // Start and last time are set to the same resume stamp, so the restarted
                        // session has no length yet; for a resume at 5000, both become 5000.
                        session.startTime = elapsedRealTimeStamp2;
                        session.lastTime = elapsedRealTimeStamp2;
                    }
                } else {
                    SessionTimer session2 = resumedTracker.sessionTimer;
                    if (resumedTracker.settings().enabledByDefault() || resumedTracker.storage().backgroundFlag.getFlag()) {
                        ((ActivityTracker) session2.tracker).assertOnWorker();
                        ((Scheduler2) session2.scheduler).reset();
                        session2.startTime = elapsedRealTimeStamp2;
                        session2.lastTime = elapsedRealTimeStamp2;
                    }
                }
                DelayedRunner resumeRunner = resumedTracker.pauseRunner;
                ((ActivityTracker) resumeRunner.tracker).assertOnWorker();
                // A resume within 2000 ms of a pause finds the callback still pending and removes
                // it, so the pause work never runs; a null reference means nothing was posted.
                DelayedCallback runnable = (DelayedCallback) resumeRunner.pending;
                if (runnable != null) {
                    ((ActivityTracker) resumeRunner.tracker).handler.removeCallbacks(runnable);
                }

                ((ActivityTracker) resumeRunner.tracker).storage().backgroundFlag.setFlag(false);
                ActivityTracker runnerTracker = (ActivityTracker) resumeRunner.tracker;
                runnerTracker.assertOnWorker();
                // Clearing shouldRecord and the background flag here means the next resume
                // restarts the session only if enabledByDefault holds or something sets one of
                // them again.
                runnerTracker.shouldRecord = false;


                pa_2 palTimer = resumedTracker.timer;
                ((ActivityTracker) palTimer.s).assertOnWorker();
                // The timer gets the current time (with false) only when the controller reports
                // enabled; otherwise the resume ends after the cancel and flag reset.
                if (((AppController) ((ActivityTracker) palTimer.s).controller).isEnabled()) {
                    ((ActivityTracker) palTimer.s).clock().getClass();
                    palTimer.p(System.currentTimeMillis(), false);
                }



                return;
        }
    }
}
