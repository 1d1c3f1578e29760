/** Stand-in for @react-native-picker/picker: its view manager "RNCAndroidDropdownPicker", with only the members that the app's React packages and the React host call. */
package com.reactnativecommunity.picker;

import android.view.View;
import com.facebook.react.uimanager.SimpleViewManager;
import com.facebook.react.uimanager.ThemedReactContext;

public class ReactDropdownPickerManager extends SimpleViewManager<View> {
    @Override
    public String getName() {
        return "RNCAndroidDropdownPicker";
    }

    @Override
    protected View createViewInstance(ThemedReactContext reactContext) {
        // A plain View, unlike the library's spinner-based dropdown picker.
        return new View(reactContext);
    }
}
