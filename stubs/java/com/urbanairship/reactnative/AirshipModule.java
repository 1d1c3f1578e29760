/** Stand-in for the Airship React Native plugin: its native module "RTNAirship", with only the members that the app's React packages, the React host and the module's proxy calls (app/push/airship/AirshipModuleAction) use. */
package com.urbanairship.reactnative;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;

public class AirshipModule extends ReactContextBaseJavaModule {
    public AirshipModule(ReactApplicationContext reactContext) {
        super(reactContext);
    }

    /** The framework proxy the module's calls go through (one per application). */
    public com.urbanairship.android.framework.proxy.AirshipProxy getProxy() {
        return com.urbanairship.android.framework.proxy.AirshipProxy.shared(getReactApplicationContext());
    }

    @Override
    public String getName() {
        return "RTNAirship";
    }
}
