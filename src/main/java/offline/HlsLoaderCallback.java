/*
 * Waits until the downloader has prepared, or failed, by polling two flags that another thread
 * sets. It then walks the helper's periods, track groups and tracks in that order and returns the
 * first format with DRM init data.
 */
package offline;

import com.bitmovin.media3.common.Format;
import com.bitmovin.media3.exoplayer.source.TrackGroupArray;
import com.bitmovin.player.core.offline.OfflineDownloader;
import com.bitmovin.player.core.offline3.OfflineDrmLicenseTask;

import kotlin.jvm.functions.Function1;

/**
 * The HLS branch of an offline DRM licence task: waits until the downloader's helper has prepared
 * the stream (its callback comes on the downloader's thread) and gives the first format that
 * carries DRM init data, or null when preparing failed or no format carries any.
 */
public final class HlsLoaderCallback implements Function1<OfflineDownloader, Format> {
    public final OfflineDrmLicenseTask task;

    public HlsLoaderCallback(OfflineDrmLicenseTask task) {
        this.task = task;
    }

    @Override
    public Format invoke(OfflineDownloader downloader) {
        try {
            // The loop checks every 10 ms. If neither flag is ever set, it only stops on an
            // interrupt.
            while (!downloader.isPrepared && !downloader.hasError) {
                Thread.sleep(10);
            }
        } catch (InterruptedException e) {
            // The interrupt flag is set again so the caller can still see it, and the task gets
            // null as if no format had DRM data.
            Thread.currentThread().interrupt();
            return null;
        }
        // An error wins even when the prepared flag is also set.
        if (downloader.hasError) {
            return null;
        }
        for (int period = 0; period < downloader.downloadHelper.getPeriodCount(); period++) {
            TrackGroupArray groups = downloader.downloadHelper.getTrackGroups(period);
            for (int group = 0; group < groups.length; group++) {
                for (int track = 0; track < groups.get(group).length; track++) {
                    Format format = groups.get(group).getFormat(track);
                    // The first match wins. A protected track in group 0 is chosen before one in
                    // group 1, and period 0 before period 1.
                    if (format.drmInitData != null) {
                        return format;
                    }
                }
            }
        }
        // Reached when no track in any period carries DRM init data.
        return null;
    }
}
