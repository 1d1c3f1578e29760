// Stand-in for an SDK internal under its release-build name (a callback type that the merged MultiCallbackAdapter implements or calls): called members only. (the push SDK's pending result): done once completed.
package mm;

public class PendingOutcome {
    private volatile boolean done;

    public void complete() {
        done = true;
    }

    public boolean isDone() {
        return done;
    }
}
