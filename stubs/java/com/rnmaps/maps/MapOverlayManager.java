/** Stand-in for react-native-maps: its view manager "AIRMapOverlay", with only the members that the app's React packages and the React host call. */
package com.rnmaps.maps;

import android.view.View;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.uimanager.SimpleViewManager;
import com.facebook.react.uimanager.ThemedReactContext;

public class MapOverlayManager extends SimpleViewManager<View> {
    public MapOverlayManager(ReactApplicationContext reactContext) {
    }

    @Override
    public String getName() {
        return "AIRMapOverlay";
    }

    @Override
    protected View createViewInstance(ThemedReactContext reactContext) {
        // A plain View that lays no image over the map, unlike the library's.
        return new View(reactContext);
    }
}
