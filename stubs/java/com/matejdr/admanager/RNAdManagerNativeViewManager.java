/** Stand-in for react-native-ad-manager: its view manager "CTKAdManageNative", with only the members that the app's React packages and the React host call. */
package com.matejdr.admanager;

import android.widget.FrameLayout;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.uimanager.ThemedReactContext;
import com.facebook.react.uimanager.ViewGroupManager;

public class RNAdManagerNativeViewManager extends ViewGroupManager<FrameLayout> {
    public RNAdManagerNativeViewManager(ReactApplicationContext reactContext) {
    }

    @Override
    public String getName() {
        return "CTKAdManageNative";
    }

    @Override
    protected FrameLayout createViewInstance(ThemedReactContext reactContext) {
        // An empty FrameLayout; the library's view loads and shows a native ad.
        return new FrameLayout(reactContext);
    }
}
