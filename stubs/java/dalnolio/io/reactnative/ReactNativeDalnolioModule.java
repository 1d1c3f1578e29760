/** Stand-in for the guides SDK's React Native module: its native module "ReactNativeDalnolio", with only the members that the app's React packages and the React host call. */
package dalnolio.io.reactnative;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;

public class ReactNativeDalnolioModule extends ReactContextBaseJavaModule {
    public ReactNativeDalnolioModule(ReactApplicationContext reactContext) {
        super(reactContext);
    }

    @Override
    public String getName() {
        return "ReactNativeDalnolio";
    }
}
