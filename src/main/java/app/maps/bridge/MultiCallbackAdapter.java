/*
 * One class implements several unrelated callback interfaces, and an integer type plus a single
 * delegate object decide which role an instance plays. Each constructor picks the delegate: an int
 * buffer, a list, a wrapped client or a caller-supplied object. Each method casts that delegate to
 * the type it needs, so a method works only on an instance built for the matching role. The roles
 * cover deferred deep link network responses, view-state capture and child traversal,
 * script-variable collection, floating-button sizing, window-inset padding, enum-set creation,
 * JSON deserialization, measurement listener registration and posting work to a Looper.
 */
package app.maps.bridge;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.BadParcelableException;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.NetworkOnMainThreadException;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.Log;
import android.util.Pair;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import com.google.android.gms.internal.ads.ec_2;
import com.google.android.gms.internal.measurement.h1_2;
import com.google.android.gms.internal.measurement.i1_2;
import com.google.android.gms.internal.measurement.o1_2;
import com.google.android.gms.internal.measurement.r9_2;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.gson.JsonIOException;
import com.google.gson.reflect.TypeToken;
import com.urbanairship.UALog;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ExecutorService;

import org.json.JSONException;
import org.json.JSONObject;

import app.analytics.AppController;
import app.analytics.ConfigUpdater;
import app.analytics.Logger2;
import app.analytics.NetworkResponseHandler;
import app.analytics.NetworkResponseListener;
import app.analytics.StoredPreferences;

public final class MultiCallbackAdapter
      implements NetworkResponseListener, qe.InsetsListener, oe.ObjectFactory, ig.AnalyticsEventReceiver,
      th.ResultListener, ti.ViewNodeProcessor, xj.ExtendedSize, mm.RunnableDispatcher {

  // Selects which of the implemented callbacks this instance serves.
  public int type;
  /**
   * Holds the role-specific object, whose runtime type depends on the constructor; a method called
   * on an instance whose delegate has another type fails with ClassCastException.
   */
  public final Object delegate;

  /**
   * Type 13 gets a two-element int array used as a location buffer, type 15 gets an empty
   * ArrayList for script lines, and any other type gets a new ec_2(24); the second argument is not
   * read.
   */
  public MultiCallbackAdapter(int type, int ignored) {
    this.type = type;
    if (type != 13) {
      if (type != 15) {
        this.delegate = new ec_2(24);
        return;
      }
      this.delegate = new ArrayList<>();
      return;
    }
    this.delegate = new int[2];
  }

  @Override
  public JSONObject getViewState(View view) {
    // A null view reports all-zero bounds instead of throwing.
    if (view == null) {
      return vi.ViewStateUtils.boundsToJson(0, 0, 0, 0);
    }
    int width = view.getWidth();
    int height = view.getHeight();
    // Reuses the int[2] from the type 13 constructor as the screen-location buffer, so each call
    // overwrites it and concurrent calls on one instance share it.
    int[] location = (int[]) this.delegate;
    view.getLocationOnScreen(location);
    // For example, a 100x40 view at screen position (30, 500) becomes boundsToJson(30, 500, 100,
    // 40).
    return vi.ViewStateUtils.boundsToJson(location[0], location[1], width, height);
  }

  /**
   * Forwards the bundle unchanged to the delegate analytics sink, with origin "clx" and name
   * "_ae".
   */
  @Override
  public void onEvent(Bundle bundle) {
    ((wf.AnalyticsSinkImpl) this.delegate).logEvent("clx", "_ae", bundle);
  }

  /**
   * Type 2 handles the deferred deep link response through the AppController delegate; every other
   * type passes all five arguments to the delegate NetworkResponseHandler.
   */
  @Override
  public void onResponse(String source, int status, Throwable error, byte[] body, Map headers) {
    switch (this.type) {
      case 2:
        AppController controller = (AppController) this.delegate;
        // Only 200, 204 and 304 count as success, and only when there is no error; for example,
        // 200 with a non-null error, or a 404, takes the failure branch.
        boolean success = (status == 200 || status == 204 || status == 304) && error == null;
        Logger2 logger = controller.logger;
        if (!success) {
          AppController.checkLogger(logger);
          logger.warn.logWithValues(Integer.valueOf(status), error, "Network Request for Deferred Deep Link failed. response, exception");
          return;
        }
        StoredPreferences preferences = controller.preferences;
        AppController.checkComponent(preferences);
        // The fetched flag is set as soon as the request succeeds and before the body is checked,
        // so an empty or unparsable body still marks the fetch as done.
        preferences.deferredDeepLinkFetched.set(true);
        if (body == null || body.length == 0) {
          AppController.checkLogger(logger);
          logger.verbose.log("Deferred Deep Link response empty.");
          return;
        }
        // Decodes the bytes with the platform default charset.
        String responseText = new String(body);
        try {
          JSONObject jSONObject = new JSONObject(responseText);
          // Missing keys fall back to empty strings and 0.0, so a body without "deeplink" stops at
          // the empty check below.
          String deepLink = jSONObject.optString("deeplink", "");
          String gclid = jSONObject.optString("gclid", "");
          String gbraid = jSONObject.optString("gbraid", "");
          double timestamp = jSONObject.optDouble("timestamp", 0.0d);
          if (TextUtils.isEmpty(deepLink)) {
            AppController.checkLogger(logger);
            logger.verbose.log("Deferred Deep Link is empty.");
            return;
          }
          Bundle bundle = new Bundle();
          r9_2.a();
          // When the gbraid config flag is on, gbraid is added to the bundle after validation; in
          // both branches a deep link that fails isDeepLinkValid is logged and dropped before any
          // event is sent.
          boolean gbraidEnabled = controller.config.isEnabled(null, app.analytics.ConfigKeys.DEEP_LINK_GBRAID);
          ConfigUpdater configUpdater = controller.configUpdater;
          if (gbraidEnabled) {
            AppController.checkComponent(configUpdater);
            if (!configUpdater.isDeepLinkValid(deepLink)) {
              AppController.checkLogger(logger);
              logger.warn.logFormatted("Deferred Deep Link validation failed. gclid, gbraid, deep link", gclid, gbraid, deepLink);
              return;
            }
            bundle.putString("gbraid", gbraid);
          } else {
            AppController.checkComponent(configUpdater);
            if (!configUpdater.isDeepLinkValid(deepLink)) {
              AppController.checkLogger(logger);
              logger.warn.logWithValues(gclid, deepLink, "Deferred Deep Link validation failed. gclid, deep link");
              return;
            }
          }
          // gclid is always added, even as an empty string, and the campaign event is logged
          // before the link is persisted.
          bundle.putString("gclid", gclid);
          bundle.putString("_cis", "ddp");
          controller.eventLogger.logEvent("auto", "_cmp", bundle);
          AppController.checkComponent(configUpdater);
          if (!TextUtils.isEmpty(deepLink)) {
            boolean committed;
            try {
              SharedPreferences.Editor edit = configUpdater.getContext()
                  .getSharedPreferences("google.analytics.deferred.deeplink.prefs", 0).edit();
              edit.putString("deeplink", deepLink);
              // The double is stored as its raw bit pattern in a long field, so readers must
              // convert it back with Double.longBitsToDouble; for example, 0.0 is stored as 0L.
              edit.putLong("timestamp", Double.doubleToRawLongBits(timestamp));
              // commit writes synchronously and reports success, and that result decides whether
              // the broadcast is sent.
              committed = edit.commit();
            } catch (RuntimeException e2) {
              // A runtime failure while saving counts as not committed, so no broadcast is sent.
              configUpdater.getLogger().error.logWithValue(e2, "Failed to persist Deferred Deep Link. exception");
              committed = false;
            }
            if (committed) {
              Intent intent = new Intent("android.google.analytics.action.DEEPLINK_ACTION");
              configUpdater.getContext().sendBroadcast(intent);
            }
          }
        } catch (JSONException e4) {
          // Malformed JSON is logged and ends processing; no event is logged and nothing is
          // persisted.
          AppController.checkLogger(logger);
          logger.error.logWithValue(e4, "Failed to parse the Deferred Deep Link response. exception");
        }
        return;

      default:
        ((NetworkResponseHandler) this.delegate).handleResponse(source, status, error, body, headers);
        return;
    }
  }

  /**
   * Convenience form of addVariable for a string value wrapped in a JsonItem.
   */
  public void addStringVariable(String name, String value) {
    addVariable(name, zl.JsonItem.of(value));
  }

  public void addVariable(String name, zl.JsonConvertible value) {
    // A null value becomes NULL_ITEM, so the generated function returns the null item instead of
    // failing.
    zl.JsonItem item = value == null ? zl.JsonItem.NULL_ITEM : value.toJsonItem();
    // Each call builds one script line; for example, name "x" with an item whose text is 42 gives
    // "_UAirship.x = function(){return 42;};". Locale.ROOT keeps the formatting independent of the
    // device locale. The line is appended to the delegate list, so a repeated name is appended
    // again rather than replaced.
    String format = String.format(Locale.ROOT, "_UAirship.%s = function(){return %s;};", name, item.toString());
    ((List) this.delegate).add(format);
  }

  @Override
  public int getPaddingEnd() {
    return ((ExtendedFloatingActionButton) this.delegate).getPaddingEnd();
  }

  @Override
  public Object createEnumSet() {
    // The delegate must be the Type being deserialized. EnumSet<Color> yields
    // EnumSet.noneOf(Color.class), while a raw EnumSet class, a wildcard or a type-variable
    // argument throws JsonIOException.
    Object obj = this.delegate;
    if (obj instanceof ParameterizedType) {
      Type type = ((ParameterizedType) obj).getActualTypeArguments()[0];
      if (type instanceof Class) {
        return EnumSet.noneOf((Class) type);
      }
      throw new JsonIOException("Invalid EnumSet type: " + ((Type) obj).toString());
    }
    throw new JsonIOException("Invalid EnumSet type: " + ((Type) obj).toString());
  }

  /**
   * Returns the measured height, which is meaningful only after the button has been measured.
   */
  @Override
  public int getHeight() {
    return ((ExtendedFloatingActionButton) this.delegate).getMeasuredHeight();
  }

  @Override
  public ViewGroup.LayoutParams getLayoutParams() {
    // -2 is WRAP_CONTENT, for both width and height.
    return new ViewGroup.LayoutParams(-2, -2);
  }

  @Override
  public int getWidth() {
    // For example, a measured width of 200 with start padding 16 and end padding 24 gives 200 -
    // 16*2 + 16 + 24 = 208.
    Object obj = this.delegate;
    // Measured width minus the collapsed padding on both sides, plus the start and end paddings
    // (Material keeps its own fields private; the view's paddings are what they start from).
    return ((ExtendedFloatingActionButton) obj).getMeasuredWidth() - (Math.min(((ExtendedFloatingActionButton) obj).getPaddingStart(), ((ExtendedFloatingActionButton) obj).getPaddingEnd()) * 2) + ((ExtendedFloatingActionButton) obj).getPaddingStart() + ((ExtendedFloatingActionButton) obj).getPaddingEnd();
  }

  /**
   * Views that are not ViewGroups have no children and are skipped; each child goes to the
   * processor, cast to wi.TreeWalker, together with this adapter and the same JSON object.
   */
  @Override
  public void visitChildrenInZOrder(View view, JSONObject jSONObject, ti.ChildProcessor processor, boolean orderByZ, boolean childOption) {
    if (view instanceof ViewGroup) {
      ViewGroup viewGroup = (ViewGroup) view;
      if (orderByZ) {
        // Group the children by elevation and visit them from the lowest to the highest.
        HashMap hashMap = new HashMap();
        for (int i2 = 0; i2 < viewGroup.getChildCount(); i2++) {
          View childAt = viewGroup.getChildAt(i2);
          // Children with equal Z share one list in index order; for example, A (z=2), B (z=0) and
          // C (z=2) are visited as B, A, C.
          ArrayList arrayList = (ArrayList) hashMap.get(Float.valueOf(childAt.getZ()));
          if (arrayList == null) {
            arrayList = new ArrayList();
            hashMap.put(Float.valueOf(childAt.getZ()), arrayList);
          }
          arrayList.add(childAt);
        }
        ArrayList arrayList2 = new ArrayList(hashMap.keySet());
        // Float keys sort ascending, so lower elevations are visited first.
        Collections.sort(arrayList2);
        Iterator it = arrayList2.iterator();
        while (it.hasNext()) {
          Iterator it2 = ((ArrayList) hashMap.get((Float) it.next())).iterator();
          while (it2.hasNext()) {
            ((wi.TreeWalker) processor).walkChild((View) it2.next(), this, jSONObject, childOption);
          }
        }
        return;
      }
      // Without Z ordering, children are visited in plain index order.
      for (int i3 = 0; i3 < viewGroup.getChildCount(); i3++) {
        ((wi.TreeWalker) processor).walkChild(viewGroup.getChildAt(i3), this, jSONObject, childOption);
      }
    }
  }

  @Override
  public WindowInsetsCompat applyWindowInsetsPadding(View view, WindowInsetsCompat windowInsets, lb.InitialPadding initialPadding) {
    // Changes the passed InitialPadding in place by adding the bottom and side insets, so
    // afterwards the object holds the summed padding.
    initialPadding.bottom += windowInsets.getSystemWindowInsetBottom();
    // Layout direction 1 is RTL, where the right inset maps to start. For example, left 10 and
    // right 20 add 10 to start and 20 to end in LTR, and 20 to start and 10 to end in RTL.
    boolean isRtl = ViewCompat.getLayoutDirection(view) == 1;
    int systemWindowInsetLeft = windowInsets.getSystemWindowInsetLeft();
    int systemWindowInsetRight = windowInsets.getSystemWindowInsetRight();
    initialPadding.start += isRtl ? systemWindowInsetRight : systemWindowInsetLeft;
    initialPadding.end += isRtl ? systemWindowInsetLeft : systemWindowInsetRight;
    // Top padding passes through unchanged, and the insets are returned unconsumed.
    ViewCompat.setPaddingRelative(view, initialPadding.start, initialPadding.top, initialPadding.end, initialPadding.bottom);
    return windowInsets;
  }

  @Override
  public int getPaddingStart() {
    return ((ExtendedFloatingActionButton) this.delegate).getPaddingStart();
  }

  /**
   * Returns the task at once, and the executor computes ec_2.l(context) later to complete it; only
   * IllegalStateException is turned into a failed task.
   */
  public tasks.TaskImpl submitTask(Context context, ExecutorService executorService) {
    tasks.TaskSource taskSource = new tasks.TaskSource();
    // The merged android.support.v4.media.h_2 stays listed; this is its kind 24 branch.
    executorService.execute(() -> {
      try {
        taskSource.setResult(ec_2.l(context));
      } catch (IllegalStateException e) {
        taskSource.setException(e);
      }
    });
    return taskSource.task;
  }

  public Object deserializeJson(rh.JsonNode json, Type targetType) {
    // The delegate must be a uh.DeserializationContext, as set by the type 12 constructor.
    rh.GsonDeserializer gsonDeserializer = ((uh.DeserializationContext) this.delegate).deserializer;
    TypeToken typeToken = TypeToken.get(targetType);
    // A null node yields null without calling the deserializer.
    if (json == null) {
      return null;
    }
    return gsonDeserializer.read(new uh.JsonNodeReader(json), typeToken);
  }

  /**
   * The lock on measurement.e is held only while checking and adding, so two threads cannot add
   * the same listener twice.
   */
  public void registerMeasurementListener(xf.MeasurementEventListener event) {
    i1_2 measurement = (i1_2) this.delegate;
    h1_2 listener;
    synchronized (measurement.e) {
      for (int i2 = 0; i2 < measurement.e.size(); i2++) {
        // Duplicates are matched by equals on the caller's listener, not on the wrapper, and a
        // second registration only logs a warning.
        if (event.equals(((Pair) measurement.e.get(i2)).first)) {
          Log.w(measurement.a, "OnEventListener already registered.");
          return;
        }
      }
      listener = new h1_2(event);
      measurement.e.add(new Pair(event, listener));
    }
    // When measurement.i is non-null, the listener is registered directly; the listed exceptions
    // fall through to the queued path, as does a null measurement.i.
    if (measurement.i != null) {
      try {
        measurement.i.registerOnMeasurementEventListener(listener);
        return;
      } catch (RemoteException | BadParcelableException | IllegalArgumentException | IllegalStateException
          | NetworkOnMainThreadException | NullPointerException | SecurityException | UnsupportedOperationException e) {
        Log.w(measurement.a, "Failed to register event listener on calling thread. Trying again on the dynamite thread.");
      }
    }
    // The fallback hands the registration to measurement.f as an o1_2 task.
    measurement.f(new o1_2(measurement, listener, 1));
  }

  /**
   * Posts to the thread of the delegate Looper and returns the outcome before the runnable runs;
   * the outcome and runnable are passed to IndexedRunnable with kind 8.
   */
  public mm.PendingOutcome postToMainThread(Runnable runnable) {
    mm.PendingOutcome outcome = new mm.PendingOutcome();
    new Handler((Looper) this.delegate).post(new app.inapp.IndexedRunnable(this, outcome, runnable, 8));
    return outcome;
  }

  @Override
  public void onResult(Object obj) {
    // The cast expects a Boolean, so any other non-null result type throws ClassCastException.
    UALog.v("Finished processing notification intent with result %s.", (Boolean) obj);
  }

  /**
   * General constructor in which the caller picks both the role and the delegate; nothing checks
   * that they match.
   */
  public MultiCallbackAdapter(Object delegate, int type) {
    this.type = type;
    this.delegate = delegate;
  }

  /**
   * Type 0, wrapping a client that must be non-null.
   */
  public MultiCallbackAdapter(uc.ApiClient client) {
    this.type = 0;
    aa.Checks.checkNotNull(client);
    this.delegate = client;
  }

  /**
   * Type 18; the owner argument is not stored, and the delegate is a fresh list with capacity 2.
   */
  public MultiCallbackAdapter(app.surrogate.ListOwner owner) {
    this.type = 18;
    this.delegate = new ArrayList<>(2);
  }

  /**
   * Same as type 15, giving an empty script-line list; the argument is ignored.
   */
  public MultiCallbackAdapter(Object ignored) {
    this(15, 0);
  }

  /**
   * Type 12, the role used by deserializeJson.
   */
  public MultiCallbackAdapter(uh.DeserializationContext context) {
    this(context, 12);
  }
}
