/** Stand-in for react-native-safe-area-context: its view manager "RNCSafeAreaProvider", with only the members that the app's React packages and the React host call. */
package com.th3rdwave.safeareacontext;

import android.widget.FrameLayout;
import com.facebook.react.uimanager.ThemedReactContext;
import com.facebook.react.uimanager.ViewGroupManager;

public class SafeAreaProviderManager extends ViewGroupManager<FrameLayout> {
    @Override
    public String getName() {
        return "RNCSafeAreaProvider";
    }

    @Override
    protected FrameLayout createViewInstance(ThemedReactContext reactContext) {
        // An empty FrameLayout that reports no insets, unlike the library's provider.
        return new FrameLayout(reactContext);
    }
}
