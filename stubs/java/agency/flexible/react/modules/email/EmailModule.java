/** Stand-in for react-native-email-link: its native module "Email", with only the members that the app's React packages and the React host call. */
package agency.flexible.react.modules.email;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;

public class EmailModule extends ReactContextBaseJavaModule {
    public EmailModule(ReactApplicationContext reactContext) {
        super(reactContext);
    }

    @Override
    public String getName() {
        return "Email";
    }
}
