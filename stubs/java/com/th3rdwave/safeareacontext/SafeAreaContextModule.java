/** Stand-in for react-native-safe-area-context: its native module "RNCSafeAreaContext", with only the members that the app's React packages and the React host call. */
package com.th3rdwave.safeareacontext;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.module.annotations.ReactModule;

/**
 * Gives no initial insets constants, unlike the library's module.
 */
@ReactModule(name = "RNCSafeAreaContext")
public class SafeAreaContextModule extends ReactContextBaseJavaModule {
    public SafeAreaContextModule(ReactApplicationContext reactContext) {
        super(reactContext);
    }

    @Override
    public String getName() {
        return "RNCSafeAreaContext";
    }
}
