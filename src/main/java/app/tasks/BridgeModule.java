/*
 * Holds process-wide state for a React Native bridge: two thread pools, a SparseArray, the
 * application context and one client object kept in the static field b_2.b. The constructor builds
 * that client once from a g0_2 configuration, reuses it afterwards, installs a newly wrapped
 * handler on its container each time, stores the context statically and registers a
 * NotificationHandler for activity events.
 */
package app.tasks;

import android.util.SparseArray;

import com.facebook.react.bridge.ReactApplicationContext;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import oo.b0_2;
import oo.g0_2;
import oo.h0_2;

public final class BridgeModule {

    /**
     * Points at the instance in b_2.b, so every BridgeModule shares one client.
     */
    public final h0_2 imagePipeline;
    public static boolean initialized = false;

    public static final SparseArray callbacks = new SparseArray();
    public static final ThreadPoolExecutor primaryExecutor;
    public static final ThreadPoolExecutor secondaryExecutor;

    static {
        // Both executors take their work from one shared queue.
        LinkedBlockingQueue<Runnable> queue = new LinkedBlockingQueue<>();
        // With an unbounded queue the pools never grow past their core sizes, so these run at most
        // 5 and 2 threads; the 10 maximum and 5-second idle timeout have no effect.
        primaryExecutor = new ThreadPoolExecutor(5, 10, 5000, TimeUnit.MILLISECONDS, queue);
        new LinkedBlockingQueue<>();
        secondaryExecutor = new ThreadPoolExecutor(2, 10, 5000, TimeUnit.MILLISECONDS, queue);
    }

    public static ReactApplicationContext reactContext;

    public BridgeModule(ReactApplicationContext context) {
        // The shared client is built only once.
        if (com.facebook.imagepipeline.nativecode.b_2.b == null) {
            g0_2 imagePipelineConfig = new g0_2();
            imagePipelineConfig.a(0L, TimeUnit.MILLISECONDS);
            imagePipelineConfig.b(0L, TimeUnit.MILLISECONDS);
            imagePipelineConfig.c(0L, TimeUnit.MILLISECONDS);
            imagePipelineConfig.j = new z8.r_2();
            com.facebook.imagepipeline.nativecode.b_2.b = new h0_2(imagePipelineConfig);
        }
        this.imagePipeline = com.facebook.imagepipeline.nativecode.b_2.b;

        // Give the client's container a fresh handler.
        z8.d_2 handler = new z8.d_2();
        z8.a_2 container = (z8.a_2) this.imagePipeline.y0;
        b0_2 wrapped = new b0_2(handler);
        ((z8.r_2) container).f = wrapped;

        // Each construction overwrites this static field, which the file tasks in TaskRunnable
        // read.
        reactContext = context;
        reactContext.addActivityEventListener(new NotificationHandler());
    }
}
