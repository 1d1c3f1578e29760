/** Stand-in for the Airship React Native plugin: its view manager "RNAirshipMessageView", with only the members that the app's React packages and the React host call. */
package com.urbanairship.reactnative;

import android.view.View;
import com.facebook.react.uimanager.SimpleViewManager;
import com.facebook.react.uimanager.ThemedReactContext;

public class ReactMessageViewManager extends SimpleViewManager<View> {
    @Override
    public String getName() {
        return "RNAirshipMessageView";
    }

    @Override
    protected View createViewInstance(ThemedReactContext reactContext) {
        // Returns a blank View here; the plugin creates its message view instead.
        return new View(reactContext);
    }
}
