// Stand-in for an SDK executor type under its release-build name.
package executors;

import java.util.concurrent.Executor;

public interface TaskExecutor extends Executor {
}
