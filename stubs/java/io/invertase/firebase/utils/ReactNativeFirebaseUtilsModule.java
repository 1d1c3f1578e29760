/** Stand-in for @react-native-firebase/app (utils): its native module "RNFBUtilsModule", with only the members that the app's React packages and the React host call. */
package io.invertase.firebase.utils;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;

public class ReactNativeFirebaseUtilsModule extends ReactContextBaseJavaModule {
    public ReactNativeFirebaseUtilsModule(ReactApplicationContext reactContext) {
        super(reactContext);
    }

    @Override
    public String getName() {
        return "RNFBUtilsModule";
    }
}
