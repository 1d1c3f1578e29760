// Stand-in for the image library's pooled bitmap entry under its release-build name: its bitmap.
package bitmaps;

import android.graphics.Bitmap;

public class BitmapEntry {
    public final Bitmap bitmap;

    public BitmapEntry(Bitmap bitmap) {
        this.bitmap = bitmap;
    }
}
