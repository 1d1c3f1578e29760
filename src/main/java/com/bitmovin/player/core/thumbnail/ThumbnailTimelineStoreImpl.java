/*
 * Keeps a list of thumbnail tracks in memory and answers time lookups from it. addTracks replaces
 * the list with a value built from the new tracks and the current list, and clear restores the
 * initial value. getThumbnail prefers the adaptive track whose resolution is nearest the requested
 * one, falls back to a track taken from the whole list, and then binary-searches that track's
 * thumbnails for the requested time.
 */
package com.bitmovin.player.core.thumbnail;

import com.bitmovin.player.api.media.thumbnail.Thumbnail;
import com.bitmovin.player.core.util.Resolution;
import com.bitmovin.player.core.util.ResolutionKt;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class ThumbnailTimelineStoreImpl implements ThumbnailCache {
    /**
     * Reassigned by addTracks and clear; getThumbnail copies the reference into a local once per
     * call.
     */
    public List thumbnailTracks = an.s_2.f;

    @Override
    public final void addTracks(List tracks) {
        ci.c.r(tracks, "tracks");
        this.thumbnailTracks = an.q_2.t0(tracks, this.thumbnailTracks);
    }

    @Override
    public final Thumbnail getThumbnail(double time, Resolution resolution) {
        ci.c.r(resolution, "resolution");
        List tracks = this.thumbnailTracks;
        ArrayList adaptiveTracks = new ArrayList<>();
        for (Object track : tracks) {
            if (track instanceof ThumbnailTrack.AdaptiveThumbnailTrack) {
                adaptiveTracks.add(track);
            }
        }
        // Pick the adaptive track whose resolution is closest to the requested one
        Iterator iterator = adaptiveTracks.iterator();
        boolean hasNext = iterator.hasNext();
        Thumbnail thumbnail = null;
        Object best;
        if (!hasNext) {
            best = null;
        } else {
            best = iterator.next();
            // Only a strictly smaller distance replaces the current best, so ties keep the earlier
            // track; a single adaptive track is taken without any distance check.
            if (iterator.hasNext()) {
                int bestDistance = ResolutionKt.manhattanDistance(((ThumbnailTrack.AdaptiveThumbnailTrack) best).resolution, resolution);
                do {
                    Object next = iterator.next();
                    int distance = ResolutionKt.manhattanDistance(((ThumbnailTrack.AdaptiveThumbnailTrack) next).resolution, resolution);
                    if (bestDistance > distance) {
                        best = next;
                        bestDistance = distance;
                    }
                } while (iterator.hasNext());
            }
        }
        ThumbnailTrack track = (ThumbnailTrack.AdaptiveThumbnailTrack) best;
        if (track == null) {
            track = (ThumbnailTrack) an.q_2.l0(tracks);
        }
        // With no track, or a track whose thumbnail list is null, the result is null.
        if ((track != null ? track.getThumbnails() : null) != null) {
            List thumbnails = track.getThumbnails();
            // Binary search for the thumbnail matching the requested time
            int low = 0;
            a3.e_2 comparison = new a3.e_2(time, 0);
            int size = thumbnails.size();
            ci.c.M(thumbnails.size(), 0, size);
            int high = size - 1;
            int index;
            while (true) {
                // A miss ends with index = -(low + 1), which is always negative; for example, low
                // = 2 gives -3, and null is returned.
                if (low > high) {
                    low++;
                    index = -low;
                    break;
                }
                index = low + high >>> 1;
                int compared = ((Number) comparison.invoke(thumbnails.get(index))).intValue();
                if (compared < 0) {
                    low = index + 1;
                    continue;
                }
                if (compared <= 0) {
                    break;
                }
                high = index - 1;
            }
            if (index >= 0) {
                List trackThumbnails = track.getThumbnails();
                // If the preceding thumbnail ends at or after time, that one is returned instead;
                // for example, when it ends at 10.0 and the match is the next one, a time of 10.0
                // returns the earlier thumbnail.
                if (index > 0) {
                    int previous = index - 1;
                    if (((Thumbnail) trackThumbnails.get(previous)).end >= time) {
                        return (Thumbnail) trackThumbnails.get(previous);
                    }
                }
                thumbnail = (Thumbnail) trackThumbnails.get(index);
            }
            return thumbnail;
        }
        return thumbnail;
    }

    @Override
    public final void clear() {
        this.thumbnailTracks = an.s_2.f;
    }
}
