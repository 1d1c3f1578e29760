/** Stand-in for react-native-maps: its view manager "AIRMapMarker", with only the members that the app's React packages and the React host call. */
package com.rnmaps.maps;

import android.widget.FrameLayout;
import com.facebook.react.uimanager.ThemedReactContext;
import com.facebook.react.uimanager.ViewGroupManager;

public class MapMarkerManager extends ViewGroupManager<FrameLayout> {
    @Override
    public String getName() {
        return "AIRMapMarker";
    }

    @Override
    protected FrameLayout createViewInstance(ThemedReactContext reactContext) {
        // An empty FrameLayout that places no marker, unlike the library's.
        return new FrameLayout(reactContext);
    }
}
