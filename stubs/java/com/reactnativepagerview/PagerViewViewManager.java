/** Stand-in for react-native-pager-view: its view manager "RNCViewPager", with only the members that the app's React packages and the React host call. */
package com.reactnativepagerview;

import android.widget.FrameLayout;
import com.facebook.react.uimanager.ThemedReactContext;
import com.facebook.react.uimanager.ViewGroupManager;

public class PagerViewViewManager extends ViewGroupManager<FrameLayout> {
    @Override
    public String getName() {
        return "RNCViewPager";
    }

    @Override
    protected FrameLayout createViewInstance(ThemedReactContext reactContext) {
        // An empty FrameLayout; the library's view wraps a ViewPager2.
        return new FrameLayout(reactContext);
    }
}
