/*
 * Fills in durations for date range entries flagged endOnNext, measuring from each entry's start
 * to the start of the next later entry that has the same id. Output keeps input order, one entry
 * per input, and unflagged or unmatched entries pass through as they are.
 */
package com.bitmovin.player.core.daterange;

import com.bitmovin.player.api.metadata.daterange.DateRangeMetadata;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class DateRangeDurationResolverImpl implements DateRangeDurationResolver {
    @Override
    public final ArrayList resolve(ArrayList metadataList) {
        ArrayList resolved = new ArrayList<>(an.n_2.U(metadataList, 10));
        int index = 0;
        for (Object item : metadataList) {
            int nextIndex = index + 1;
            Object nextItem = null;
            if (index < 0) {
                ci.c.Q();
                throw null;
            }
            DateRangeMetadata metadata = (DateRangeMetadata) item;
            List candidates;
            // Only entries flagged endOnNext search for a successor; for the others candidates
            // stays null and the entry is added unchanged.
            if (metadata.endOnNext) {
                candidates = metadataList;
            } else {
                candidates = null;
            }
            if (candidates != null) {
                int size = metadataList.size();
                // Clamping the start keeps subList in bounds; for the last entry the sublist is
                // empty, so it keeps its original duration.
                if (nextIndex <= size) {
                    size = nextIndex;
                }
                // The duration lasts until the next date range with the same id starts
                Iterator iterator = candidates.subList(size, candidates.size()).iterator();
                while (iterator.hasNext()) {
                    Object candidate = iterator.next();
                    // The first later match wins, so with ids x, y, x, x the first x pairs with
                    // the second x, not the third.
                    if (ci.c.g(((DateRangeMetadata) candidate).id, metadata.id)) {
                        nextItem = candidate;
                        break;
                    }
                }
                DateRangeMetadata next = (DateRangeMetadata) nextItem;
                if (next != null) {
                    // Only the duration changes: an entry starting at 10 whose next same-id entry
                    // starts at 30 gets duration 20, and plannedDuration and the other fields are
                    // copied over.
                    metadata = metadata.copy(metadata.id, metadata.classLabel, metadata.startDate, next.startDate - metadata.startDate, metadata.plannedDuration, metadata.endOnNext, metadata.clientAttributes);
                }
            }
            resolved.add(metadata);
            index = nextIndex;
        }
        return resolved;
    }
}
