/** Stand-in for the Airship React Native plugin: its native module "RTNAirship", with only the members that the app's React packages and the React host call. */
package com.urbanairship.reactnative;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;

public class AirshipModule extends ReactContextBaseJavaModule {
    public AirshipModule(ReactApplicationContext reactContext) {
        super(reactContext);
    }

    @Override
    public String getName() {
        return "RTNAirship";
    }
}
