/*
 * Represents one of several native packages, picked by the integer given to the constructor: 0
 * RNShare, 1 ReactNativeBlobUtil, 2 RNVectorIcons, 3 RNCAsyncStorage, 4 screens, 5 safe area
 * context, and 6 Airship. getModule builds that package's one native module only when asked for
 * its exact name. createViewManagers returns the views for ids 3 to 6. getReactModuleInfoProvider
 * returns the matching metadata, mostly through ModuleInfoProvider, whose indexes agree for 0 to 2
 * and 4, while Airship uses index 5 there. Ids 3 and 5 build their metadata here instead.
 */
package app.talnono;

import cl.json.RNShare;

import com.ReactNativeBlobUtil.ReactNativeBlobUtil;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.c0;
import com.facebook.react.module.model.ReactModuleInfo;
import com.facebook.react.turbomodule.core.interfaces.TurboModule;
import com.facebook.react.uimanager.ViewManager;
import com.oblador.vectoricons.VectorIconsModule;
import com.reactnativecommunity.asyncstorage.AsyncStorageModule;
import com.swmansion.rnscreens.ModalScreenViewManager;
import com.swmansion.rnscreens.ScreenContainerViewManager;
import com.swmansion.rnscreens.ScreenStackHeaderConfigViewManager;
import com.swmansion.rnscreens.ScreenStackHeaderSubviewManager;
import com.swmansion.rnscreens.ScreenStackViewManager;
import com.swmansion.rnscreens.ScreenViewManager;
import com.swmansion.rnscreens.ScreensModule;
import com.swmansion.rnscreens.SearchBarManager;
import com.th3rdwave.safeareacontext.SafeAreaContextModule;
import com.th3rdwave.safeareacontext.SafeAreaProviderManager;
import com.th3rdwave.safeareacontext.SafeAreaViewManager;
import com.urbanairship.reactnative.AirshipModule;
import com.urbanairship.reactnative.ReactMessageViewManager;

import hj.c;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

public final class ModulePackage extends c0 {
    // selects which bundled package this instance stands for
    public final int providerId;

    public ModulePackage(int className) {
        this.providerId = className;
    }

    @Override
    public final NativeModule getModule(String s, ReactApplicationContext reactApplicationContext) {
        // A null result means this package has no module by that name; each case matches one exact
        // string, so id 0 asked for RNVectorIcons returns null.
        NativeModule reactContextBaseJavaModule = null;
        switch (providerId) {
            case 0:
                return s.equals("RNShare") ? new RNShare(reactApplicationContext) : reactContextBaseJavaModule;
            case 1:
                return s.equals("ReactNativeBlobUtil") ? new ReactNativeBlobUtil(reactApplicationContext) : reactContextBaseJavaModule;
            case 2:
                return s.equals("RNVectorIcons") ? new VectorIconsModule(reactApplicationContext) : reactContextBaseJavaModule;
            case 3:
                return s.equals("RNCAsyncStorage") ? new AsyncStorageModule(reactApplicationContext) : reactContextBaseJavaModule;
            case 4:
                return s.equals("RNSModule")
                        ? new ScreensModule(reactApplicationContext)
                        : reactContextBaseJavaModule;
            case 5:
                return s.equals("RNCSafeAreaContext")
                        ? new SafeAreaContextModule(reactApplicationContext)
                        : reactContextBaseJavaModule;
            // Covers 6 and every larger id, so any id from 6 up serves RTNAirship here.
            default:
                return s.equals("RTNAirship")
                        ? new AirshipModule(reactApplicationContext)
                        : reactContextBaseJavaModule;
        }
    }

    @Override
    public final List getViewManagers(ReactApplicationContext reactApplicationContext) {
        switch (providerId) {
            // Id 3 returns null instead of the inherited list; every other id uses the superclass
            // result.
            case 3:
                return null;

            default:
                return super.getViewManagers(reactApplicationContext);
        }
    }

    @Override
    public final List createViewManagers(ReactApplicationContext reactApplicationContext) {
        switch (providerId) {
            case 3:
                // AsyncStorage has no views, so it returns an empty list rather than the
                // superclass default.
                return Collections.<ViewManager>emptyList();
            case 4:
                // Seven screen view managers are created anew on each call; Arrays.asList gives a
                // fixed-size list, so callers cannot add or remove entries.
                return Arrays.asList(
                        new ScreenContainerViewManager(),
                        new ScreenViewManager(),
                        new ModalScreenViewManager(),
                        new ScreenStackViewManager(),
                        new ScreenStackHeaderConfigViewManager(),
                        new ScreenStackHeaderSubviewManager(),
                        new SearchBarManager());
            case 5:
                return Arrays.asList(
                        new SafeAreaProviderManager(),
                        new SafeAreaViewManager());
            case 6:
                // Only id 6 gets the Airship message view; ids 0 to 2 and 7 upward fall through to
                // the superclass.
                return Collections.singletonList(new ReactMessageViewManager());
            default:
                return super.createViewManagers(reactApplicationContext);
        }
    }

    @Override
    public final n8.a_2 getReactModuleInfoProvider() {
        switch (providerId) {
            case 0:
                return new ModuleInfoProvider(0);
            case 1:
                return new ModuleInfoProvider(1);
            case 2:
                return new ModuleInfoProvider(2);
            case 3:
                // The AsyncStorage info provider is loaded by name at run time. If the class is
                // not found, a c instance is returned. If it exists but cannot be created, the
                // error is rethrown unchecked with the class name attached.
                try {
                    Class<?> reactModuleInfoProviderClass =
                            Class.forName("com.reactnativecommunity.asyncstorage.AsyncStoragePackage$$ReactModuleInfoProvider");
                    return (n8.a_2) reactModuleInfoProviderClass.newInstance();
                } catch (ClassNotFoundException e) {
                    return new c();
                } catch (InstantiationException | IllegalAccessException e) {
                    throw new RuntimeException(
                            "No ReactModuleInfoProvider for com.reactnativecommunity.asyncstorage.AsyncStoragePackage$$ReactModuleInfoProvider", e);
                }
            case 4:
                return new ModuleInfoProvider(4);
            case 5:
                {
                    // Safe area metadata is built by hand from the ReactModule annotation on
                    // SafeAreaContextModule; if that annotation is absent, the map stays empty.
                    Class[] moduleClasses = {SafeAreaContextModule.class};
                    HashMap map = new HashMap<>();
                    Class moduleClass = moduleClasses[0];
                    com.facebook.react.module.annotations.ReactModule annotation = (com.facebook.react.module.annotations.ReactModule) moduleClass.getAnnotation(com.facebook.react.module.annotations.ReactModule.class);
                    if (annotation != null) {
                        String key = annotation.name();
                        String moduleName = annotation.name();
                        String className = moduleClass.getName();
                        boolean needsEagerInit = annotation.needsEagerInit();
                        annotation.hasConstants();
                        boolean cxxModule = annotation.isCxxModule();
                        // TurboModule status comes from whether the class implements TurboModule,
                        // not from the annotation.
                        boolean turboModule = TurboModule.class.isAssignableFrom(moduleClass);
                        // canOverrideExistingModule is passed as true here, whereas case 3 in
                        // ModuleInfoProvider reads it from the annotation.
                        map.put(key, new ReactModuleInfo(moduleName, className, true, needsEagerInit, cxxModule, turboModule));
                    }
                    return new com.facebook.react.a_2(map, 3);
                }
            default:
                // Index 5 reaches ModuleInfoProvider's default case, which describes RTNAirship.
                return new ModuleInfoProvider(5);
        }
    }
}
