/** Stand-in for the push SDK's job result: what a refresh job tells the job scheduler (done, try again later, give up). */
package work;

public enum RefreshResult {
    SUCCESS,
    RETRY,
    FAILURE
}
