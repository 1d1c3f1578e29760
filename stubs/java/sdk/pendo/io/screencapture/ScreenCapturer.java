/**
 * Stand-in for the guide SDK's screen capturer: prepare() before a capture, capture(activity,
 * callback) hands the callback a bitmap of the activity's screen. WindowDrawCapturer draws the
 * window's content view (software drawing, on the main thread).
 */
package sdk.pendo.io.screencapture;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

public interface ScreenCapturer {
    void prepare();

    void capture(Activity activity, ScreenCaptureCallback callback);

    final class WindowDrawCapturer implements ScreenCapturer {
        @Override
        public void prepare() {
        }

        @Override
        public void capture(Activity activity, ScreenCaptureCallback callback) {
            new Handler(Looper.getMainLooper()).post(() -> {
                View root = activity.getWindow().getDecorView();
                Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
                root.draw(new Canvas(bitmap));
                callback.onBitmapReady(bitmap);
            });
        }
    }
}
