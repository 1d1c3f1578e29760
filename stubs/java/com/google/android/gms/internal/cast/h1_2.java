package com.google.android.gms.internal.cast;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.Collection;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

import tasks.TaskImpl;

/**
 * Stand-in for the Play services Tasks statics under this renamed helper (only its Tasks role):
 * hands on to com.google.android.gms.tasks.Tasks.
 */
public final class h1_2 {
    private h1_2() {
    }

    /** Tasks.await. */
    public static <T> T b(Task<T> task) throws ExecutionException, InterruptedException {
        return Tasks.await(task);
    }

    /** Tasks.call(executor, callable). */
    public static <T> TaskImpl<T> f(Callable<T> callable, Executor executor) {
        return new TaskImpl<>(Tasks.call(executor, callable));
    }

    /** Tasks.forException. */
    public static <T> TaskImpl<T> h(Exception e) {
        return new TaskImpl<>(Tasks.<T>forException(e));
    }

    /** Tasks.forResult. */
    public static <T> TaskImpl<T> i(T result) {
        return new TaskImpl<>(Tasks.forResult(result));
    }

    /** Tasks.whenAll(collection). */
    public static TaskImpl<Void> q(Collection<? extends Task<?>> tasks) {
        return new TaskImpl<>(Tasks.whenAll(tasks));
    }

    /** Tasks.whenAll(tasks...). */
    public static TaskImpl<Void> s(Task<?>... tasks) {
        return new TaskImpl<>(Tasks.whenAll(tasks));
    }

    /** Tasks.withTimeout. */
    public static <T> TaskImpl<T> t(Task<T> task, long timeout, TimeUnit unit) {
        return new TaskImpl<>(Tasks.withTimeout(task, timeout, unit));
    }
}
