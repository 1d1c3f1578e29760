/** Stand-in for @react-native-firebase/analytics: its native module "RNFBAnalyticsModule", with only the members that the app's React packages and the React host call. */
package io.invertase.firebase.analytics;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;

public class ReactNativeFirebaseAnalyticsModule extends ReactContextBaseJavaModule {
    public ReactNativeFirebaseAnalyticsModule(ReactApplicationContext reactContext) {
        super(reactContext);
    }

    @Override
    public String getName() {
        return "RNFBAnalyticsModule";
    }
}
