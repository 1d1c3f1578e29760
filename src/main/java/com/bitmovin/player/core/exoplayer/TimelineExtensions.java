/*
 * Resolves media3 Timeline windows either by index or by source ID, and reads data from them.
 * Source-ID lookups go through findIndexedWindow, which scans windows in index order and stops at
 * the first one whose media item's source ID passes the c.g check against the requested ID.
 * findWindow unwraps that result to a nullable window. getWindowOrThrow turns a miss into an
 * exception, and getHlsManifest reads the manifest of the window getWindowOrThrow returns.
 * getSourceId works the other way: it goes from a period ID to its period, then to its window,
 * then to the source ID of that window's media item.
 */
package com.bitmovin.player.core.exoplayer;

import com.bitmovin.media3.common.MediaItem;
import com.bitmovin.media3.common.Timeline;
import com.bitmovin.media3.exoplayer.hls.HlsManifest;
import com.bitmovin.media3.exoplayer.source.MediaSource;

import java.util.NoSuchElementException;

import ci.c;
import zm.h_2;

public final class TimelineExtensions {
    public static final String getSourceId(Timeline timeline, MediaSource.MediaPeriodId mediaPeriodId) {
        c.r(timeline, "<this>");
        c.r(mediaPeriodId, "mediaPeriodId");

        Timeline.Period period = new Timeline.Period();
        // The fresh Period is filled in place, and its windowIndex selects the window to inspect
        // next.
        Timeline.Period resolvedPeriod = timeline.getPeriodByUid(mediaPeriodId.periodUid, period);
        c.q(resolvedPeriod, "getPeriodByUid(...)");

        // Uses the bounds-checked getWindow, so a window index outside the timeline yields null
        // here rather than a failure.
        Timeline.Window window = getWindow(timeline, resolvedPeriod.windowIndex);

        if (window != null) {
            MediaItem item = window.mediaItem;

            if (item != null) {
                return MediaItemSourceIdKt.getSourceId(item);
            }
        }

        return null;
    }

    public static final Timeline.Window getWindow(Timeline timeline, int windowIndex) {
        c.r(timeline, "<this>");

        Timeline.Window window;
        // With 3 windows, indices 0 to 2 pass; -1 and 3 fail and give null without reaching
        // timeline.getWindow.
        boolean isValidWindowIndex = windowIndex >= 0 && windowIndex < timeline.getWindowCount();

        if (isValidWindowIndex) {
            window = new Timeline.Window();
            timeline.getWindow(windowIndex, window);
        } else {
            window = null;
        }

        return window;
    }

    public static final HlsManifest getHlsManifest(Timeline timeline, String sourceId) {
        c.r(timeline, "<this>");
        c.r(sourceId, "sourceId");

        Object manifest = getWindowOrThrow(timeline, sourceId).manifest;

        // A window whose manifest is not an HlsManifest, including a null manifest, gives null. A
        // source ID with no window throws NoSuchElementException from getWindowOrThrow instead.
        return manifest instanceof HlsManifest ? (HlsManifest) manifest : null;
    }

    public static final h_2 findIndexedWindow(Timeline timeline, String sourceId) {
        int windowCount = timeline.getWindowCount();
        // One Window is refilled for each index. The loop returns as soon as an ID matches, so the
        // returned object still holds the matching window's data.
        Timeline.Window window = new Timeline.Window();

        for (int i = 0; i < windowCount; i++) {
            timeline.getWindow(i, window);
            MediaItem mediaItem = window.mediaItem;
            c.q(mediaItem, "mediaItem");

            if (c.g(MediaItemSourceIdKt.getSourceId(mediaItem), sourceId)) {
                // The first match in index order wins, so a later window with the same source ID
                // is never reported. The index is paired with the window, and findWindow reads the
                // window back from field s.
                return new h_2(Integer.valueOf(i), window);
            }
        }

        return null;
    }

    public static final Timeline.Window getWindowOrThrow(Timeline timeline, String sourceId) {
        c.r(timeline, "<this>");
        c.r(sourceId, "sourceId");

        Timeline.Window window = findWindow(timeline, sourceId);

        if (window == null) {
            throw new NoSuchElementException("No ExoPlayer window found for source with ID " + sourceId);
        }

        return window;
    }

    public static final Timeline.Window findWindow(Timeline timeline, String source) {
        c.r(timeline, "<this>");
        c.r(source, "source");

        h_2 indexedWindow = findIndexedWindow(timeline, source);

        return indexedWindow != null ? (Timeline.Window) indexedWindow.s : null;
    }
}
