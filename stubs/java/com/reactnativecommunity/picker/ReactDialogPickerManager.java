/** Stand-in for @react-native-picker/picker: its view manager "RNCAndroidDialogPicker", with only the members that the app's React packages and the React host call. */
package com.reactnativecommunity.picker;

import android.view.View;
import com.facebook.react.uimanager.SimpleViewManager;
import com.facebook.react.uimanager.ThemedReactContext;

public class ReactDialogPickerManager extends SimpleViewManager<View> {
    @Override
    public String getName() {
        return "RNCAndroidDialogPicker";
    }

    @Override
    protected View createViewInstance(ThemedReactContext reactContext) {
        // A plain View, unlike the library's spinner-based picker view.
        return new View(reactContext);
    }
}
