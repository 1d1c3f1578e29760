/** Stand-in for kotlinx.coroutines' Job() factory function under a second renamed name: a thin alias of jobs.JobFactory. */
package app.jobs;

import kotlinx.coroutines.CompletableJob;

public final class JobFactory {
    private JobFactory() {
    }

    public static CompletableJob create() {
        return jobs.JobFactory.create();
    }
}
