/** Stand-in for the push SDK's layout helper under the renamed name bridge.ViewUtils: whether a view lays out right to left. */
package bridge;

import android.view.View;

public final class ViewUtils {
    private ViewUtils() {
    }

    public static boolean isRtl(View view) {
        return view.getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;
    }
}
