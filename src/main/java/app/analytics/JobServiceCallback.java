/*
 * Declares the three callbacks a job service host uses for job parameters, job state and intents.
 */
package app.analytics;

import android.app.job.JobParameters;
import android.content.Intent;

public interface JobServiceCallback {

    void handleJobParameters(JobParameters params);

    boolean isJobRunning(int n);

    void handleIntent(Intent intent);
}
