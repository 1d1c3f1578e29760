/** Stand-in for react-native-ad-manager: its native module "CTKAdManageNativeManager", with only the members that the app's React packages and the React host call. */
package com.matejdr.admanager;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;

public class RNAdManageNativeManager extends ReactContextBaseJavaModule {
    public RNAdManageNativeManager(ReactApplicationContext reactContext) {
        super(reactContext);
    }

    @Override
    public String getName() {
        return "CTKAdManageNativeManager";
    }
}
