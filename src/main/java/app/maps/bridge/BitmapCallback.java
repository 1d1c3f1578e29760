/*
 * Callback interface whose single method is handed a ready Bitmap.
 */
package app.maps.bridge;

import android.graphics.Bitmap;

public interface BitmapCallback {

    void onBitmapReady(Bitmap bitmap);
}
