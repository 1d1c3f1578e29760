package jobs;

import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.JobKt;

/** Stand-in for kotlinx.coroutines' Job() factory function under its renamed name: hands on to JobKt.Job. */
public final class JobFactory {

    private JobFactory() {
    }

    /** A new active job without a parent. */
    public static CompletableJob create() {
        return JobKt.Job(null);
    }
}
