package app.text;

import agency.flexible.react.modules.email.EmailModule;

import kotlin.collections.EmptyList;

import android.content.Context;
import android.util.Log;

import stdlib.StdlibHelpers;

import com.BV.LinearGradient.LinearGradientManager;
import com.auth0.react.A0Auth0Module;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.ReactPackage;
import com.facebook.react.uimanager.ViewManager;
import com.learnium.RNDeviceInfo.RNDeviceModule;
import com.levelasquez.androidopensettings.AndroidOpenSettings;
import com.marcshilling.idletimer.IdleTimerManager;
import com.matejdr.admanager.RNAdManageNativeManager;
import com.matejdr.admanager.RNAdManagerAdaptiveBannerViewManager;
import com.matejdr.admanager.RNAdManagerBannerViewManager;
import com.matejdr.admanager.RNAdManagerInterstitial;
import com.matejdr.admanager.RNAdManagerNativeViewManager;
import com.reactnativecommunity.picker.ReactDialogPickerManager;
import com.reactnativecommunity.picker.ReactDropdownPickerManager;
import com.reactnativecommunity.webview.RNCWebViewManager;
import com.reactnativecommunity.webview.RNCWebViewModule;
import com.reactnativepagerview.PagerViewViewManager;
import com.reactnativesystemnavigationbar.SystemNavigationBarModule;
import com.rnfs.RNFSManager;
import com.rnmaps.maps.MapCalloutManager;
import com.rnmaps.maps.MapCircleManager;
import com.rnmaps.maps.MapGradientPolylineManager;
import com.rnmaps.maps.MapHeatmapManager;
import com.rnmaps.maps.MapLocalTileManager;
import com.rnmaps.maps.MapManager;
import com.rnmaps.maps.MapMarkerManager;
import com.rnmaps.maps.MapModule;
import com.rnmaps.maps.MapOverlayManager;
import com.rnmaps.maps.MapPolygonManager;
import com.rnmaps.maps.MapPolylineManager;
import com.rnmaps.maps.MapUrlTileManager;
import com.rnmaps.maps.MapWMSTileManager;
import com.teldavex.reactnative.idfamanager.IdfaManagerModule;
import com.teldavex.reactnative.userpreferences.UserPreferencesModule;
import com.xerdnu.blastedimage.BlastedImageModule;
import com.xerdnu.blastedimage.BlastedViewManager;

import io.invertase.firebase.analytics.ReactNativeFirebaseAnalyticsModule;
import io.invertase.firebase.app.ReactNativeFirebaseAppModule;
import io.invertase.firebase.crashlytics.ReactNativeFirebaseCrashlyticsModule;
import io.invertase.firebase.messaging.ReactNativeFirebaseMessagingModule;
import io.invertase.firebase.storage.ReactNativeFirebaseStorageModule;
import io.invertase.firebase.utils.ReactNativeFirebaseUtilsModule;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.linusu.RNGetRandomValuesModule;
import org.reactnative.maskedview.RNCMaskedViewManager;
import org.wonday.orientation.OrientationModule;
import org.wonday.pdf.PdfManager;

import dalnolio.io.reactnative.ReactNativeDalnolioModule;

import coroutines.AppContextHolder;

/**
 * React Native package whose native modules and view managers are chosen by kind. Each kind from 0
 * to 24 groups one library's classes, and both factory methods must agree on what a kind means.
 */
public final class IndexedPackageProvider implements ReactPackage {
    /**
     * Fixed at construction, so one instance always yields the same group. Register one instance
     * per kind that is needed.
     */
    public final int kind;

    public IndexedPackageProvider(final int kind) {
        this.kind = kind;
    }

    /**
     * A new list is built on every call, with fresh module instances bound to the given context.
     * Instances are never shared between calls or contexts.
     */
    @Override
    public final List createNativeModules(final ReactApplicationContext reactApplicationContext) {
        // Case order in this switch does not matter. Each kind returns directly and never falls
        // through.
        switch (kind) {
            case 19:
                final ArrayList<ReactNativeFirebaseMessagingModule> firebaseMessagingModules = new ArrayList<>();
                firebaseMessagingModules.add(new ReactNativeFirebaseMessagingModule(reactApplicationContext));
                return firebaseMessagingModules;
            case 20:
                final ArrayList<ReactNativeFirebaseStorageModule> firebaseStorageModules = new ArrayList<>();
                firebaseStorageModules.add(new ReactNativeFirebaseStorageModule(reactApplicationContext));
                return firebaseStorageModules;
            case 21:
                // Arrays.asList returns a fixed-size list, so callers must not add to or remove
                // from this result.
                return Arrays.asList((NativeModule) new RNGetRandomValuesModule(reactApplicationContext));
            case 22:
                return Collections.emptyList();
            case 23:
                return Arrays.asList((NativeModule) new OrientationModule(reactApplicationContext));
            case 24:
                return Collections.emptyList();
            case 7:
                return Collections.emptyList();
            case 6:
                return Arrays.asList((NativeModule) new RNAdManageNativeManager(reactApplicationContext), new RNAdManagerInterstitial(reactApplicationContext));
            case 5:
                return Arrays.asList((NativeModule) new IdleTimerManager(reactApplicationContext));
            case 4:
                final ArrayList<AndroidOpenSettings> androidOpenSettingsModules = new ArrayList<>();
                androidOpenSettingsModules.add(new AndroidOpenSettings(reactApplicationContext));
                return androidOpenSettingsModules;
            case 3:
                final ArrayList<RNDeviceModule> rnDeviceModules = new ArrayList<>();
                rnDeviceModules.add(new RNDeviceModule(reactApplicationContext));
                return rnDeviceModules;
            case 18:
                final ArrayList<ReactNativeFirebaseCrashlyticsModule> firebaseCrashlyticsModules = new ArrayList<>();
                firebaseCrashlyticsModules.add(new ReactNativeFirebaseCrashlyticsModule(reactApplicationContext));
                return firebaseCrashlyticsModules;
            case 17:
                // The application context is stored once, on first creation, and never replaced by
                // later calls. A reload therefore keeps the first context.
                if (AppContextHolder.context == null) {
                    final Context applicationContext = reactApplicationContext.getApplicationContext();
                    Log.d("ReactNativeFirebaseApp", "received application context.");
                    AppContextHolder.context = applicationContext;
                }
                // The app module and the utils module are always created together in this order.
                // The other Firebase kinds expect this pair to be registered as well.
                final ArrayList<NativeModule> firebaseAppModules = new ArrayList<>();
                firebaseAppModules.add(new ReactNativeFirebaseAppModule(reactApplicationContext));
                firebaseAppModules.add(new ReactNativeFirebaseUtilsModule(reactApplicationContext));
                return firebaseAppModules;
            case 16:
                final ArrayList<ReactNativeFirebaseAnalyticsModule> firebaseAnalyticsModules = new ArrayList<>();
                firebaseAnalyticsModules.add(new ReactNativeFirebaseAnalyticsModule(reactApplicationContext));
                return firebaseAnalyticsModules;
            case 15:
                return Arrays.asList((NativeModule) new BlastedImageModule(reactApplicationContext));
            case 14:
                return Arrays.asList((NativeModule) new UserPreferencesModule(reactApplicationContext));
            case 13:
                // Kind 13 checks its parameter explicitly and fails fast with the name
                // "reactContext" when the context is null. Other kinds pass a null context
                // straight to the constructors.
                StdlibHelpers.checkParameterNotNull(reactApplicationContext, "reactContext");
                final List idfaModules = Arrays.asList((NativeModule) new IdfaManagerModule(reactApplicationContext));
                // The check is on the result of Arrays.asList. The message carries the source
                // expression text.
                StdlibHelpers.checkExpressionNotNull(idfaModules, "asList<NativeModule>(Idf\u2026agerModule(reactContext))");
                return idfaModules;
            case 12:
                final ArrayList<MapModule> mapModules = new ArrayList<>();
                mapModules.add(new MapModule(reactApplicationContext));
                return mapModules;
            case 11:
                final ArrayList<RNFSManager> rnfsManagers = new ArrayList<>();
                rnfsManagers.add(new RNFSManager(reactApplicationContext));
                return rnfsManagers;
            case 10:
                final ArrayList<SystemNavigationBarModule> systemNavigationBarModules = new ArrayList<>();
                systemNavigationBarModules.add(new SystemNavigationBarModule(reactApplicationContext));
                return systemNavigationBarModules;
            case 9:
                StdlibHelpers.checkParameterNotNull(reactApplicationContext, "reactContext");
                // This returns the shared empty list instance, not a new list, so it must not be
                // modified.
                return EmptyList.INSTANCE;
            case 8:
                StdlibHelpers.checkParameterNotNull(reactApplicationContext, "reactContext");
                return StdlibHelpers.listOf(new RNCWebViewModule(reactApplicationContext));
            case 2:
                return Arrays.asList((NativeModule) new A0Auth0Module(reactApplicationContext));
            case 1:
                return Collections.emptyList();
            case 0:
                final ArrayList<EmailModule> emailModules = new ArrayList<>();
                emailModules.add(new EmailModule(reactApplicationContext));
                return emailModules;
            // Every kind outside 0 to 24, including negative values, falls back to the Dalnolio
            // module rather than to an empty list.
            default:
                return Arrays.asList((NativeModule) new ReactNativeDalnolioModule(reactApplicationContext));
        }
    }

    @Override
    public final List createViewManagers(final ReactApplicationContext reactApplicationContext) {
        // The cases here mirror createNativeModules. A kind with no views returns an empty list,
        // and so does any unknown kind.
        switch (kind) {
            case 24:
                final ArrayList<PdfManager> pdfManagers = new ArrayList<>();
                pdfManagers.add(new PdfManager(reactApplicationContext));
                return pdfManagers;
            case 23:
                // An empty fixed-size list, equivalent to the empty results in other cases.
                return Arrays.asList(new ViewManager[0]);
            case 22:
                return Arrays.asList((ViewManager) new RNCMaskedViewManager());
            case 21:
                return Collections.emptyList();
            case 20:
                return Collections.emptyList();
            case 19:
                return Collections.emptyList();
            case 18:
                return Collections.emptyList();
            case 17:
                return Collections.emptyList();
            case 16:
                return Collections.emptyList();
            case 15:
                return Arrays.asList((ViewManager) new BlastedViewManager());
            case 14:
                return Collections.emptyList();
            case 13:
                StdlibHelpers.checkParameterNotNull(reactApplicationContext, "reactContext");
                return EmptyList.INSTANCE;
            case 12:
                // The marker manager is created first and handed to the map manager, and this same
                // instance is then registered. Registering a separate marker manager would leave
                // the map referring to an unregistered one.
                final MapManager mapManager = new MapManager(reactApplicationContext);
                final MapMarkerManager mapMarkerManager = new MapMarkerManager();
                mapManager.setMarkerManager(mapMarkerManager);
                // Map view managers are listed with the map itself first, followed by its child
                // components.
                final ArrayList<ViewManager> viewManagers = new ArrayList<>();
                viewManagers.add(mapManager);
                viewManagers.add(mapMarkerManager);
                viewManagers.add(new MapCalloutManager());
                viewManagers.add(new MapPolylineManager(reactApplicationContext));
                viewManagers.add(new MapGradientPolylineManager(reactApplicationContext));
                viewManagers.add(new MapPolygonManager(reactApplicationContext));
                viewManagers.add(new MapCircleManager(reactApplicationContext));
                viewManagers.add(new MapUrlTileManager(reactApplicationContext));
                viewManagers.add(new MapWMSTileManager(reactApplicationContext));
                viewManagers.add(new MapLocalTileManager(reactApplicationContext));
                viewManagers.add(new MapOverlayManager(reactApplicationContext));
                viewManagers.add(new MapHeatmapManager());
                return viewManagers;
            case 11:
                return Arrays.asList(new ViewManager[0]);
            case 10:
                return Collections.emptyList();
            case 9:
                StdlibHelpers.checkParameterNotNull(reactApplicationContext, "reactContext");
                return StdlibHelpers.listOf(new PagerViewViewManager());
            case 8:
                StdlibHelpers.checkParameterNotNull(reactApplicationContext, "reactContext");
                return StdlibHelpers.listOf(new RNCWebViewManager());
            case 7:
                final ArrayList<ViewManager> pickerManagers = new ArrayList<>();
                pickerManagers.add(new ReactDialogPickerManager());
                pickerManagers.add(new ReactDropdownPickerManager());
                return pickerManagers;
            case 6:
                // Three ad view managers share one context. The order follows the argument list.
                return Arrays.asList((ViewManager) new RNAdManagerNativeViewManager(reactApplicationContext), new RNAdManagerAdaptiveBannerViewManager(reactApplicationContext), new RNAdManagerBannerViewManager(reactApplicationContext));
            case 5:
                return Collections.emptyList();
            case 4:
                return Collections.emptyList();
            case 3:
                return Collections.emptyList();
            case 2:
                return Collections.emptyList();
            case 1:
                // singletonList is immutable. The gradient manager takes no context.
                return Collections.singletonList(new LinearGradientManager());
            case 0:
                return Collections.emptyList();
            default:
                return Collections.emptyList();
        }
    }
}
