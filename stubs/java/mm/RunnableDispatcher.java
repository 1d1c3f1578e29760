// Stand-in for an SDK internal under its release-build name (a callback type that the merged MultiCallbackAdapter implements or calls): called members only. (the push SDK's main-thread dispatcher role)
package mm;

public interface RunnableDispatcher {
    PendingOutcome postToMainThread(Runnable runnable);
}
