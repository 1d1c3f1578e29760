/** Stand-in for react-native-maps: its view manager "AIRMapLocalTile", with only the members that the app's React packages and the React host call. */
package com.rnmaps.maps;

import android.view.View;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.uimanager.SimpleViewManager;
import com.facebook.react.uimanager.ThemedReactContext;

public class MapLocalTileManager extends SimpleViewManager<View> {
    public MapLocalTileManager(ReactApplicationContext reactContext) {
    }

    @Override
    public String getName() {
        return "AIRMapLocalTile";
    }

    @Override
    protected View createViewInstance(ThemedReactContext reactContext) {
        // A plain View that reads no tiles from disk, unlike the library's.
        return new View(reactContext);
    }
}
