// Stand-in for the image library's pool comparator under its release-build name: smaller bitmaps first.
package comparators;

import java.util.Comparator;

import bitmaps.BitmapEntry;

public class EntryComparator implements Comparator<BitmapEntry> {
    public EntryComparator(Object owner, int kind) {
    }

    @Override
    public int compare(BitmapEntry a, BitmapEntry b) {
        return Integer.compare(a.bitmap.getByteCount(), b.bitmap.getByteCount());
    }
}
