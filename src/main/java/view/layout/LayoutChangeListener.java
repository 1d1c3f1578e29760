/*
 * Handles a global layout pass for one of several targets, with type choosing the action: type 0
 * requests a new layout of a player view, type 1 resizes a keyboard adjuster's layout height to
 * the visible window area, and type 2 or any other value hands the target to a static method.
 */
package view.layout;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import com.bitmovin.player.reactnative.RNPlayerView;

import keyboard.KeyboardAdjuster;
import sdk.pendo.io.a8.e_2;
import sdk.pendo.io.f9.j_2;

public final class LayoutChangeListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final Object target;
    public final int type;

    public LayoutChangeListener(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override // android.view.ViewTreeObserver.OnGlobalLayoutListener
    public final void onGlobalLayout() {
        int type = this.type;
        Object target = this.target;
        switch (type) {
            case 0:
                RNPlayerView playerView = (RNPlayerView) target;
                int y0 = RNPlayerView.y0;
                playerView.requestLayout();
                return;
            case 1:
                // Fits the layout height to the visible display frame when more than a quarter of the root view is hidden.
                KeyboardAdjuster keyboardAdjuster = (KeyboardAdjuster) target;
                Rect rect = new Rect();
                View view = keyboardAdjuster.view;
                view.getWindowVisibleDisplayFrame(rect);
                int visibleHeight = rect.bottom - rect.top;
                // Acting only when the visible height changes keeps the requestLayout below from
                // rerunning this branch on each layout pass.
                if (visibleHeight != keyboardAdjuster.lastVisibleHeight) {
                    int height = view.getRootView().getHeight();
                    int hiddenHeight = height - visibleHeight;
                    // Root height 2000 gives 500; visible 1200 hides 800, so the height becomes
                    // 1200; visible 1800 hides 200, so it returns to 2000.
                    int threshold = height / 4;
                    FrameLayout.LayoutParams layoutParams = keyboardAdjuster.layoutParams;
                    if (hiddenHeight > threshold) {
                        layoutParams.height = height - hiddenHeight;
                    } else {
                        layoutParams.height = height;
                    }
                    view.requestLayout();
                    // Stored after the resize so the next pass compares against it.
                    keyboardAdjuster.lastVisibleHeight = visibleHeight;
                    return;
                }
                return;
            case 2:
                e_2.n((e_2) target);
                return;
            default:
                j_2.i((j_2) target);
                return;
        }
    }
}
