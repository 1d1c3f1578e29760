/** Stand-in for react-native-maps: its view manager "AIRMapWMSTile", with only the members that the app's React packages and the React host call. */
package com.rnmaps.maps;

import android.view.View;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.uimanager.SimpleViewManager;
import com.facebook.react.uimanager.ThemedReactContext;

public class MapWMSTileManager extends SimpleViewManager<View> {
    public MapWMSTileManager(ReactApplicationContext reactContext) {
    }

    @Override
    public String getName() {
        return "AIRMapWMSTile";
    }

    @Override
    protected View createViewInstance(ThemedReactContext reactContext) {
        // A plain View that requests no WMS tiles, unlike the library's.
        return new View(reactContext);
    }
}
