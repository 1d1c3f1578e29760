// Stand-in for the PAL SDK's signal providers of the nonce loader: each fetch runs its supplier on a background thread.
package nonce;

import com.google.android.gms.internal.cast.h1_2;

import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import tasks.TaskImpl;

public final class SignalSource {
    private static final Executor EXECUTOR = Executors.newCachedThreadPool();
    private final Callable<Map<?, ?>> supplier;

    public SignalSource(Callable<Map<?, ?>> supplier) {
        this.supplier = supplier;
    }

    public TaskImpl<Map<?, ?>> fetch() {
        return h1_2.f(supplier, EXECUTOR);
    }
}
