/*
 * Derives the on-disk locations of one offline content item, all under rootFolder/contentID.
 */
package com.bitmovin.player.core.offline;

import app.text.TextHelpers;

import ci.Intrinsics;

import com.bitmovin.player.offline.OfflineContent;

import java.io.File;

public final class OfflineFilesKt {
    public static final String contentPath(OfflineContent offlineContent) {
        Intrinsics.checkNotNullParameter(offlineContent, "<this>");
        // For example, rootFolder "/sdcard/offline" and contentID "abc" give
        // "/sdcard/offline/abc", so dataFile is "/sdcard/offline/abc/data" and drmFile is
        // "/sdcard/offline/abc/.drm".
        String path = new File(offlineContent.rootFolder, offlineContent.contentID).getPath();
        Intrinsics.checkNotNullExpressionValue(path, "getPath(...)");
        return path;
    }

    public static final File dataFile(OfflineContent offlineContent) {
        Intrinsics.checkNotNullParameter(offlineContent, "<this>");
        return new File(contentPath(offlineContent), "data");
    }

    public static final File drmFile(OfflineContent offlineContent) {
        Intrinsics.checkNotNullParameter(offlineContent, "<this>");
        return new File(contentPath(offlineContent), ".drm");
    }

    public static final File namedDataFile(OfflineContent offlineContent) {
        Intrinsics.checkNotNullParameter(offlineContent, "<this>");
        // The child name is built from contentID and "-data", inside the same content folder.
        return new File(contentPath(offlineContent), TextHelpers.appendStringsTo(new StringBuilder(), offlineContent.contentID, "-data"));
    }
}
