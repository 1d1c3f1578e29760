/** Stand-in for react-native-linear-gradient: its view manager "BVLinearGradient", with only the members that the app's React packages and the React host call. */
package com.BV.LinearGradient;

import android.view.View;
import com.facebook.react.uimanager.SimpleViewManager;
import com.facebook.react.uimanager.ThemedReactContext;

public class LinearGradientManager extends SimpleViewManager<View> {
    @Override
    public String getName() {
        return "BVLinearGradient";
    }

    @Override
    protected View createViewInstance(ThemedReactContext reactContext) {
        // Gives a plain View that draws nothing and takes no props, unlike
        // react-native-linear-gradient, whose manager makes a view painting the gradient from its
        // colors, locations and points.
        return new View(reactContext);
    }
}
