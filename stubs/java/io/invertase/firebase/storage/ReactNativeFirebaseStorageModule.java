/** Stand-in for @react-native-firebase/storage: its native module "RNFBStorageModule", with only the members that the app's React packages and the React host call. */
package io.invertase.firebase.storage;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;

public class ReactNativeFirebaseStorageModule extends ReactContextBaseJavaModule {
    public ReactNativeFirebaseStorageModule(ReactApplicationContext reactContext) {
        super(reactContext);
    }

    @Override
    public String getName() {
        return "RNFBStorageModule";
    }
}
