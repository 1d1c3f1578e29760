/** Stand-in for react-native-maps: its view manager "AIRMap", with only the members that the app's React packages and the React host call. */
package com.rnmaps.maps;

import android.widget.FrameLayout;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.uimanager.ThemedReactContext;
import com.facebook.react.uimanager.ViewGroupManager;

public class MapManager extends ViewGroupManager<FrameLayout> {
    private MapMarkerManager markerManager;

    public MapManager(ReactApplicationContext reactContext) {
    }

    @Override
    public String getName() {
        return "AIRMap";
    }

    @Override
    protected FrameLayout createViewInstance(ThemedReactContext reactContext) {
        return new MapView(reactContext);
    }

    /** The marker manager that this map's markers are registered with. */
    public void setMarkerManager(MapMarkerManager markerManager) {
        // Only stored here; nothing in this stub reads it back.
        this.markerManager = markerManager;
    }
}
