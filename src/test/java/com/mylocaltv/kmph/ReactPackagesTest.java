/*
 * Checks that the packages MainApplication registers create the expected modules and view
 * managers, and that ActivityResultHandler turns an activity result for its request code into a
 * device event. A shadowed Arguments hands out JavaOnlyMap so event payloads can be built and read
 * on the JVM. A RecordingContext replaces every JavaScript module with a proxy that keeps the
 * arguments of each call, so the test reads back what would have gone to JavaScript.
 */
package com.mylocaltv.kmph;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import app.talnono.ActivityResultHandler;
import app.talnono.ModulePackage;
import app.text.IndexedPackageProvider;
import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.JavaOnlyMap;
import com.facebook.react.bridge.JavaScriptModule;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.modules.core.DeviceEventManagerModule;
import com.facebook.react.uimanager.ViewManager;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Listing the bridge package as instrumented makes Robolectric load those classes so the Arguments
 * shadow below applies to them.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ReactPackagesTest.ShadowArguments.class, instrumentedPackages = "com.facebook.react.bridge")
public class ReactPackagesTest {

    /** React Native's native maps cannot load here: the host's Arguments hands out Java maps. */
    @Implements(Arguments.class)
    public static class ShadowArguments {
        @Implementation
        public static WritableMap createMap() {
            // Payloads built by the handler are therefore JavaOnlyMap, which the event test casts
            // them to.
            return new JavaOnlyMap();
        }
    }

    /** A context whose JavaScript side records the device events it receives. */
    static class RecordingContext extends ReactApplicationContext {
        /**
         * Each entry is the argument array of one call made on a JavaScript module.
         */
        final List<Object[]> events = new ArrayList<>();

        RecordingContext() {
            super(RuntimeEnvironment.getApplication());
        }

        @Override
        @SuppressWarnings("unchecked")
        public <T extends JavaScriptModule> T getJSModule(Class<T> jsInterface) {
            // Any JavaScript module interface gets a proxy whose every method call appends its
            // arguments to events and does nothing else.
            return (T) Proxy.newProxyInstance(jsInterface.getClassLoader(), new Class<?>[] {jsInterface},
                    (proxy, method, args) -> events.add(args));
        }
    }

    private final ReactApplicationContext context = new RecordingContext();

    /**
     * The index-th registered package of the given type, in registration order; an index past the
     * last one throws.
     */
    private static ReactPackage registered(Class<?> type, int index) {
        MainApplication application = (MainApplication) RuntimeEnvironment.getApplication();
        List<ReactPackage> packages = new ArrayList<>();
        for (ReactPackage reactPackage : application.getPackages()) {
            if (type.isInstance(reactPackage)) {
                packages.add(reactPackage);
            }
        }
        return packages.get(index);
    }

    @Test
    public void registeredPackagesCreateTheModulesAndViewManagersTheirSwitchesName() {
        ModulePackage screens = (ModulePackage) registered(ModulePackage.class, 4);
        assertEquals("RNSModule", screens.getModule("RNSModule", context).getName());
        // Both a name owned by another package and a name differing only in case give null, so
        // lookup is exact and per package.
        assertNull(screens.getModule("RNCAsyncStorage", context));
        assertNull(screens.getModule("rnsmodule", context));
        assertTrue(screens.getReactModuleInfoProvider().getReactModuleInfos().containsKey("RNSModule"));
        // This package also creates 7 view managers.
        assertEquals(7, screens.createViewManagers(context).size());

        ModulePackage asyncStorage = (ModulePackage) registered(ModulePackage.class, 3);
        assertTrue(asyncStorage.getReactModuleInfoProvider().getReactModuleInfos().containsKey("RNCAsyncStorage"));
        // The async storage package creates no view managers.
        assertTrue(asyncStorage.createViewManagers(context).isEmpty());

        // This package's modules come back in a fixed order, app module first and utils module
        // second.
        ReactPackage firebaseApp = registered(IndexedPackageProvider.class, 17);
        List<NativeModule> modules = firebaseApp.createNativeModules(context);
        assertEquals("RNFBAppModule", modules.get(0).getName());
        assertEquals("RNFBUtilsModule", modules.get(1).getName());

        // This package creates 12 view managers, with the map and the marker first.
        List<ViewManager> maps = registered(IndexedPackageProvider.class, 12).createViewManagers(context);
        assertEquals("AIRMap", maps.get(0).getName());
        assertEquals("AIRMapMarker", maps.get(1).getName());
        assertEquals(12, maps.size());
    }

    @Test
    public void activityResultForItsRequestCodeIsEmittedToJavaScript() {
        RecordingContext recording = (RecordingContext) context;
        // The handler is not kept: the test relies on its constructor hooking it into the
        // context's activity results.
        new ActivityResultHandler(recording);
        Activity activity = new Activity();

        // A result for another request code is ignored and emits nothing.
        recording.onActivityResult(activity, 1, Activity.RESULT_OK, null);
        assertTrue(recording.events.isEmpty());

        recording.onActivityResult(activity, 16845, Activity.RESULT_OK, null);
        recording.onActivityResult(activity, 16845, Activity.RESULT_CANCELED, null);
        recording.onActivityResult(activity, 16845, Activity.RESULT_FIRST_USER, null);
        // Three results for the handler's code give only two events, so RESULT_FIRST_USER emits
        // none.
        assertEquals(2, recording.events.size());
        // Index 1 of the call's arguments is the payload map; the map is a JavaOnlyMap because of
        // the Arguments shadow.
        JavaOnlyMap ok = (JavaOnlyMap) recording.events.get(0)[1];
        assertTrue(ok.getBoolean("success"));
        JavaOnlyMap canceled = (JavaOnlyMap) recording.events.get(1)[1];
        assertEquals(false, canceled.getBoolean("success"));
        // A cancelled result carries success false and the message "CANCELED".
        assertEquals("CANCELED", canceled.getString("message"));
    }
}
