/*
 * Updates a download's entries in the saved track-state file of an offline content. It reads the
 * saved entries with OfflineSources.HANDLERS, changes the list, and hands the whole array back to
 * the file. Task type 0 merges in entries built from the download's request keys; any other type
 * removes entries for those keys. An IOException is printed and not rethrown.
 */
package offline;

import an.p_2;

import com.bitmovin.media3.exoplayer.offline.Download;
import com.bitmovin.player.core.offline.OfflineFilesKt;
import com.bitmovin.player.core.offline.OfflineSources;
import com.bitmovin.player.core.offline3.DownloadRequestMapper;
import com.bitmovin.player.core.q1.e_2;
import com.bitmovin.player.core.q1.h_2;
import com.bitmovin.player.core.q1.i_2;
import com.bitmovin.player.offline.OfflineContent;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

public final class OfflineDownloadTask implements Runnable {

    /**
     * 0 selects the store path; every other value falls through to the removal code after the
     * switch.
     */
    public final int taskType;
    public final OfflineContent offlineContent;
    public final DownloadRequestMapper manager;
    public final Download download;

    public OfflineDownloadTask(OfflineContent offlineContent, DownloadRequestMapper manager, Download download, int taskType) {
        this.taskType = taskType;
        this.offlineContent = offlineContent;
        this.manager = manager;
        this.download = download;
    }

    @Override
    public final void run() {
        int taskType = this.taskType;
        Download download = this.download;
        DownloadRequestMapper downloadRequestMapper = this.manager;
        OfflineContent offlineContent = this.offlineContent;
        // Case 0 stores the download's entries in the saved state; other cases remove them
        switch (taskType) {
            case 0: {
                DownloadRequestMapper.Companion companion = DownloadRequestMapper.Companion;
                ci.c.r(offlineContent, "$offlineContent");
                ci.c.r(downloadRequestMapper, "this$0");
                ci.c.r(download, "$download");
                i_2 trackStateFile = new i_2(OfflineFilesKt.namedDataFile(offlineContent));
                // The download is mapped to request keys, and each key becomes one new entry.
                List<e_2> list = DownloadRequestMapper.createRequestKeys(download);
                ArrayList newEntries = new ArrayList();
                for (e_2 downloadRequest : list) {
                    // Each new entry takes its value from download.state, the same field used to
                    // refresh old entries below.
                    newEntries.add(new h_2(downloadRequest, download.state));
                }
                // If reading fails, the write below is skipped and the saved file is left for the
                // next run.
                try {
                    e_2.a_2[] requestDeserializerArray = OfflineSources.HANDLERS;
                    h_2[] trackEntryArray = trackStateFile.b(Arrays.copyOf(requestDeserializerArray, requestDeserializerArray.length));
                    List savedEntries = ci.c.J(Arrays.copyOf(trackEntryArray, trackEntryArray.length));
                    ArrayList entries = new ArrayList(savedEntries);
                    // With no requests mapped from the download, the saved entries are kept and
                    // only their state is refreshed.
                    if (newEntries.isEmpty()) {
                        Iterator iterator = entries.iterator();
                        while (iterator.hasNext()) {
                            h_2 trackEntry = (h_2)iterator.next();
                            trackEntry.b = download.state;
                        }
                    } else {
                        // entries first passes through p_2.c0 with a PlayerComponent over
                        // newEntries in mode 1; the new entries are then appended after what
                        // remains.
                        p_2.c0(entries, new PlayerComponent(newEntries, 1));
                        entries.addAll(newEntries);
                    }
                    h_2[] trackEntryArray2 = (h_2[])entries.toArray(new h_2[0]);
                    trackStateFile.a(Arrays.copyOf(trackEntryArray2, trackEntryArray2.length));
                }
                catch (IOException iOException) {
                    iOException.printStackTrace();
                }
                // Returning here keeps the store path from falling through into the removal code.
                return;
            }
            // The empty default lets control leave the switch and run the removal path.
            default: 
        }
        DownloadRequestMapper.Companion companion = DownloadRequestMapper.Companion;
        ci.c.r(offlineContent, "$offlineContent");
        ci.c.r(downloadRequestMapper, "this$0");
        ci.c.r(download, "$download");
        i_2 trackStateFile = new i_2(OfflineFilesKt.namedDataFile(offlineContent));
        List list = DownloadRequestMapper.createRequestKeys(download);
        try {
            e_2.a_2[] requestDeserializerArray = OfflineSources.HANDLERS;
            h_2[] trackEntryArray = trackStateFile.b(Arrays.copyOf(requestDeserializerArray, requestDeserializerArray.length));
            ArrayList entries = ci.c.L(Arrays.copyOf(trackEntryArray, trackEntryArray.length));
            // With no request keys, every saved entry is dropped and an empty array is written.
            if (list.isEmpty()) {
                entries.clear();
            } else {
                // Otherwise the saved entries pass through p_2.c0 with a PlayerComponent over the
                // keys in mode 0, which differs from the store path's mode 1.
                p_2.c0(entries, new PlayerComponent(list, 0));
            }
            h_2[] trackEntryArray2 = (h_2[])entries.toArray(new h_2[0]);
            trackStateFile.a(Arrays.copyOf(trackEntryArray2, trackEntryArray2.length));
        }
        catch (IOException iOException) {
            // As on the store path, the failure is only printed, and run returns normally.
            iOException.printStackTrace();
        }
    }
}
