/** Stand-in for react-native-maps: its view manager "AIRMapPolyline", with only the members that the app's React packages and the React host call. */
package com.rnmaps.maps;

import android.view.View;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.uimanager.SimpleViewManager;
import com.facebook.react.uimanager.ThemedReactContext;

public class MapPolylineManager extends SimpleViewManager<View> {
    public MapPolylineManager(ReactApplicationContext reactContext) {
    }

    @Override
    public String getName() {
        return "AIRMapPolyline";
    }

    @Override
    protected View createViewInstance(ThemedReactContext reactContext) {
        // A plain View that draws no polyline, unlike the library's.
        return new View(reactContext);
    }
}
