/*
 * Runs one of seven jobs on the calling thread, chosen by the integer fixed at construction, with
 * the window object cast to the type that job needs. Kind 0 trims a DiskCache and may rebuild its
 * journal. Kind 1 chains three steps on a zzfa's executor and returns a List. The other kinds
 * resolve a Uri, build an m_2 from a LoaderConfig, fetch a Fetchable, wrap an AppRuntime payload
 * or hand a Class to UAirship. A window whose type does not match the kind makes call throw
 * ClassCastException.
 */
package app.loader2;

import android.content.Context;
import android.net.Uri;

import com.google.ads.interactivemedia.pal.NonceLoaderException;
import com.google.ads.interactivemedia.v3.internal.zzes;
import com.google.ads.interactivemedia.v3.internal.zzet;
import com.google.ads.interactivemedia.v3.internal.zzeu;
import com.google.ads.interactivemedia.v3.internal.zzev;
import com.google.ads.interactivemedia.v3.internal.zzfa;
import com.google.android.gms.internal.ads.l_2;
import com.google.android.gms.internal.ads.m_2;
import com.google.android.gms.internal.cast.h1_2;
import com.google.android.gms.internal.measurement.n6_2;
import com.urbanairship.UAirship;

import fetching.Fetchable;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;

import config.LoaderConfig;
import config.PlayerComponent;

import uri.UriResolver;
import uri.UriResolverHolder;

import app.analytics.AppRuntime;

import tasks.NotificationHandler;
import tasks.TaskImpl;

public final class LoaderTask implements Callable {
    public final int preRequestSignals;
    public final Object window;

    public LoaderTask(Object process, int i) {
        this.window = process;
        this.preRequestSignals = i;
    }

    @Override
    public final Object call() throws NonceLoaderException, IOException {
        Object append;
        List list;
        switch (this.preRequestSignals) {
            case 0: {
                // Locking the DiskCache orders this work with any other code that synchronizes on
                // the same cache. A null journalWriter skips all work, and the case returns null
                // either way.
                synchronized (this.window) {
                    Object obj = this.window;
                    if (((DiskCache) obj).journalWriter != null) {
                        ((DiskCache) obj).trimToSize();
                        Object obj2 = this.window;
                        // The redundant-operation counter is reset to zero only right after a
                        // rebuild, never after a plain trim.
                        if (((DiskCache) obj2).journalRebuildRequired()) {
                            ((DiskCache) this.window).rebuildJournal();
                            ((DiskCache) this.window).redundantOpCount = 0;
                        }
                    }
                    append = null;
                }
                return append;
            }
            case 1: {
                zzfa zzfa = (zzfa) this.window;
                ExecutorService executorService = zzfa.e;
                try {
                    // The three steps run in order on zzfa's executor, and zzes and zzet each
                    // receive the zzfa. The resulting task is used only when g is set.
                    TaskImpl task = zzfa.c.a.continueWith(executorService, new zzes(zzfa)).continueWithTask(executorService, new zzet(zzfa)).continueWith(executorService, new zzeu());
                    Integer timeoutMillis = zzfa.g;
                    TaskImpl timedTask;
                    // With no g value, the chained task is left unused: h1_2.i gets a fresh empty
                    // list instead, and no zzev listener is added.
                    if (timeoutMillis == null) {
                        timedTask = h1_2.i(new ArrayList<>());
                    } else {
                        timedTask = h1_2.t(task, timeoutMillis.intValue(), TimeUnit.MILLISECONDS);
                        zzev listener = new zzev(zzfa);
                        timedTask.addListener(NotificationHandler.executor, listener);
                    }
                    list = (List) h1_2.b(timedTask);
                } catch (InterruptedException | ExecutionException unused) {
                    list = new ArrayList();
                }
                append = list;
                return append;

            }
            case 2: {
                UriResolver resolver = UriResolverHolder.defaultResolver;
                UriResolverHolder holder = PlayerComponent.instance.resolverHolder;
                return UriResolverHolder.resolve((Uri) this.window);
            }
            case 3: {
                LoaderConfig loaderConfig = (LoaderConfig) this.window;
                // Builds an m_2 around an l_2 made from the config's context and its settings id,
                // after l_2.m is called on the same context.
                String id = loaderConfig.settings.id;
                Context context = loaderConfig.context;
                l_2.m(context, false);
                l_2 client = new l_2(context, id, false);
                return new m_2(client);
            }
            case 4: {
                Fetchable appLoader2 = (Fetchable) this.window;
                // The Fetchable's result is returned as is.
                return appLoader2.fetch();
            }
            case 5: {
                AppRuntime appRuntime = (AppRuntime) this.window;
                return new n6_2(appRuntime.payload);
            }
            default: {
                // Any kind outside 0 to 5, negatives included, lands here and needs a Class as its
                // window.
                return UAirship.j().i((Class) this.window);
            }
        }
    }
}
