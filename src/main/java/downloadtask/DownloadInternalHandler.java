/*
 * Decides, on every message that reaches the manager's internal thread, whether downloads should
 * be paused. They are paused when the app asked for it or when the condition checker is not ready.
 * The app's own request is kept apart from the effective state, so downloads resume once the
 * checker is ready only if no pause was asked for.
 */
package downloadtask;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;

import com.bitmovin.media3.exoplayer.offline.DownloadManager;
import com.bitmovin.media3.exoplayer.offline.DownloaderFactory;
import com.bitmovin.media3.exoplayer.offline.WritableDownloadIndex;
import com.bitmovin.player.core.download2.ConditionChecker;

/**
 * The download manager's internal handler that runs downloads only while the condition (the
 * licence check of offline downloads) is ready; the manager's own pause request holds as well.
 */
public final class DownloadInternalHandler extends DownloadManager.InternalHandler {
    /**
     * A message with this id is read as a pause request, where a non-zero arg1 means pause.
     */
    private static final int MSG_SET_DOWNLOADS_PAUSED = 2;
    private final ConditionChecker conditionChecker;
    private boolean requestedPaused;

    public DownloadInternalHandler(HandlerThread thread, WritableDownloadIndex downloadIndex, DownloaderFactory downloaderFactory, Handler mainHandler, int maxParallelDownloads, int minRetryCount, boolean downloadsPaused, ConditionChecker conditionChecker) {
        super(thread, downloadIndex, downloaderFactory, mainHandler, maxParallelDownloads, minRetryCount, downloadsPaused);
        this.conditionChecker = conditionChecker;
        this.requestedPaused = downloadsPaused;
    }

    @Override
    public void handleMessage(Message message) {
        if (message.what == MSG_SET_DOWNLOADS_PAUSED) {
            requestedPaused = message.arg1 != 0;
        }
        // This is evaluated again on every message, so a change in the checker takes effect at the
        // next message of any kind.
        boolean paused = requestedPaused || !conditionChecker.isReady();
        if (message.what == MSG_SET_DOWNLOADS_PAUSED) {
            // The request is rewritten to the effective flag before the superclass handles it. For
            // example, a resume (arg1 0) while the checker is not ready goes on as 1.
            message.arg1 = paused ? 1 : 0;
        } else if (paused != downloadsPaused) {
            setDownloadsPaused(paused);
        }
        super.handleMessage(message);
    }
}
