/*
 * Converts media3 download state numbers into the player's offline option states and builds
 * OfflineOptions that hold a single video entry. resolveOfflineState keeps a Failed entry Failed
 * when the new download state is 0, and otherwise defers to mapDownloadState.
 */
package com.bitmovin.player.core.offline2;

import an.s_2;

import com.bitmovin.media3.common.StreamKey;
import com.bitmovin.player.api.offline.options.OfflineOptionEntryState;
import com.bitmovin.player.core.offlineoptions.OfflineOptions;
import com.bitmovin.player.core.offlineoptions.PlaceholderOptionEntry;
import com.bitmovin.player.core.offlineoptions.VideoOptionEntry;

import java.util.UUID;

public final class OfflineStateMapper {
    /**
     * Maps 0 and 7 to Suspended, 1 to NotDownloaded, 2 to Downloading, 3 to Downloaded, 4 to Failed
     * and 5 to Deleting; any other value gives NotDownloaded.
     */
    public static final OfflineOptionEntryState mapDownloadState(int downloadState) {
        if (downloadState != 0) {
            if (downloadState != 1) {
                if (downloadState != 2) {
                    if (downloadState != 3) {
                        if (downloadState != 4) {
                            if (downloadState != 5) {
                                if (downloadState != 7) {
                                    return OfflineOptionEntryState.NotDownloaded;
                                }
                            } else {
                                return OfflineOptionEntryState.Deleting;
                            }
                        } else {
                            return OfflineOptionEntryState.Failed;
                        }
                    } else {
                        return OfflineOptionEntryState.Downloaded;
                    }
                } else {
                    return OfflineOptionEntryState.Downloading;
                }
            } else {
                return OfflineOptionEntryState.NotDownloaded;
            }
        }
        return OfflineOptionEntryState.Suspended;
    }

    public static final OfflineOptionEntryState resolveOfflineState(OfflineOptionEntryState oldState, int downloadState) {
        ci.c.r(oldState, "oldState");
        OfflineOptionEntryState offlineOptionEntryState = OfflineOptionEntryState.Failed;
        // Example: Failed with state 0 stays Failed, Downloaded with state 0 becomes Suspended,
        // and Failed with state 2 becomes Downloading.
        return (oldState == offlineOptionEntryState && downloadState == 0) ? offlineOptionEntryState : mapDownloadState(downloadState);
    }

    public static final OfflineOptions createOfflineEntry(OfflineOptionEntryState offlineOptionEntryState, PlaceholderOptionEntry placeholderOptionEntry) {
        ci.c.r(offlineOptionEntryState, "offlineOptionEntryState");
        // Each call makes a fresh random UUID string for the id, so ids differ between calls. The
        // other arguments are fixed: -1, null and StreamKey(0, 0, 0), with the given state.
        VideoOptionEntry videoOptionEntry = new VideoOptionEntry(UUID.randomUUID().toString(), -1, null, new StreamKey(0, 0, 0), offlineOptionEntryState);
        java.util.List emptyList = s_2.f;
        // The video entry is wrapped in a one-element list, the next two arguments are both s_2.f,
        // and the placeholder entry is passed on as given.
        return new OfflineOptions(ci.c.I(videoOptionEntry), emptyList, emptyList, placeholderOptionEntry);
    }
}
