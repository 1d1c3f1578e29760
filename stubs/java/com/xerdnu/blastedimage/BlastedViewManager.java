/** Stand-in for react-native-blasted-image: its view manager "BlastedImageView", with only the members that the app's React packages and the React host call. */
package com.xerdnu.blastedimage;

import android.view.View;
import com.facebook.react.uimanager.SimpleViewManager;
import com.facebook.react.uimanager.ThemedReactContext;

public class BlastedViewManager extends SimpleViewManager<View> {
    @Override
    public String getName() {
        return "BlastedImageView";
    }

    @Override
    protected View createViewInstance(ThemedReactContext reactContext) {
        return new View(reactContext);
    }
}
