/*
 * Provides the React Native host through ReactApplication. The host's package list is built by
 * getPackages each time the host asks for it.
 */
package com.mylocaltv.kmph;

import android.app.Application;
import app.talnono.ModulePackage;
import app.text.IndexedPackageProvider;
import com.facebook.react.ReactApplication;
import com.facebook.react.ReactNativeHost;
import com.facebook.react.ReactPackage;
import com.facebook.react.defaults.DefaultReactNativeHost;
import com.teldavex.reactnative.googlepal.GooglePalPackage;
import java.util.ArrayList;
import java.util.List;

/** The Application: owns the React Native host and the list of the app's React packages. */
public class MainApplication extends Application implements ReactApplication {

    /**
     * Created together with the Application and returned by every getReactNativeHost call, so the
     * app holds exactly one host.
     */
    private final ReactNativeHost reactNativeHost = new DefaultReactNativeHost(this) {
        @Override
        public boolean getUseDeveloperSupport() {
            // Developer support is off, so the host loads the bundled JavaScript rather than a
            // development server.
            return false;
        }

        @Override
        protected List<ReactPackage> getPackages() {
            // Delegates to the outer method so the package list is defined in one place.
            return MainApplication.this.getPackages();
        }

        @Override
        protected String getJSMainModuleName() {
            // Names index as the bundle's entry module.
            return "index";
        }
    };

    @Override
    public ReactNativeHost getReactNativeHost() {
        return reactNativeHost;
    }

    /** The app's React packages, as the host registers them. */
    public List<ReactPackage> getPackages() {
        List<ReactPackage> packages = new ArrayList<>();
        // The bounds are inclusive: ids 0 through 6 add seven ModulePackage entries.
        for (int providerId = 0; providerId <= 6; providerId++) {
            packages.add(new ModulePackage(providerId));
        }
        // Kinds 0 through 24 add 25 more. With the final package the list holds 33 entries, always
        // in the same order.
        for (int kind = 0; kind <= 24; kind++) {
            packages.add(new IndexedPackageProvider(kind));
        }
        packages.add(new GooglePalPackage());
        return packages;
    }
}
