/** Stand-in for react-native-android-open-settings: its native module "RNAndroidOpenSettings", with only the members that the app's React packages and the React host call. */
package com.levelasquez.androidopensettings;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;

public class AndroidOpenSettings extends ReactContextBaseJavaModule {
    public AndroidOpenSettings(ReactApplicationContext reactContext) {
        super(reactContext);
    }

    @Override
    public String getName() {
        return "RNAndroidOpenSettings";
    }
}
