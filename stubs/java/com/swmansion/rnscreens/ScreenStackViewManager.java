/** Stand-in for react-native-screens: its view manager "RNSScreenStack", with only the members that the app's React packages and the React host call. */
package com.swmansion.rnscreens;

import android.widget.FrameLayout;
import com.facebook.react.uimanager.ThemedReactContext;
import com.facebook.react.uimanager.ViewGroupManager;

public class ScreenStackViewManager extends ViewGroupManager<FrameLayout> {
    @Override
    public String getName() {
        return "RNSScreenStack";
    }

    @Override
    protected FrameLayout createViewInstance(ThemedReactContext reactContext) {
        // An empty FrameLayout; the library's stack animates pushed screens.
        return new FrameLayout(reactContext);
    }
}
