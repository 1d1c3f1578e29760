/** Stand-in for react-native-share: its native module "RNShare", with only the members that the app's React packages and the React host call. */
package cl.json;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;

public class RNShare extends ReactContextBaseJavaModule {
    public RNShare(ReactApplicationContext reactContext) {
        super(reactContext);
    }

    @Override
    public String getName() {
        return "RNShare";
    }
}
