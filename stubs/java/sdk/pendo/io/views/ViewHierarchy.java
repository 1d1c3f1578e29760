/** Stand-in for the guide SDK's view hierarchy, with its Layer: one window's root view and where it lies on screen. */
package sdk.pendo.io.views;

import android.graphics.Rect;
import android.view.View;

public final class ViewHierarchy {
    private ViewHierarchy() {
    }

    public static final class Layer {
        public final View view;

        public Layer(View view) {
            this.view = view;
        }

        /** The root view's bounds on screen. */
        public Rect bounds() {
            int[] location = new int[2];
            view.getLocationOnScreen(location);
            return new Rect(location[0], location[1], location[0] + view.getWidth(), location[1] + view.getHeight());
        }
    }
}
