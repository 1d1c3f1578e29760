/*
 * Task completion listener whose behaviour is picked by the kind fixed in the constructor, with
 * target cast to a different type for each kind. Kinds 0 to 3 update an object once a task ends: a
 * timestamp, a companion image, a provider loader, or the configuration-driven setup of
 * instrumentation and signal collection. Any other kind bridges the Task into a coroutine
 * continuation, either resuming it with the result or the failure, or cancelling it. If kind and
 * target type do not match, the cast throws ClassCastException.
 */
package app.ads.util;

import android.content.Context;
import android.graphics.Bitmap;

import com.google.ads.interactivemedia.v3.impl.b_2;
import com.google.ads.interactivemedia.v3.impl.d0_2;
import com.google.ads.interactivemedia.v3.impl.k_2;
import com.google.ads.interactivemedia.v3.impl.r_2;
import com.google.ads.interactivemedia.v3.impl.data.zzbg;
import com.google.ads.interactivemedia.v3.impl.data.zzbn;
import com.google.ads.interactivemedia.v3.impl.zzan;
import com.google.ads.interactivemedia.v3.internal.zzdv;
import com.google.ads.interactivemedia.v3.internal.zzeg;
import com.google.ads.interactivemedia.v3.internal.zzej;
import com.google.ads.interactivemedia.v3.internal.zzel;
import com.google.ads.interactivemedia.v3.internal.zzem;
import com.google.ads.interactivemedia.v3.internal.zzet;
import com.google.ads.interactivemedia.v3.internal.zzeu;
import com.google.ads.interactivemedia.v3.internal.zzex;
import com.google.ads.interactivemedia.v3.internal.zzey;
import com.google.ads.interactivemedia.v3.internal.zzfa;
import com.google.android.gms.internal.cast.h1_2;
import com.google.android.gms.internal.cast.p1_2;
import com.google.android.gms.internal.measurement.x4_2;

import kotlinx.coroutines.CancellableContinuation;
import loaders.ProviderLoader;
import providers.DefaultProvider;
import app.maps.bridge.MultiCallbackAdapter;
import tasks.CompletionListener;
import tasks.ListenableTask;
import com.google.android.gms.tasks.Task;
import tasks.TaskCompletionSource;

import java.util.List;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;

public final class CompletionCallback implements CompletionListener {
    public final int kind;
    public final Object target;

    public CompletionCallback(Object target, int addressKind) {
        this.kind = addressKind;
        this.target = target;
    }

    @Override
    public final void onComplete(Task task) {
        switch (kind) {
            // Records the wall-clock completion time whether the task succeeded or failed, since
            // the task itself is never inspected.
            case 0:
                ((NonceRequestTracker) target).lastCompletionTimeMs = System.currentTimeMillis();
                break;
            case 1:
                // On failure the exception is logged and the image is left untouched; on success
                // the result is cast to Bitmap and shown.
                boolean isSuccessful = task.isSuccessful();
                boolean isFailure = !isSuccessful;
                if (isFailure) {
                    zzej.b("Image companion error", task.getException());
                } else {
                    ((zzan) target).setImageBitmap((Bitmap) task.getResult());
                }
                break;
            case 2: {
                k_2 owner = (k_2) target;
                // Reads the results of two other tasks held by the owner, not the task passed in,
                // so both must already have completed with results before this kind runs.
                boolean enableGks = ((zzbn) owner.o.task.getResult()).enableGks;
                zzbg gksSettings = (zzbg) owner.n.task.getResult();
                r_2 provider;
                // With enableGks true the provider is an x4_2 built from the owner's context and
                // the settings; otherwise it is DefaultProvider(14, null), and either one goes
                // into the new ProviderLoader stored in owner.p.
                if (enableGks) {
                    Context context = owner.g;
                    provider = new x4_2(context, gksSettings);
                } else {
                    provider = new DefaultProvider(14, null);
                }
                owner.p = new ProviderLoader(owner, owner.l, provider);
                break;
            }
            case 3: {
                d0_2 manager = (d0_2) target;
                zzbn config = (zzbn) task.getResult();
                boolean enableInstrumentation = config.enableInstrumentation;
                zzeg instrumentation = manager.p;
                ConcurrentLinkedQueue pending = instrumentation.a;
                // Queued events are forwarded when instrumentation is on and dropped otherwise
                if (enableInstrumentation) {
                    // c records the outcome, 2 after forwarding and 3 after clearing; the poll
                    // loop keeps taking events in queue order until poll returns null.
                    instrumentation.c = 2;
                    for (b_2 event = (b_2) pending.poll(); event != null; event = (b_2) pending.poll()) {
                        ((k_2) instrumentation.b).a(event);
                    }
                } else {
                    instrumentation.c = 3;
                    pending.clear();
                }
                Integer espAdapterTimeoutMs = config.espAdapterTimeoutMs;
                // ESP collection starts only when both the timeout and the adapter list are
                // present; if either is null the whole step is skipped.
                if (espAdapterTimeoutMs != null) {
                    List<String> espAdapters = config.espAdapters;
                    if (espAdapters != null) {
                        zzfa espSignals = manager.m;
                        espSignals.a(espAdapters, espAdapterTimeoutMs);
                        ListenableTask adaptersTask = espSignals.b.task;
                        zzex firstStep = new zzex(espSignals);
                        ExecutorService executor = espSignals.e;
                        // The four continuations run in sequence on the signals' own executor,
                        // each starting once the previous task has finished.
                        adaptersTask.continueWith(executor, firstStep)
                                .continueWithTask(executor, new zzet(espSignals))
                                .continueWith(executor, new zzeu())
                                .continueWith(executor, new zzey(espSignals));
                        ListenableTask resultTask = espSignals.c.task;
                    }
                }
                Integer platformSignalCollectorTimeoutMs = config.platformSignalCollectorTimeoutMs;
                zzem zzem = manager.l;
                TaskCompletionSource e = zzem.e;
                MultiCallbackAdapter c = zzem.c;
                // Platform signals are collected only with both an adapter and a timeout; a
                // success result from the task returned by h1_2.t completes e, and failures go to
                // zzel.
                if (c != null && platformSignalCollectorTimeoutMs != null) {
                    ListenableTask timed = h1_2.t(c.collectSignals(zzem.a, zzem.b),
                            platformSignalCollectorTimeoutMs.intValue(), TimeUnit.MILLISECONDS);
                    timed.addOnSuccessListener(result -> e.setResult(result));
                    timed.addOnFailureListener(new zzel(zzem));
                } else {
                    // Without an adapter or a timeout, e is completed with null at once, so its
                    // task still finishes.
                    e.setResult(null);
                }
                // zzdv is built only after instrumentation's state has been set above, and then
                // the config is passed on to manager.b.
                manager.r = new zzdv(manager.a, config, instrumentation);
                manager.b.d(config);
                break;
            }
            default: {
                // A non-null exception takes priority and resumes the continuation with p1_2.l(m);
                // only when there is none is cancellation checked, which cancels with a null
                // cause, and otherwise the result goes to resumeWith.
                Exception m = task.getException();
                if (m == null) {
                    boolean canceled = task.isCanceled();
                    CancellableContinuation continuation = (CancellableContinuation) target;
                    if (canceled) {
                        continuation.cancel(null);
                    } else {
                        continuation.resumeWith(task.getResult());
                    }
                } else {
                    ((CancellableContinuation) target).resumeWith(p1_2.l(m));
                }
                break;
            }
        }
    }
}
