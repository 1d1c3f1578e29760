/** Stand-in for react-native-system-navigation-bar: its native module "NavigationBar", with only the members that the app's React packages and the React host call. */
package com.reactnativesystemnavigationbar;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;

/**
 * Changes no navigation bar, unlike the library's module.
 */
public class SystemNavigationBarModule extends ReactContextBaseJavaModule {
    public SystemNavigationBarModule(ReactApplicationContext reactContext) {
        super(reactContext);
    }

    @Override
    public String getName() {
        return "NavigationBar";
    }
}
