/** Stand-in for @react-native-masked-view/masked-view: its view manager "RNCMaskedView", with only the members that the app's React packages and the React host call. */
package org.reactnative.maskedview;

import android.widget.FrameLayout;
import com.facebook.react.uimanager.ThemedReactContext;
import com.facebook.react.uimanager.ViewGroupManager;

public class RNCMaskedViewManager extends ViewGroupManager<FrameLayout> {
    @Override
    public String getName() {
        return "RNCMaskedView";
    }

    @Override
    protected FrameLayout createViewInstance(ThemedReactContext reactContext) {
        // A plain FrameLayout that masks nothing, unlike the library's view.
        return new FrameLayout(reactContext);
    }
}
