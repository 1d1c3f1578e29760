package vd;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

/**
 * Stand-in for the IMA SDK's task of its host page load under its release-build name (no registry
 * serves the SDK): c adds a completion listener with the executor to run it on. The stand-in
 * loads no host page, so the task never completes and its listeners are only kept.
 */
public final class r_2 {
    public final List<Object> listeners = new ArrayList<>();

    public void c(Executor executor, Object listener) {
        listeners.add(listener);
    }
}
