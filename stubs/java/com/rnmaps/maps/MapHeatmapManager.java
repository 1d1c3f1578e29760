/** Stand-in for react-native-maps: its view manager "AIRMapHeatmap", with only the members that the app's React packages and the React host call. */
package com.rnmaps.maps;

import android.view.View;
import com.facebook.react.uimanager.SimpleViewManager;
import com.facebook.react.uimanager.ThemedReactContext;

public class MapHeatmapManager extends SimpleViewManager<View> {
    @Override
    public String getName() {
        return "AIRMapHeatmap";
    }

    @Override
    protected View createViewInstance(ThemedReactContext reactContext) {
        // A plain View; the library's heatmap view adds a tile overlay.
        return new View(reactContext);
    }
}
