/*
 * Acts as the initializer for two lazy properties of OfflineDownloader, chosen by kind. Kind 0
 * reads the downloader's handler-thread lazy, so asking for the context first also creates and
 * starts the thread.
 */
package app.download;

import android.os.Handler;
import android.os.HandlerThread;

import com.bitmovin.player.core.offline.OfflineDownloader;

import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.JobKt;
import kotlinx.coroutines.android.HandlerDispatcherKt;

/**
 * The lazily made parts of an OfflineDownloader: kind 1 its handler thread, started; kind 0 the
 * coroutine context that runs on that thread (a dispatcher over its looper and the job that close()
 * cancels), so that the download helper built in it calls back on that thread.
 */
public final class LazyInitializer implements Function0<Object> {
    public final OfflineDownloader downloader;
    public final int kind;

    public LazyInitializer(OfflineDownloader downloader, int kind) {
        this.downloader = downloader;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        // Any kind other than 1 builds the context.
        if (kind == 1) {
            HandlerThread thread = new HandlerThread("OfflineDownloader");
            // Started before it is returned, because getLooper gives null for a thread that was
            // never started.
            thread.start();
            return thread;
        }
        HandlerThread thread = (HandlerThread) downloader.handlerThread$delegate.getValue();
        // A fresh Job with no parent, so cancelling it stops only this downloader's coroutines.
        return HandlerDispatcherKt.from(new Handler(thread.getLooper())).plus(JobKt.Job(null));
    }
}
