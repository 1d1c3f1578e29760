/** Stand-in for react-native-screens: its view manager "RNSScreen", with only the members that the app's React packages and the React host call. */
package com.swmansion.rnscreens;

import android.widget.FrameLayout;
import com.facebook.react.uimanager.ThemedReactContext;
import com.facebook.react.uimanager.ViewGroupManager;

public class ScreenViewManager extends ViewGroupManager<FrameLayout> {
    @Override
    public String getName() {
        return "RNSScreen";
    }

    @Override
    protected FrameLayout createViewInstance(ThemedReactContext reactContext) {
        // An empty FrameLayout; the library's Screen view hosts a fragment.
        return new FrameLayout(reactContext);
    }
}
