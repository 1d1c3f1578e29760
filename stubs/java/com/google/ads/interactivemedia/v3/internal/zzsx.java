package com.google.ads.interactivemedia.v3.internal;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;

/**
 * Stand-in for the IMA SDK's executor of an ads loader under its release-build name (no registry
 * serves the SDK): hands tasks on to the executor service the loader was made with.
 */
public final class zzsx implements Executor {
    private final ExecutorService executor;

    public zzsx(ExecutorService executor) {
        this.executor = executor;
    }

    @Override
    public void execute(Runnable task) {
        executor.execute(task);
    }
}
