package tasks;

import java.util.concurrent.Executor;

/** Stand-in for the Executor type that the Play services Tasks API takes its listeners on, under its renamed name. */
public interface CallbackExecutor extends Executor {
}
