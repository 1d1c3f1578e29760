/*
 * Bridges React Native to ad nonce generation: JavaScript calls generateNonceForAdRequest with a
 * PPID and a description URL, and the module fills an AdRequestState, checks it, and turns it into
 * an AdNonceRequest. From that request it writes the request's ad parameters into cacheMetaData
 * and the app and device details into adPlaylistItem. It then starts the NonceGenerator's source
 * tasks and a signal task, and joins them with ChannelMapper on nonceExecutor. The promise is
 * handed to the u2 and v2 callbacks, so the method returns before the nonce exists. nonceLoader,
 * its correlator and nonceExecutor are shared by every request, and invalidate stops the executor.
 */
package com.teldavex.reactnative.googlepal;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import app.bridge.util.BridgeUtils;

import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.google.android.gms.internal.cast.h1_2;
import com.google.android.gms.internal.cast.u_2;
import com.google.android.gms.internal.cast.v_2;
import com.google.android.gms.internal.pal.oe_2;

import java.io.IOException;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Locale;
import java.util.Set;
import java.util.TreeSet;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import nonce.AdNonceRequest;
import app.ads.util.AdRequestState;
import nonce.BaseConsentSettings;
import nonce.ChannelMapper;
import app.ads.util.ConsentSettings;
import app.ads.util.FailureCallback;
import nonce.NonceGenerator;
import nonce.QueueHolder;

import app.holder.ResourceHolder;

import settings.SettingsBuilder;

import app.maps.bridge.MultiCallbackAdapter;

import app.text.TextHelpers;

import tasks.CallbackExecutor;
import tasks.DirectExecutors;
import tasks.PendingTask;
import tasks.TaskImpl;

/**
 * Exposed to JavaScript as GooglePalManager; one instance holds the nonce generator and thread
 * that every request shares.
 */
public class GooglePalModule extends ReactContextBaseJavaModule {
  private final ReactApplicationContext reactContext;
  /**
   * Created once in the constructor as ConsentSettings(null, false, false) and passed to
   * nonceLoader.
   */
  private BaseConsentSettings consentSettings;
  /**
   * Supplies the context, the shared correlator and the source tasks that each nonce request
   * reads.
   */
  private NonceGenerator nonceLoader;
  /**
   * Starts null; only the two static accessors below read or write it in this class.
   */
  private QueueHolder nonceManager = null;
  // One thread runs the signal load and the nonce of every request, for the life of the module.
  private final ExecutorService nonceExecutor = Executors.newSingleThreadExecutor();

  /**
   * Builds the consent settings before the NonceGenerator, since the generator takes them as an
   * argument.
   */
  public GooglePalModule(ReactApplicationContext context) {
    super(context);
    this.reactContext = context;
    SettingsBuilder settingsBuilder = new SettingsBuilder(14);
    settingsBuilder.optionalValue = null;
    Boolean disabled = Boolean.FALSE;
    if (disabled == null) {
      throw new NullPointerException("Null allowStorage");
    }
    settingsBuilder.allowStorage = disabled;
    settingsBuilder.secondaryFlag = disabled;
    this.consentSettings = new ConsentSettings(null, false, false);
    this.nonceLoader = new NonceGenerator(this.reactContext, this.consentSettings);
  }

  /**
   * Static access to the private nonceManager field, for code holding a module instance.
   */
  public static QueueHolder getNonceManager(GooglePalModule palModule) {
    return palModule.nonceManager;
  }

  public static void setNonceManager(GooglePalModule palModule, QueueHolder queueHolder) {
    palModule.nonceManager = queueHolder;
  }

  /**
   * Takes the PPID and description URL from JavaScript; a null for either rejects the promise at
   * once, and otherwise the promise is left to the callbacks attached at the end.
   */
  @ReactMethod
  public void generateNonceForAdRequest(String PPID, String descURL, final Promise promise) {
    // Supported API frameworks 2, 7 and 9; they end up in sdk_apis as the text "2,7,9".
    Set hashSet = new HashSet();
    hashSet.add(2);
    hashSet.add(7);
    hashSet.add(9);
    // Text fields start as empty strings rather than null, so the full null check further down
    // passes even though none of them is set from JavaScript.
    AdRequestState request = new AdRequestState();
    request.tertiaryToken = null;
    request.quaternaryToken = null;
    request.primaryToken = null;
    Boolean notSupported = Boolean.FALSE;
    if (notSupported == null) {
      throw new NullPointerException("Null iconsSupported");
    }
    request.secondaryToken = notSupported;
    request.versionCode = null;
    request.revisionCode = null;
    request.flagCode = null;
    request.attributeSeven = null;
    request.payload = "";
    request.attributeOne = "";
    request.attributeTwo = "";
    request.attributeThree = "";
    request.attributeFour = "";
    request.attributeFive = "";
    request.attributeSix = "";
    request.quinaryToken = notSupported;
    request.attributeEight = new TreeSet();
    // Each call gets a fresh random session id, passed on as the sid value.
    String randomUUID = UUID.randomUUID().toString();

    if (randomUUID == null) {
      throw new NullPointerException("Null sessionId");
    } else {
      request.label = randomUUID;
      // A null descriptionURL or PPID rejects the promise.
      if (descURL == null) {
        promise.reject(new NullPointerException("Null descriptionURL"));
        return;
      } else {
        request.payload = descURL;
        Boolean supported = Boolean.TRUE;
        if (supported == null) {
          throw new NullPointerException("Null iconsSupported");
        }
        request.secondaryToken = supported;
        if (PPID == null) {
          promise.reject(new NullPointerException("Null ppid"));
          return;
        } else {
          request.attributeSix = PPID;
          request.attributeEight = hashSet;
          request.revisionCode = 480;
          request.flagCode = 640;
          Boolean iconsSupported = (Boolean) request.secondaryToken;
          String descriptionUrl = (String) request.payload;
          String omidPartnerName = (String) request.attributeOne;
          String omidPartnerVersion = (String) request.attributeTwo;
          String omidVersion = (String) request.attributeThree;
          String playerType = (String) request.attributeFour;
          String playerVersion = (String) request.attributeFive;
          String ppid = (String) request.attributeSix;
          Boolean skippablesSupported = (Boolean) request.quinaryToken;
          Set apiFrameworks = (Set) request.attributeEight;
          String sessionId = (String) request.label;
          // All of these were given non-null values above, so the nonce path runs; if any were
          // null, the else branch throws IllegalStateException instead of rejecting the promise.
          if (iconsSupported != null && descriptionUrl != null
                  && omidPartnerName != null && omidPartnerVersion != null && omidVersion != null
                  && playerType != null && playerVersion != null && ppid != null
                  && skippablesSupported != null && apiFrameworks != null && sessionId != null) {
            AdNonceRequest adRequest = new AdNonceRequest(
                    (Boolean) request.primaryToken,
                    iconsSupported,
                    request.versionCode,
                    request.revisionCode,
                    request.flagCode,
                    (Boolean) request.tertiaryToken,
                    (Boolean) request.quaternaryToken,
                    descriptionUrl,
                    omidPartnerName,
                    omidPartnerVersion,
                    omidVersion,
                    playerType,
                    playerVersion,
                    ppid,
                    (MultiCallbackAdapter) request.attributeSeven,
                    skippablesSupported,
                    apiFrameworks,
                    sessionId
            );

            u_2 u2 = new u_2(2, this, promise);
            v_2 v2 = new v_2(promise);
            NonceGenerator loader = this.nonceLoader;
            oe_2 singleSignal = oe_2.v0;

            // Per-request correlator in the range 0 to Integer.MAX_VALUE - 1; it goes into
            // adPlaylistItem as asscs_correlator and to ChannelMapper, unlike loader.correlator,
            // which every request shares.
            String requestCorrelator = Integer.toString(NonceGenerator.random.nextInt(Integer.MAX_VALUE));
            com.facebook.imageformat.d_2 cacheMetaData = new com.facebook.imageformat.d_2(9, 0);
            // Over-long values are left out entirely, not cut short: a 501-character description
            // URL gives no video_url_to_fetch at all, while PPID and the player fields allow up to
            // 200.
            if (descriptionUrl.length() <= 500) {
              cacheMetaData.w("video_url_to_fetch", NonceGenerator.encode(descriptionUrl));
            }

            if (ppid.length() <= 200) {
              cacheMetaData.w("ppid", NonceGenerator.encode(ppid));
            }

            // omid_v is skipped when empty, which is always the case for this request's empty
            // omidVersion; empty playerType and playerVersion still pass their checks.
            if (omidVersion.length() > 0 && omidVersion.length() <= 200) {
              cacheMetaData.w("omid_v", NonceGenerator.encode(omidVersion));
            }

            if (playerType.length() <= 200) {
              cacheMetaData.w("mpt", NonceGenerator.encode(playerType));
            }

            if (playerVersion.length() <= 200) {
              cacheMetaData.w("mpv", NonceGenerator.encode(playerVersion));
            }

            String str6 = "";

            // Both partner name and version must be 1 to 200 characters for "name/version";
            // otherwise str6 stays empty and omid_p is still passed, with the encoded empty
            // string.
            if (omidPartnerName.length() != 0 && omidPartnerName.length() <= 200 && omidPartnerVersion.length() != 0 && omidPartnerVersion.length() <= 200) {
              str6 = TextHelpers.concat3(omidPartnerName, "/", omidPartnerVersion);
            }

            cacheMetaData.w("omid_p", NonceGenerator.encode(str6));
            // Copying into a TreeSet sorts the frameworks ascending and drops duplicates, so
            // adding 7 when a partner is present leaves "2,7,9" unchanged.
            TreeSet apiSet = new TreeSet(apiFrameworks);
            if (!str6.isEmpty()) {
              apiSet.add(7);
            }

            // Comma-separated list of supported API frameworks
            Iterator iterator = apiSet.iterator();
            StringBuilder builder = new StringBuilder();

            try {
              if (iterator.hasNext()) {
                Object next = iterator.next();
                // getClass on a null element throws NullPointerException before anything is
                // appended.
                next.getClass();
                ((Appendable) builder).append(next instanceof CharSequence ? (CharSequence) next : next.toString());

                while (iterator.hasNext()) {
                  ((Appendable) builder).append(",");
                  Object obj = iterator.next();
                  obj.getClass();
                  ((Appendable) builder).append(obj instanceof CharSequence ? (CharSequence) obj : obj.toString());
                }
              }
            } catch (IOException e) {
              // StringBuilder's append does not throw IOException, so this catch only satisfies
              // the Appendable signature.
              throw new AssertionError(e);
            }

            cacheMetaData.w("sdk_apis", builder.toString());
            // Viewport size is passed only when set; u_so is "l" when height is at most width and
            // "p" otherwise, so 480 high by 640 wide gives "l".
            Integer viewportHeight = adRequest.videoHeight;
            if (viewportHeight != null) {
              cacheMetaData.w("vp_h", "" + viewportHeight);
            }

            Integer viewportWidth = adRequest.videoWidth;
            if (viewportWidth != null) {
              cacheMetaData.w("vp_w", "" + viewportWidth);
            }

            if (viewportHeight != null && viewportWidth != null) {
              cacheMetaData.w("u_so", viewportHeight <= viewportWidth ? "l" : "p");
            }

            // The flags below map Booleans to text: pss is "0"/"1", vpa "click"/"auto", wta
            // "0"/"1", vpmute "0"/"1", and vconp "1" for false but "2" for true.
            String disabled = "0";
            String enabled = "1";
            Boolean isActiveViewOnScreen = adRequest.skippablesSupported;
            if (isActiveViewOnScreen != null) {
              String str7;
              if (!isActiveViewOnScreen) {
                str7 = "0";
              } else {
                str7 = "1";
              }

              cacheMetaData.w("pss", str7);
            }

            isActiveViewOnScreen = adRequest.autoPlay;
            if (isActiveViewOnScreen != null) {
              String str7 = "click";
              if (isActiveViewOnScreen) {
                str7 = "auto";
              }

              cacheMetaData.w("vpa", str7);
            }

            String flagValue;
            // Unboxed with no null check, unlike the flags around it.
            if (!adRequest.iconsSupported) {
              flagValue = "0";
            } else {
              flagValue = "1";
            }

            cacheMetaData.w("wta", flagValue);
            isActiveViewOnScreen = adRequest.muted;
            if (isActiveViewOnScreen != null) {
              if (isActiveViewOnScreen) {
                flagValue = "1";
              } else {
                flagValue = disabled;
              }

              cacheMetaData.w("vpmute", flagValue);
            }

            isActiveViewOnScreen = adRequest.continuousPlayback;
            if (isActiveViewOnScreen != null) {
              String str7 = enabled;
              if (isActiveViewOnScreen) {
                str7 = "2";
              }

              cacheMetaData.w("vconp", str7);
            }

            cacheMetaData.w("sid", adRequest.sessionId);
            // Second set of values describing the SDK, app and device rather than the ad request.
            com.facebook.imageformat.d_2 adPlaylistItem = new com.facebook.imageformat.d_2(9, 0);
            adPlaylistItem.w("pal_v", "20.2.0");
            Context reactContext = loader.context;
            String appPackageName = reactContext.getApplicationContext().getPackageName();
            // The SDK version string ends with the host app's package name.
            adPlaylistItem.w("sdkv", "h.3.2.2/n.android.3.2.2/" + appPackageName);
            adPlaylistItem.w("an", reactContext.getApplicationContext().getPackageName());
            adPlaylistItem.w("correlator", loader.correlator);
            adPlaylistItem.w("aselc", "3");
            adPlaylistItem.w("asscs_correlator", requestCorrelator);

            String packageName = reactContext.getApplicationContext().getPackageName();

            // The version name stays empty when the package is not found or has no versionName.
            String versionName = "";
            try {
              String installedVersion = reactContext.getApplicationContext().getPackageManager().getPackageInfo(packageName, 0).versionName;
              if (installedVersion != null) {
                versionName = installedVersion;
              }
            } catch (PackageManager.NameNotFoundException e) {
              // Keep the empty version name
            }

            PackageManager pm = reactContext.getPackageManager();
            // The TV check is cached in a static field, so only the first request queries
            // PackageManager; any of the three features marks the device as Android TV.
            if (BridgeUtils.hasTvFeature == null) {
              BridgeUtils.hasTvFeature
                      = pm.hasSystemFeature("com.google.android.tv") || pm.hasSystemFeature("android.hardware.type.television") || pm.hasSystemFeature("android.software.leanback");
            }

            String deviceType = true != BridgeUtils.hasTvFeature ? "Android" : "Android TV";
            String osVersion = Build.VERSION.RELEASE;
            String device = Build.MODEL;
            String id = Build.ID;
            Locale def = Locale.getDefault();
            // Language and country joined by an underscore, for example en_US.
            String str4 = String.format("%s_%s", def.getLanguage(), def.getCountry());
            // User agent: package/version (platform os; locale; model; build)
            String str5 = String.format("%s/%s (%s %s; %s; %s; %s)", packageName, versionName, deviceType, osVersion, str4, device, "Build/".concat(String.valueOf(id)));
            adPlaylistItem.w("ua", NonceGenerator.encode(str5));
            // All four source fetches are started before being joined, and ResourceHolder gets
            // adPlaylistItem with the same four task objects.
            TaskImpl taskImpl = loader.primarySource.fetch();
            TaskImpl tasks = loader.secondarySource.fetch();
            TaskImpl tertiaryTask = loader.tertiarySource.fetch();
            TaskImpl quaternaryTask = loader.quaternarySource.fetch();
            PendingTask future = h1_2.s(taskImpl, tasks, tertiaryTask, quaternaryTask).j(new ResourceHolder(adPlaylistItem, taskImpl, tasks, tertiaryTask, quaternaryTask));
            MultiCallbackAdapter signalAdapter = adRequest.signalAdapter;
            // Without a signal adapter the signal task comes from h1_2.i applied to oe_2.v0; with
            // one, the adapter's work is submitted to nonceExecutor.
            PendingTask signalTask = signalAdapter == null ? h1_2.i(singleSignal)
                    : signalAdapter.submitTask(reactContext, nonceExecutor);

            TaskImpl extraTask = loader.extraSource.fetch();
            // Start time is taken just before the combining step, and ChannelMapper receives it
            // together with both parameter sets and the request.
            long startTime = System.currentTimeMillis();
            // The nonce is built only after all three inputs finish.
            PendingTask nonceTask = h1_2.s(future, extraTask, signalTask).i(nonceExecutor, new ChannelMapper(loader, cacheMetaData, future, signalTask, extraTask, adRequest, requestCorrelator, startTime));
            // Failure handling, u2 (built with this module and the promise) and v2 (built with the
            // promise) are attached last; the listener and u2 run through
            // DirectExecutors.INSTANCE.
            FailureCallback failureCallback = new FailureCallback(loader, 0);
            CallbackExecutor callbackExecutor = DirectExecutors.INSTANCE;
            nonceTask.addListener(callbackExecutor, failureCallback);
            nonceTask.addCallback(callbackExecutor, u2);
            nonceTask.addDirectCallback(v2);
            return;
          } else {
            // Lists each missing property with a leading space, so null ppid and sessionId give
            // "Missing required properties: ppid sessionId".
            StringBuilder stringBuilder = new StringBuilder();
            if (request.secondaryToken == null) {
              stringBuilder.append(" iconsSupported");
            }

            if (request.payload == null) {
              stringBuilder.append(" descriptionURL");
            }

            if (request.attributeOne == null) {
              stringBuilder.append(" omidPartnerName");
            }

            if (request.attributeTwo == null) {
              stringBuilder.append(" omidPartnerVersion");
            }

            if (request.attributeThree == null) {
              stringBuilder.append(" omidVersion");
            }

            if (request.attributeFour == null) {
              stringBuilder.append(" playerType");
            }

            if (request.attributeFive == null) {
              stringBuilder.append(" playerVersion");
            }

            if (request.attributeSix == null) {
              stringBuilder.append(" ppid");
            }

            if (request.quinaryToken == null) {
              stringBuilder.append(" skippablesSupported");
            }

            if (request.attributeEight == null) {
              stringBuilder.append(" supportedApiFrameworks");
            }

            if (request.label == null) {
              stringBuilder.append(" sessionId");
            }

            throw new IllegalStateException(
                    "Missing required properties:" + stringBuilder.toString()
            );
          }
        }
      }
    }
  }

  /**
   * JavaScript code reaches this module by this name.
   */
  @Override
  public String getName() {
    return "GooglePalManager";
  }

  @Override
  public void invalidate() {
    // The module's thread ends with the module, once the work already queued on it is done.
    nonceExecutor.shutdown();
    super.invalidate();
  }
}
