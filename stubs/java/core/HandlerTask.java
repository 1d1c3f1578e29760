/**
 * Stand-in for react-native-gesture-handler's small UI-thread lambdas (one class picking its job by
 * kind): kind 0 runs when a config changes `enabled` on a handler that has a view, kind 1 when the
 * registry detaches a handler that has a view; both cancel the handler so that the orchestrator
 * lets go of it.
 */
package core;

public final class HandlerTask implements Runnable {
    public final int kind;
    public final ViewState handler;

    public HandlerTask(int kind, ViewState handler) {
        this.kind = kind;
        this.handler = handler;
    }

    @Override
    public void run() {
        handler.cancel();
    }
}
