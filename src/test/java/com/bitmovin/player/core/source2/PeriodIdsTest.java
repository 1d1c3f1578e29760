/*
 * Checks how MediaUid sorts raw period uids by kind, and how a CombinedPeriodId built from a
 * source uid and a playlist uid is matched and compared. Both halves here name "period-a", the
 * playlist one inside a ("window-0", "period-a") pair.
 */
package com.bitmovin.player.core.source2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.util.Pair;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Period uids tagged by origin, and a combined id matching either of its halves. */
@RunWith(RobolectricTestRunner.class)
public class PeriodIdsTest {
    private final Pair<Object, Object> playlistUid = Pair.create("window-0", "period-a");
    private final CombinedPeriodId periodId = new CombinedPeriodId(
            new MediaUid.SourceUid("period-a"), new MediaUid.PlaylistUid(playlistUid));

    @Test
    public void aPairIsAPlaylistUidAndAnythingElseASourceUid() {
        // Companion.from, Factory.from and asMediaUid wrap the same way; a plain string wrapped as
        // a PlaylistUid is unequal to the SourceUid it actually becomes.
        assertEquals(new MediaUid.PlaylistUid(playlistUid), MediaUid.Companion.from(playlistUid));
        assertEquals(new MediaUid.SourceUid("period-a"), MediaUid.Factory.from("period-a"));
        assertNotEquals(new MediaUid.PlaylistUid("period-a"), MediaUid.asMediaUid("period-a"));
    }

    @Test
    public void eachKindOfUidIsMatchedAgainstItsOwnHalf() {
        // matchesUid compares a SourceUid only with the id's source half and a PlaylistUid only
        // with its playlist half; a different value, or null, matches neither.
        assertTrue(MediaUidKt.matchesUid(periodId, MediaUid.Companion.from("period-a")));
        assertTrue(MediaUidKt.matchesUid(periodId, MediaUid.Companion.from(playlistUid)));
        // The source's uid wrapped as a playlist uid, and the playlist's pair as a source uid, miss.
        assertFalse(MediaUidKt.matchesUid(periodId, new MediaUid.PlaylistUid("period-a")));
        assertFalse(MediaUidKt.matchesUid(periodId, new MediaUid.SourceUid(playlistUid)));
        assertFalse(MediaUidKt.matchesUid(periodId, MediaUid.Companion.from("period-b")));
        assertFalse(MediaUidKt.matchesUid(periodId, null));
    }

    @Test
    public void combinedIdsWithEqualHalvesAreEqualKeys() {
        // Equality and hash code follow both halves, so a pair that differs only in its window,
        // "window-1" against "window-0", makes a different key.
        CombinedPeriodId same = new CombinedPeriodId(
                new MediaUid.SourceUid("period-a"), new MediaUid.PlaylistUid(Pair.create("window-0", "period-a")));
        CombinedPeriodId otherWindow = new CombinedPeriodId(
                new MediaUid.SourceUid("period-a"), new MediaUid.PlaylistUid(Pair.create("window-1", "period-a")));
        assertEquals(periodId, same);
        assertEquals(periodId.hashCode(), same.hashCode());
        assertNotEquals(periodId, otherWindow);
    }
}
