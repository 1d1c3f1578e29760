/** Stand-in for react-native-ad-manager: its view manager "CTKBannerView", with only the members that the app's React packages and the React host call. */
package com.matejdr.admanager;

import android.view.View;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.uimanager.SimpleViewManager;
import com.facebook.react.uimanager.ThemedReactContext;

public class RNAdManagerBannerViewManager extends SimpleViewManager<View> {
    public RNAdManagerBannerViewManager(ReactApplicationContext reactContext) {
    }

    @Override
    public String getName() {
        return "CTKBannerView";
    }

    @Override
    protected View createViewInstance(ThemedReactContext reactContext) {
        // An empty plain View, whereas the library's banner view loads ads.
        return new View(reactContext);
    }
}
