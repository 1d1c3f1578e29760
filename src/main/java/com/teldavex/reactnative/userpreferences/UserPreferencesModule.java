/*
 * A native module created with the React application context. The string from getName is the key
 * JavaScript looks it up by, so it must stay in step with the script side.
 */
package com.teldavex.reactnative.userpreferences;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;

/** The app's own native module, registered by its React package under the name JavaScript uses. */
public class UserPreferencesModule extends ReactContextBaseJavaModule {

    public UserPreferencesModule(ReactApplicationContext reactContext) {
        super(reactContext);
    }

    @Override
    public String getName() {
        return "UserPreferences";
    }
}
