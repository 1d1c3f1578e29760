/** Stand-in for react-native-blasted-image: its native module "BlastedImage", with only the members that the app's React packages and the React host call. */
package com.xerdnu.blastedimage;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;

public class BlastedImageModule extends ReactContextBaseJavaModule {
    public BlastedImageModule(ReactApplicationContext reactContext) {
        super(reactContext);
    }

    @Override
    public String getName() {
        return "BlastedImage";
    }
}
