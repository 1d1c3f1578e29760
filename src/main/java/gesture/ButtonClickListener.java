/*
 * Click listener whose behavior depends on kind. Kind 0 only reads a static field of the button
 * view manager. Any other kind passes the clicked view to an external helper.
 */
package gesture;

import android.util.TypedValue;
import android.view.View;

import com.swmansion.gesturehandler.react.RNGestureHandlerButtonViewManager;

public final class ButtonClickListener implements View.OnClickListener {
    public final int kind;

    public ButtonClickListener(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0: {
                TypedValue defValueRef = RNGestureHandlerButtonViewManager.ButtonViewGroup.I0;
                break;
            }
            default: {
                sdk.dalnolio.io.z8.a_2.b(view);
                break;
            }
        }
    }
}
