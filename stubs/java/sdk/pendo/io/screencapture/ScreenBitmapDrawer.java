/** Stand-in for the guide SDK's layer drawer: draws one layer's root view onto the screen bitmap at the layer's place on screen. */
package sdk.pendo.io.screencapture;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import sdk.pendo.io.views.ViewHierarchy;

public final class ScreenBitmapDrawer {
    private ScreenBitmapDrawer() {
    }

    public static void draw(ViewHierarchy.Layer layer, Bitmap bitmap) {
        Rect bounds = layer.bounds();
        Canvas canvas = new Canvas(bitmap);
        canvas.translate(bounds.left, bounds.top);
        layer.view.draw(canvas);
    }
}
