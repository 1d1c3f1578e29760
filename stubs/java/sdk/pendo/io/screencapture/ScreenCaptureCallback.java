/** Stand-in for the guide SDK's screen-capture callback: the captured screen as a bitmap. */
package sdk.pendo.io.screencapture;

import android.graphics.Bitmap;

public interface ScreenCaptureCallback {
    void onBitmapReady(Bitmap bitmap);
}
