package tasks;

/**
 * Stand-in for the Play services Tasks API's direct executor under its renamed name: runs each
 * listener at once on the thread that completes the task.
 */
public enum DirectExecutors implements CallbackExecutor {
    INSTANCE;

    @Override
    public void execute(Runnable command) {
        command.run();
    }
}
