package app.sntp;

import com.bitmovin.media3.exoplayer.upstream.Loader;
import com.bitmovin.media3.exoplayer.util.SntpClient;

import java.io.IOException;

/**
 * Loads the SNTP time offset at most once per process; later loads return at once when a value is
 * already cached.
 */
public final class SntpTimeLoadable implements Loader.Loadable {
    @Override
    public void load() throws IOException {
        // The outer lock lets only one query run at a time; the inner lock guards the cached value.
        synchronized (SntpClient.loaderLock) {
            synchronized (SntpClient.valueLock) {
                // Checked under both locks, so a second caller waiting on the outer lock sees the
                // first caller's result and skips the network query.
                if (SntpClient.isInitialized) {
                    return;
                }
            }
            // The query runs outside the inner lock, so readers of the cached value are not
            // blocked while the network call is in flight.
            long queryTime = SntpClient.loadNtpTimeOffsetMs();
            synchronized (SntpClient.valueLock) {
                // The value is stored before the flag is set, so anyone who sees the flag set also
                // sees the stored value.
                SntpClient.elapsedRealtimeOffsetMs = queryTime;
                SntpClient.isInitialized = true;
            }
        }
    }

    @Override
    public void cancelLoad() {
    }
}
