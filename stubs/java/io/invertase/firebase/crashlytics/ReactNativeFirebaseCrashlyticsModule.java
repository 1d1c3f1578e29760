/** Stand-in for @react-native-firebase/crashlytics: its native module "RNFBCrashlyticsModule", with only the members that the app's React packages and the React host call. */
package io.invertase.firebase.crashlytics;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;

public class ReactNativeFirebaseCrashlyticsModule extends ReactContextBaseJavaModule {
    public ReactNativeFirebaseCrashlyticsModule(ReactApplicationContext reactContext) {
        super(reactContext);
    }

    @Override
    public String getName() {
        return "RNFBCrashlyticsModule";
    }
}
