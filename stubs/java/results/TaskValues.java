// Stand-in for the PAL SDK's copy of Guava's Optional under its release-build name: a finished task's result, mapped, or a default.
package results;

import com.google.android.gms.tasks.Task;

import java.util.function.Function;

public final class TaskValues {
    private final Object value;

    private TaskValues(Object value) {
        this.value = value;
    }

    /** The task's result when it finished successfully, else absent. */
    public static TaskValues from(Task<?> task) {
        return new TaskValues(task != null && task.isComplete() && task.isSuccessful() ? task.getResult() : null);
    }

    public TaskValues a(Function<Object, Object> function) {
        return new TaskValues(value == null ? null : function.apply(value));
    }

    public Object c(Object defaultValue) {
        return value == null ? defaultValue : value;
    }
}
