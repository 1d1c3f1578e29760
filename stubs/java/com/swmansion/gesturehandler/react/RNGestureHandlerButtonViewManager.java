/**
 * Stand-in for react-native-gesture-handler's RNGestureHandlerButtonViewManager: the view manager
 * of the library's native button, whose view keeps a shared TypedValue (I0) for resolving the
 * selectable background.
 */
package com.swmansion.gesturehandler.react;

import android.content.Context;
import android.util.TypedValue;
import android.view.ViewGroup;

import com.facebook.react.uimanager.ThemedReactContext;
import com.facebook.react.uimanager.ViewGroupManager;

public class RNGestureHandlerButtonViewManager extends ViewGroupManager<RNGestureHandlerButtonViewManager.ButtonViewGroup> {
    @Override
    public String getName() {
        return "RNGestureHandlerButton";
    }

    @Override
    protected ButtonViewGroup createViewInstance(ThemedReactContext context) {
        return new ButtonViewGroup(context);
    }

    /**
     * Sets no ripple or background and handles no presses, unlike the library's button.
     */
    public static class ButtonViewGroup extends ViewGroup {
        public static TypedValue I0 = new TypedValue();

        public ButtonViewGroup(Context context) {
            super(context);
        }

        @Override
        protected void onLayout(boolean changed, int l, int t, int r, int b) {
        }
    }
}
