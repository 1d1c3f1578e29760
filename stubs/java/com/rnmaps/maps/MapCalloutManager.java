/** Stand-in for react-native-maps: its view manager "AIRMapCallout", with only the members that the app's React packages and the React host call. */
package com.rnmaps.maps;

import android.widget.FrameLayout;
import com.facebook.react.uimanager.ThemedReactContext;
import com.facebook.react.uimanager.ViewGroupManager;

public class MapCalloutManager extends ViewGroupManager<FrameLayout> {
    @Override
    public String getName() {
        return "AIRMapCallout";
    }

    @Override
    protected FrameLayout createViewInstance(ThemedReactContext reactContext) {
        // An empty FrameLayout, not the library's map callout view.
        return new FrameLayout(reactContext);
    }
}
