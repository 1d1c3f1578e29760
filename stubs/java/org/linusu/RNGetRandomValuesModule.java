/** Stand-in for react-native-get-random-values: its native module "RNGetRandomValues", with only the members that the app's React packages and the React host call. */
package org.linusu;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;

/**
 * Registers no React methods, unlike the library's module with getRandomBase64.
 */
public class RNGetRandomValuesModule extends ReactContextBaseJavaModule {
    public RNGetRandomValuesModule(ReactApplicationContext reactContext) {
        super(reactContext);
    }

    @Override
    public String getName() {
        return "RNGetRandomValues";
    }
}
