/** Stand-in for the guide SDK's capture request: told when the screen's bitmap is complete. */
package sdk.pendo.io.screencapture;

import android.graphics.Bitmap;

public interface CaptureRequest {
    void onCaptureCompleted(Bitmap bitmap);
}
