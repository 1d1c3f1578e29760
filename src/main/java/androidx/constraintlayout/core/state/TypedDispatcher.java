/*
 * Holds one integer, kind, and serves nine callback interfaces by switching on it in each method.
 * Each method numbers its cases independently and sends every unmatched kind, negative ones
 * included, to its own default branch. So one instance acts differently per interface: kind 5
 * builds a ReactViewManager in get, calls Transition.h in getInterpolation, and decodes a
 * PercentageRating in i. The largest method, i, rebuilds media objects from Bundle keys, falling
 * back to defaults for missing keys and handing nested bundles to other creators, including a
 * fresh kind-25 instance for stream keys. In then, kind 8 queues a repository read whose
 * continuation is a kind-9 instance that cancels the matching alarms.
 */
package androidx.constraintlayout.core.state;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import androidx.arch.core.util.Function;
import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.work.impl.model.WorkSpec;

import app.notifee.core.database.NotifeeCoreDatabase;

import com.bitmovin.media3.common.AdPlaybackState;
import com.bitmovin.media3.common.Bundleable;
import com.bitmovin.media3.common.ColorInfo;
import com.bitmovin.media3.common.DebugViewProvider;
import com.bitmovin.media3.common.DrmInitData;
import com.bitmovin.media3.common.Format;
import com.bitmovin.media3.common.HeartRating;
import com.bitmovin.media3.common.MediaItem;
import com.bitmovin.media3.common.MediaMetadata;
import com.bitmovin.media3.common.Metadata;
import com.bitmovin.media3.common.PercentageRating;
import com.bitmovin.media3.common.Rating;
import com.bitmovin.media3.common.StreamKey;
import com.bitmovin.media3.common.util.Assertions;
import com.bitmovin.media3.common.util.BundleableUtil;
import com.bitmovin.media3.common.util.ListenerSet;
import com.bitmovin.media3.exoplayer.analytics.AnalyticsListener;
import com.facebook.react.views.drawer.ReactDrawerLayoutManager;
import com.facebook.react.views.image.ReactImageManager;
import com.facebook.react.views.modal.ReactModalHostManager;
import com.facebook.react.views.progressbar.ReactProgressBarViewManager;
import com.facebook.react.views.scroll.ReactHorizontalScrollContainerViewManager;
import com.facebook.react.views.scroll.ReactHorizontalScrollViewManager;
import com.facebook.react.views.scroll.ReactScrollViewManager;
import com.facebook.react.views.swiperefresh.SwipeRefreshLayoutManager;
import com.facebook.react.views.switchview.ReactSwitchManager;
import com.facebook.react.views.text.ReactRawTextManager;
import com.facebook.react.views.text.ReactTextViewManager;
import com.facebook.react.views.text.ReactVirtualTextViewManager;
import com.facebook.react.views.text.frescosupport.FrescoBasedReactTextInlineImageViewManager;
import com.facebook.react.views.textinput.ReactTextInputManager;
import com.facebook.react.views.traceupdateoverlay.TraceUpdateOverlayManager;
import com.facebook.react.views.unimplementedview.ReactUnimplementedViewManager;
import com.facebook.react.views.view.ReactViewManager;
import com.google.android.gms.internal.cast.h1_2;
import com.google.firebase.concurrent.ExecutorsRegistrar;
import com.google.firebase.datatransport.TransportRegistrar;
import com.google.firebase.installations.FirebaseInstallationsRegistrar;
import com.google.firebase.messaging.FirebaseMessagingRegistrar;
import com.google.firebase.sessions.FirebaseSessionsRegistrar;
import com.swmansion.gesturehandler.react.RNGestureHandlerButtonViewManager;
import com.swmansion.gesturehandler.react.RNGestureHandlerRootViewManager;

import appcontext.AppContextHolder;

import ci.Intrinsics;

import collect.EmptyMapHolder;
import collect.ImmutableArrayList;
import collect.ImmutableList;
import collect.ImmutableMap;

import components.ComponentDescriptor;
import components.ComponentFactory;

import concurrent.SchedulerSingleton;

import container.DependencyContainer;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.ScheduledExecutorService;

import javax.inject.Provider;

import platform.LibraryVersion;
import platform.ModelCache;
import platform.UserAgentPublisher;

import repository.WrappedSource;

import scheduling.AlarmScheduler;
import scheduling.BackgroundTasks;
import scheduling.RepositoryTask;

import storage.TriggerRecord;

import tasks.PendingTask;
import tasks.TaskProvider;

public final class TypedDispatcher
  implements Interpolator,
             Function,
             TaskProvider,
             Bundleable.Creator,
             DebugViewProvider,
             Provider,
             ComponentFactory,
             ListenerSet.Event,
             OnApplyWindowInsetsListener {
  /**
   * Set once by either constructor and never checked against a range, so an unlisted value such as
   * 40 picks the default branch everywhere: in get that is the gesture-handler button manager, and
   * in create it is FirebaseSessionsRegistrar.a.
   */
  public final int kind;

  public TypedDispatcher(int kind) {
    this.kind = kind;
  }

  @Override
  public final Object apply(Object input) {
    // Does not look at kind: every instance casts the input to List, which throws
    // ClassCastException for anything else, and returns what WorkSpec.a gives for it.
    return WorkSpec.a((List) input);
  }

  @Override
  public final Object get() {
    // Builds a fresh manager on every call rather than reusing one; kinds 0 to 17 each map to one
    // class, and any other value, such as 18 or -1, falls to the default.
    switch (this.kind) {
      case 0:
        return new TraceUpdateOverlayManager();

      case 1:
        return new ReactDrawerLayoutManager();

      case 2:
        return new ReactRawTextManager();

      case 3:
        return new ReactTextInputManager();

      case 4:
        return new ReactTextViewManager();

      case 5:
        return new ReactViewManager();

      case 6:
        return new ReactVirtualTextViewManager();

      case 7:
        return new ReactUnimplementedViewManager();

      case 8:
        return new ReactHorizontalScrollViewManager();

      case 9:
        return new ReactHorizontalScrollContainerViewManager();

      case 10:
        return new ReactProgressBarViewManager();

      case 11:
        return new ReactScrollViewManager();

      case 12:
        return new ReactSwitchManager();

      case 13:
        return new SwipeRefreshLayoutManager();

      case 14:
        return new FrescoBasedReactTextInlineImageViewManager();

      case 15:
        return new ReactImageManager();

      case 16:
        return new ReactModalHostManager();

      case 17:
        return new RNGestureHandlerRootViewManager();

      default:
        return new RNGestureHandlerButtonViewManager();
    }
  }

  @Override
  public final float getInterpolation(float input) {
    // Only kinds 0 to 5 have a curve of their own; any other kind, such as 6 or 20, uses
    // Transition.e. The input passes through unchanged to whichever method is chosen.
    switch (this.kind) {
      case 0:
        return Transition.c(input);

      case 1:
        return Transition.d(input);

      case 2:
        return Transition.a(input);

      case 3:
        return Transition.b(input);

      case 4:
        return Transition.g(input);

      case 5:
        return Transition.h(input);

      default:
        return Transition.e(input);
    }
  }

  @Override
  public final Bundleable i(Bundle bundle) {
    // Kinds 11, 12, 14 and 17 to 28 decode specific types; 13, 15, 16 and every other value fall
    // to the percentage-rating default at the end.
    int kind = this.kind;
    MediaItem.LocalConfiguration localConfiguration = null;
    // i is the running index for the loops in kinds 11 and 17, and localConfiguration stays null
    // for kind 19 unless its nested bundle is present.
    int i = 0;
    switch (kind) {
      case 11:
          // A missing list gives a zero-length array, so the loop runs zero times and the state
          // has no ad groups; otherwise the array matches the list size and each element is
          // passed, in order, to the i method of AdPlaybackState.AdGroup.F0.
          ArrayList adGroupBundles = bundle.getParcelableArrayList(AdPlaybackState.x0);
          AdPlaybackState.AdGroup[] adGroups = adGroupBundles == null ? new AdPlaybackState.AdGroup[]{} : new AdPlaybackState.AdGroup[adGroupBundles.size()];
          while (i < adGroups.length) {
              adGroups[i] = (AdPlaybackState.AdGroup) AdPlaybackState.AdGroup.F0.i((Bundle) adGroupBundles.get(i));
              i++;
          }
          // Absent keys fall back to 0, -9223372036854775807 and 0 in argument order, and the
          // first constructor argument is null on every path.
          return new AdPlaybackState(null, adGroups, bundle.getLong(AdPlaybackState.y0, 0L), bundle.getLong(AdPlaybackState.z0, -9223372036854775807L), bundle.getInt(AdPlaybackState.A0, 0));
      case 12:
          long timeUs = bundle.getLong(AdPlaybackState.AdGroup.x0);
          int count = bundle.getInt(AdPlaybackState.AdGroup.y0);
          int originalCount = bundle.getInt(AdPlaybackState.AdGroup.E0);
          ArrayList uriList = bundle.getParcelableArrayList(AdPlaybackState.AdGroup.z0);
          int[] intArray = bundle.getIntArray(AdPlaybackState.AdGroup.A0);
          long[] longArray = bundle.getLongArray(AdPlaybackState.AdGroup.B0);
          long resumeOffsetUs = bundle.getLong(AdPlaybackState.AdGroup.C0);
          boolean serverSideInserted = bundle.getBoolean(AdPlaybackState.AdGroup.D0);
          // Each missing array becomes an empty one, here and inline for the URIs and longs below,
          // so a bundle holding only time and count yields a group with empty int, Uri and long
          // arrays, never null ones.
          if (intArray == null) {
              intArray = new int[0];
          }
          // toArray(new Uri[0]) allocates an array of the list's size, so three parcelled URIs
          // give a Uri[3]; an element that is not a Uri makes toArray throw ArrayStoreException.
          return new AdPlaybackState.AdGroup(timeUs, count, originalCount, intArray, uriList == null ? new Uri[0] : (Uri[]) uriList.toArray(new Uri[0]), longArray == null ? new long[0] : longArray, resumeOffsetUs, serverSideInserted);
      case 14:
          Object colorInfo = ColorInfo.u0;
          // Each int falls back to -1 when its key is absent, and hdrInfo is null when absent; the
          // constructor takes hdrInfo second, between colorSpace and colorRange, not in read
          // order.
          int colorSpace = bundle.getInt(ColorInfo.v0, -1);
          int colorRange = bundle.getInt(ColorInfo.w0, -1);
          int colorTransfer = bundle.getInt(ColorInfo.x0, -1);
          byte[] hdrInfo = bundle.getByteArray(ColorInfo.y0);
          return new ColorInfo(colorSpace, hdrInfo, colorRange, colorTransfer);
      case 17:
          // Every scalar field falls back to the matching field of the default Format.X0, so a
          // bundle holding only one key still produces a complete Format.
          Format format = Format.X0;
          Format.Builder builder = new Format.Builder();
          // Setting the class loader lets the later getParcelable calls find the Metadata and
          // DrmInitData classes when unparcelling.
          if (bundle != null) {
              bundle.setClassLoader(BundleableUtil.class.getClassLoader());
          }
          builder.a = bundle.getString(Format.f1, format.f);
          builder.b = bundle.getString(Format.P1, format.s);
          builder.c = bundle.getString(Format.Q1, format.A);
          builder.d = bundle.getInt(Format.R1, format.f0);
          builder.e = bundle.getInt(Format.S1, format.t0);
          builder.f = bundle.getInt(Format.T1, format.u0);
          builder.g = bundle.getInt(Format.U1, format.v0);
          builder.h = bundle.getString(Format.V1, format.x0);
          // A missing Metadata entry keeps the default format's value instead of becoming null.
          Metadata metadata = (Metadata) bundle.getParcelable(Format.W1);
          builder.i = metadata == null ? format.y0 : metadata;
          builder.j = bundle.getString(Format.X1, format.z0);
          builder.k = bundle.getString(Format.Y1, format.A0);
          builder.l = bundle.getInt(Format.Z1, format.B0);
          // Initialization data sits under one key per index from Format.e(i), starting at 0, and
          // reading stops at the first missing index: with entries at 0 and 1 and none at 2 the
          // list holds two arrays, and an entry at 3 would be skipped.
          ArrayList initData = new ArrayList();
          // The loop ends only through the return in the else branch, reached after the first null
          // array.
          while (true) {
              byte[] initBytes = bundle.getByteArray(Format.e(i));
              if (initBytes != null) {
                  initData.add(initBytes);
                  i++;
              } else {
                  builder.m = initData;
                  // Unlike the other fields, the DrmInitData here and the byte array read into u
                  // take no value from Format.X0 and are null when their keys are absent.
                  builder.n = (DrmInitData) bundle.getParcelable(Format.b2);
                  builder.o = bundle.getLong(Format.c2, format.E0);
                  builder.p = bundle.getInt(Format.d2, format.F0);
                  builder.q = bundle.getInt(Format.e2, format.G0);
                  builder.r = bundle.getFloat(Format.f2, format.H0);
                  builder.s = bundle.getInt(Format.g2, format.I0);
                  builder.t = bundle.getFloat(Format.h2, format.J0);
                  builder.u = bundle.getByteArray(Format.i2);
                  builder.v = bundle.getInt(Format.j2, format.L0);
                  Bundle colorBundle = bundle.getBundle(Format.k2);
                  // ColorInfo is rebuilt through ColorInfo.z0 only when its nested bundle exists;
                  // otherwise builder.w keeps whatever the new builder started with.
                  if (colorBundle != null) {
                      builder.w = (ColorInfo) ColorInfo.z0.i(colorBundle);
                  }
                  builder.x = bundle.getInt(Format.l2, format.N0);
                  builder.y = bundle.getInt(Format.m2, format.O0);
                  builder.z = bundle.getInt(Format.n2, format.P0);
                  builder.A = bundle.getInt(Format.o2, format.Q0);
                  builder.B = bundle.getInt(Format.p2, format.R0);
                  builder.C = bundle.getInt(Format.q2, format.S0);
                  builder.D = bundle.getInt(Format.s2, format.T0);
                  builder.E = bundle.getInt(Format.t2, format.U0);
                  builder.F = bundle.getInt(Format.r2, format.V0);
                  return new Format(builder);
              }
          }
      case 18:
          // An absent type reads as -1, so the condition handed to Assertions.a is false both for
          // a bundle with no rating type and for one holding another type.
          int ratingType = bundle.getInt(Rating.f, -1);
          Assertions.a(ratingType == 0);
          // Only a stored true under t0 reaches the one-argument constructor with the u0 flag; a
          // missing or false t0 gives the no-argument HeartRating whatever u0 holds.
          if (bundle.getBoolean(HeartRating.t0, false)) {
              return new HeartRating(bundle.getBoolean(HeartRating.u0, false));
          }
          return new HeartRating();
      case 19:
          String itemId = bundle.getString(MediaItem.w0, "");
          itemId.getClass();
          Bundle liveBundle = bundle.getBundle(MediaItem.x0);
          // Each nested part falls back to a shared default instance when its bundle is missing,
          // apart from the local configuration, which stays null; present bundles go to that
          // type's own creator.
          MediaItem.LiveConfiguration liveConfig = liveBundle == null ? MediaItem.LiveConfiguration.u0 : (MediaItem.LiveConfiguration) MediaItem.LiveConfiguration.A0.i(liveBundle);
          Bundle metadataBundle = bundle.getBundle(MediaItem.y0);
          MediaMetadata itemMetadata = metadataBundle == null ? MediaMetadata.X0 : (MediaMetadata) MediaMetadata.v2.i(metadataBundle);
          Bundle clippingBundle = bundle.getBundle(MediaItem.z0);
          MediaItem.ClippingProperties clipping = clippingBundle == null ? MediaItem.ClippingProperties.B0 : (MediaItem.ClippingProperties) MediaItem.ClippingConfiguration.A0.i(clippingBundle);
          Bundle requestBundle = bundle.getBundle(MediaItem.A0);
          MediaItem.RequestMetadata request = requestBundle == null ? MediaItem.RequestMetadata.f0 : (MediaItem.RequestMetadata) MediaItem.RequestMetadata.w0.i(requestBundle);
          Bundle localBundle = bundle.getBundle(MediaItem.B0);
          if (localBundle != null) {
              localConfiguration = (MediaItem.LocalConfiguration) MediaItem.LocalConfiguration.E0.i(localBundle);
          }
          return new MediaItem(itemId, clipping, localConfiguration, liveConfig, itemMetadata, request);
      case 20:
          // The URI is required: getClass throws NullPointerException when the key is absent,
          // before any builder is created.
          Uri uri = (Uri) bundle.getParcelable(MediaItem.AdsConfiguration.s);
          uri.getClass();
          return new MediaItem.AdsConfiguration(new MediaItem.AdsConfiguration.Builder(uri));
      case 21:
          MediaItem.ClippingProperties clippingProperties = MediaItem.ClippingConfiguration.u0;
          MediaItem.ClippingConfiguration.Builder clippingBuilder = new MediaItem.ClippingConfiguration.Builder();
          MediaItem.ClippingConfiguration clippingConfiguration = MediaItem.ClippingConfiguration.u0;
          // Start must be non-negative and end must be non-negative or Long.MIN_VALUE, as checked
          // through Assertions.a; with both keys absent the values come from
          // ClippingConfiguration.u0.
          long startPosition = bundle.getLong(MediaItem.ClippingConfiguration.v0, clippingConfiguration.f);
          Assertions.a(startPosition >= 0);
          clippingBuilder.a = startPosition;
          long endPosition = bundle.getLong(MediaItem.ClippingConfiguration.w0, clippingConfiguration.s);
          Assertions.a(endPosition == Long.MIN_VALUE || endPosition >= 0);
          clippingBuilder.b = endPosition;
          // The three flags also default to the matching fields of u0, and the builder is turned
          // into ClippingProperties rather than a ClippingConfiguration.
          clippingBuilder.c = bundle.getBoolean(MediaItem.ClippingConfiguration.x0, clippingConfiguration.A);
          clippingBuilder.d = bundle.getBoolean(MediaItem.ClippingConfiguration.y0, clippingConfiguration.f0);
          clippingBuilder.e = bundle.getBoolean(MediaItem.ClippingConfiguration.z0, clippingConfiguration.t0);
          return new MediaItem.ClippingProperties(clippingBuilder);
      case 22:
          // The scheme is required: a missing key throws NullPointerException at getClass, and a
          // malformed string makes UUID.fromString throw IllegalArgumentException.
          String schemeString = bundle.getString(MediaItem.DrmConfiguration.x0);
          schemeString.getClass();
          UUID scheme = UUID.fromString(schemeString);
          Uri licenseUri = (Uri) bundle.getParcelable(MediaItem.DrmConfiguration.y0);
          // Bundle.EMPTY acts as a marker compared by identity: only a missing headers bundle
          // takes the shared empty map, while a present but empty bundle goes through the copy
          // branch and yields an empty copy.
          Bundle empty = Bundle.EMPTY;
          Bundle headersBundle = bundle.getBundle(MediaItem.DrmConfiguration.z0);
          Bundle orElse = headersBundle != null ? headersBundle : empty;
          ImmutableMap headers;
          if (orElse == empty) {
              headers = EmptyMapHolder.EMPTY;
          } else {
              HashMap hashMap = new HashMap();
              if (orElse != empty) {
                  // Only string values survive, because getString returns null for a key holding
                  // another type; a headers bundle with a mapped to "x" and b mapped to 5 becomes
                  // a map holding only a.
                  for (String key : orElse.keySet()) {
                      String value = orElse.getString(key);
                      if (value != null) {
                          hashMap.put(key, value);
                      }
                  }
              }
              headers = ImmutableMap.copyOf(hashMap);
          }
          boolean multiSession = bundle.getBoolean(MediaItem.DrmConfiguration.A0, false);
          boolean forceDefaultLicenseUri = bundle.getBoolean(MediaItem.DrmConfiguration.B0, false);
          boolean playClearContent = bundle.getBoolean(MediaItem.DrmConfiguration.C0, false);
          ArrayList emptyTypes = new ArrayList();
          // A missing track-type list becomes an empty one before copying.
          ArrayList<Integer> integerArrayList = bundle.getIntegerArrayList(MediaItem.DrmConfiguration.D0);
          ImmutableList trackTypes = ImmutableList.copyOf(integerArrayList != null ? integerArrayList : emptyTypes);
          byte[] keySetId = bundle.getByteArray(MediaItem.DrmConfiguration.E0);
          MediaItem.DrmConfiguration.Builder drmBuilder = new MediaItem.DrmConfiguration.Builder(scheme);
          drmBuilder.b = licenseUri;
          // Headers and track types are copied again into the builder, and the key-set id is
          // copied with Arrays.copyOf so the builder does not share the bundle's array; a missing
          // id stays null. Field e gets the force-default flag and f the clear-content flag, the
          // reverse of the read order.
          drmBuilder.c = ImmutableMap.copyOf(headers);
          drmBuilder.d = multiSession;
          drmBuilder.f = playClearContent;
          drmBuilder.e = forceDefaultLicenseUri;
          drmBuilder.g = ImmutableList.copyOf(trackTypes);
          drmBuilder.h = keySetId != null ? Arrays.copyOf(keySetId, keySetId.length) : null;
          return new MediaItem.DrmConfiguration(drmBuilder);
      case 23:
          MediaItem.LiveConfiguration liveConfiguration = MediaItem.LiveConfiguration.u0;
          // Each of the five values falls back to the same-position field of LiveConfiguration.u0
          // when its key is absent.
          long targetOffset = bundle.getLong(MediaItem.LiveConfiguration.v0, liveConfiguration.f);
          long minOffset = bundle.getLong(MediaItem.LiveConfiguration.w0, liveConfiguration.s);
          long maxOffset = bundle.getLong(MediaItem.LiveConfiguration.x0, liveConfiguration.A);
          float minSpeed = bundle.getFloat(MediaItem.LiveConfiguration.y0, liveConfiguration.f0);
          return new MediaItem.LiveConfiguration(targetOffset, minOffset, maxOffset, minSpeed, bundle.getFloat(MediaItem.LiveConfiguration.z0, liveConfiguration.t0));
      case 24:
          // DRM and ads parts are null when absent rather than defaults; present ones are decoded
          // by DrmConfiguration.F0 and AdsConfiguration.A.
          Bundle drmBundle = bundle.getBundle(MediaItem.LocalConfiguration.z0);
          MediaItem.DrmConfiguration drmConfiguration = drmBundle == null ? null : (MediaItem.DrmConfiguration) MediaItem.DrmConfiguration.F0.i(drmBundle);
          Bundle adsBundle = bundle.getBundle(MediaItem.LocalConfiguration.A0);
          MediaItem.AdsConfiguration adsConfiguration = adsBundle == null ? null : (MediaItem.AdsConfiguration) MediaItem.AdsConfiguration.A.i(adsBundle);
          ArrayList streamKeyBundles = bundle.getParcelableArrayList(MediaItem.LocalConfiguration.B0);
          // Stream keys go with a new kind-25 instance of this class, whose StreamKey branch
          // decodes each bundle, to BundleableUtil.a; subtitles use SubtitleConfiguration.D0 the
          // same way, and either missing list gives ImmutableArrayList.EMPTY.
          ImmutableArrayList streamKeys = streamKeyBundles == null ? ImmutableArrayList.EMPTY : BundleableUtil.a(new TypedDispatcher(25), streamKeyBundles);
          ArrayList subtitleBundles = bundle.getParcelableArrayList(MediaItem.LocalConfiguration.D0);
          ImmutableArrayList subtitles = subtitleBundles == null ? ImmutableArrayList.EMPTY : BundleableUtil.a(MediaItem.SubtitleConfiguration.D0, subtitleBundles);
          // The URI is required but checked last, so all the nested decoding above has already run
          // when a missing URI throws NullPointerException.
          Uri localUri = (Uri) bundle.getParcelable(MediaItem.LocalConfiguration.x0);
          localUri.getClass();
          return new MediaItem.LocalConfiguration(localUri, bundle.getString(MediaItem.LocalConfiguration.y0), drmConfiguration, adsConfiguration, streamKeys, bundle.getString(MediaItem.LocalConfiguration.C0), subtitles, null);
      case 25:
          // All three ints default to 0, so an empty bundle gives StreamKey(0, 0, 0).
          return new StreamKey(bundle.getInt(StreamKey.f0, 0), bundle.getInt(StreamKey.t0, 0), bundle.getInt(StreamKey.u0, 0));
      case 26:
          MediaItem.RequestMetadata requestMetadata = MediaItem.RequestMetadata.f0;
          MediaItem.RequestMetadata.Builder requestBuilder = new MediaItem.RequestMetadata.Builder();
          // All three fields are null when their keys are absent; no default values are
          // substituted.
          requestBuilder.a = (Uri) bundle.getParcelable(MediaItem.RequestMetadata.t0);
          requestBuilder.b = bundle.getString(MediaItem.RequestMetadata.u0);
          requestBuilder.c = bundle.getBundle(MediaItem.RequestMetadata.v0);
          return new MediaItem.RequestMetadata(requestBuilder);
      case 27:
          // The URI is required; the strings may be null, and both flag ints default to 0.
          Uri subtitleUri = (Uri) bundle.getParcelable(MediaItem.SubtitleConfiguration.w0);
          subtitleUri.getClass();
          String label = bundle.getString(MediaItem.SubtitleConfiguration.x0);
          String language = bundle.getString(MediaItem.SubtitleConfiguration.y0);
          int selectionFlags = bundle.getInt(MediaItem.SubtitleConfiguration.z0, 0);
          int roleFlags = bundle.getInt(MediaItem.SubtitleConfiguration.A0, 0);
          String mimeType = bundle.getString(MediaItem.SubtitleConfiguration.B0);
          String subtitleId = bundle.getString(MediaItem.SubtitleConfiguration.C0);
          MediaItem.SubtitleConfiguration.Builder subtitleBuilder = new MediaItem.SubtitleConfiguration.Builder(subtitleUri);
          subtitleBuilder.b = label;
          subtitleBuilder.c = language;
          subtitleBuilder.d = selectionFlags;
          subtitleBuilder.e = roleFlags;
          subtitleBuilder.f = mimeType;
          subtitleBuilder.g = subtitleId;
          return new MediaItem.SubtitleConfiguration(subtitleBuilder);
      case 28:
          MediaMetadata mediaMetadata = MediaMetadata.X0;
          MediaMetadata.Builder metadataBuilder = new MediaMetadata.Builder();
          // Text fields are null for missing keys, since getCharSequence returns null for them.
          metadataBuilder.a = bundle.getCharSequence(MediaMetadata.f1);
          metadataBuilder.b = bundle.getCharSequence(MediaMetadata.P1);
          metadataBuilder.c = bundle.getCharSequence(MediaMetadata.Q1);
          metadataBuilder.d = bundle.getCharSequence(MediaMetadata.R1);
          metadataBuilder.e = bundle.getCharSequence(MediaMetadata.S1);
          metadataBuilder.f = bundle.getCharSequence(MediaMetadata.T1);
          metadataBuilder.g = bundle.getCharSequence(MediaMetadata.U1);
          byte[] artworkData = bundle.getByteArray(MediaMetadata.X1);
          String artworkTypeKey = MediaMetadata.q2;
          // containsKey separates a missing artwork type, left null, from a stored 0, which getInt
          // alone would return in both cases; the artwork bytes are cloned so the builder does not
          // share the bundle's array.
          Integer artworkType = bundle.containsKey(artworkTypeKey) ? Integer.valueOf(bundle.getInt(artworkTypeKey)) : null;
          metadataBuilder.j = artworkData != null ? (byte[]) artworkData.clone() : null;
          metadataBuilder.k = artworkType;
          metadataBuilder.l = (Uri) bundle.getParcelable(MediaMetadata.Y1);
          metadataBuilder.x = bundle.getCharSequence(MediaMetadata.j2);
          metadataBuilder.y = bundle.getCharSequence(MediaMetadata.k2);
          metadataBuilder.z = bundle.getCharSequence(MediaMetadata.l2);
          metadataBuilder.C = bundle.getCharSequence(MediaMetadata.o2);
          metadataBuilder.D = bundle.getCharSequence(MediaMetadata.p2);
          metadataBuilder.E = bundle.getCharSequence(MediaMetadata.r2);
          metadataBuilder.G = bundle.getBundle(MediaMetadata.u2);
          String userRatingKey = MediaMetadata.V1;
          // Each rating is decoded through Rating.s only when its key exists and maps to a
          // non-null bundle; otherwise the builder keeps its own value.
          if (bundle.containsKey(userRatingKey)) {
              Bundle userRatingBundle = bundle.getBundle(userRatingKey);
              if (userRatingBundle != null) {
                  metadataBuilder.h = (Rating) Rating.s.i(userRatingBundle);
              }
          }
          String overallRatingKey = MediaMetadata.W1;
          if (bundle.containsKey(overallRatingKey)) {
              Bundle overallRatingBundle = bundle.getBundle(overallRatingKey);
              if (overallRatingBundle != null) {
                  metadataBuilder.i = (Rating) Rating.s.i(overallRatingBundle);
              }
          }
          // The int and boolean fields below are guarded by containsKey because getInt and
          // getBoolean return 0 and false for missing keys; an absent track number is left at the
          // builder's value instead of becoming 0.
          String trackNumberKey = MediaMetadata.Z1;
          if (bundle.containsKey(trackNumberKey)) {
              metadataBuilder.m = bundle.getInt(trackNumberKey);
          }
          String trackCountKey = MediaMetadata.a2;
          if (bundle.containsKey(trackCountKey)) {
              metadataBuilder.n = bundle.getInt(trackCountKey);
          }
          String folderTypeKey = MediaMetadata.b2;
          if (bundle.containsKey(folderTypeKey)) {
              metadataBuilder.o = bundle.getInt(folderTypeKey);
          }
          String browsableKey = MediaMetadata.t2;
          if (bundle.containsKey(browsableKey)) {
              metadataBuilder.p = bundle.getBoolean(browsableKey);
          }
          String playableKey = MediaMetadata.c2;
          if (bundle.containsKey(playableKey)) {
              metadataBuilder.q = bundle.getBoolean(playableKey);
          }
          String recordingYearKey = MediaMetadata.d2;
          if (bundle.containsKey(recordingYearKey)) {
              metadataBuilder.r = bundle.getInt(recordingYearKey);
          }
          String recordingMonthKey = MediaMetadata.e2;
          if (bundle.containsKey(recordingMonthKey)) {
              metadataBuilder.s = bundle.getInt(recordingMonthKey);
          }
          String recordingDayKey = MediaMetadata.f2;
          if (bundle.containsKey(recordingDayKey)) {
              metadataBuilder.t = bundle.getInt(recordingDayKey);
          }
          String releaseYearKey = MediaMetadata.g2;
          if (bundle.containsKey(releaseYearKey)) {
              metadataBuilder.u = bundle.getInt(releaseYearKey);
          }
          String releaseMonthKey = MediaMetadata.h2;
          if (bundle.containsKey(releaseMonthKey)) {
              metadataBuilder.v = bundle.getInt(releaseMonthKey);
          }
          String releaseDayKey = MediaMetadata.i2;
          if (bundle.containsKey(releaseDayKey)) {
              metadataBuilder.w = bundle.getInt(releaseDayKey);
          }
          String discNumberKey = MediaMetadata.m2;
          if (bundle.containsKey(discNumberKey)) {
              metadataBuilder.A = bundle.getInt(discNumberKey);
          }
          String discCountKey = MediaMetadata.n2;
          if (bundle.containsKey(discCountKey)) {
              metadataBuilder.B = bundle.getInt(discCountKey);
          }
          String mediaTypeKey = MediaMetadata.s2;
          if (bundle.containsKey(mediaTypeKey)) {
              metadataBuilder.F = bundle.getInt(mediaTypeKey);
          }
          return new MediaMetadata(metadataBuilder);
          default:
              // Percentage ratings require type 1 in the condition given to Assertions.a; an
              // absent percent reads as -1.0 and yields the no-argument rating, while a stored
              // value such as 0.75 goes to the one-argument constructor.
              String percentKey = PercentageRating.f0;
              Assertions.a(bundle.getInt(Rating.f, -1) == 1);
              float percent = bundle.getFloat(PercentageRating.f0, -1.0F);
              return percent == -1.0f ? new PercentageRating() : new PercentageRating(percent);
      }
  }

  @Override // com.bitmovin.media3.common.util.ListenerSet.Event
  public final void invoke(Object obj) {
    // Kind 0 calls c0 on the listener and every other kind calls A; the cast throws
    // ClassCastException when obj is not an AnalyticsListener.
    switch (this.kind) {
      case 0:
        ((AnalyticsListener) obj).c0();
        return;
      default:
        ((AnalyticsListener) obj).A();
        return;
    }
  }

  @Override
  public final Object create(DependencyContainer container) {
    // Kinds 0 to 3 never read the container: the first three take and cast a value from an
    // ExecutorsRegistrar provider field, and kind 3 returns SchedulerSingleton.INSTANCE. Kinds 4
    // to 12 and the default pass the container to static registrar methods.
    switch (this.kind) {
      case 0:
        return (ScheduledExecutorService) ExecutorsRegistrar.a.get();

      case 1:
        return (ScheduledExecutorService) ExecutorsRegistrar.c_3.get();

      case 2:
        return (ScheduledExecutorService) ExecutorsRegistrar.b.get();

      case 3: {
        ComponentDescriptor executors = ExecutorsRegistrar.a;
        return SchedulerSingleton.INSTANCE;
      }

      case 4:
        return TransportRegistrar.a(container);

      case 5:
        return FirebaseInstallationsRegistrar.a(container);

      case 6:
        return FirebaseMessagingRegistrar.a(container);

      case 7: {
        // The LibraryVersion set is requested from the container on every call, while the cache
        // below is created once and reused afterwards.
        Set versions = container.setOf(LibraryVersion.class);
        // lazily created shared instance, double-checked under the class lock
        ModelCache cache = ModelCache.instance;
        if (cache == null) {
          synchronized (ModelCache.class) {
            cache = ModelCache.instance;
            if (cache == null) {
              cache = new ModelCache(0);
              ModelCache.instance = cache;
            }
          }
        }
        // Every publisher built here shares the same ModelCache instance.
        return new UserAgentPublisher(versions, cache);
      }

      case 8:
        return FirebaseSessionsRegistrar.e(container);

      case 9:
        return FirebaseSessionsRegistrar.b(container);

      case 10:
        return FirebaseSessionsRegistrar.d(container);

      case 11:
        return FirebaseSessionsRegistrar.f(container);

      case 12:
        return FirebaseSessionsRegistrar.c(container);

      default:
        return FirebaseSessionsRegistrar.a(container);
    }
  }

  @Override // androidx.core.view.OnApplyWindowInsetsListener
  public final WindowInsetsCompat onApplyWindowInsets(View windowInsets, WindowInsetsCompat insets) {
    WindowInsetsCompat windowInsetsCompat;
    switch (this.kind) {
      case 0:
        // A null view or insets fails these checks before any work; the view first applies its own
        // default handling, and that result, not the raw input, is what gets trimmed.
        Intrinsics.checkNotNullParameter(windowInsets, "v");
        Intrinsics.checkNotNullParameter(insets, "insets");
        WindowInsetsCompat onApplyWindowInsets = ViewCompat.onApplyWindowInsets(windowInsets, insets);
        Intrinsics.checkNotNullExpressionValue(onApplyWindowInsets, "onApplyWindowInsets(v, insets)");
        // drop the top (status bar) inset, keep the others
        if (Build.VERSION.SDK_INT < 30) {
          // Before API 30 the system-window insets are replaced as a whole, so (0, 63, 0, 48)
          // becomes (0, 0, 0, 48).
          windowInsetsCompat = onApplyWindowInsets.replaceSystemWindowInsets(onApplyWindowInsets.getSystemWindowInsetLeft(), 0, onApplyWindowInsets.getSystemWindowInsetRight(), onApplyWindowInsets.getSystemWindowInsetBottom());
        } else {
          Insets statusBarInsets = onApplyWindowInsets.getInsets(WindowInsetsCompat.Type.statusBars());
          Intrinsics.checkNotNullExpressionValue(statusBarInsets, "defaultInsets.getInsets(\u2026Compat.Type.statusBars())");
          // From API 30 a new object is built holding only the status-bar type with its top set to
          // 0, so other inset types in the input are not copied into the result.
          windowInsetsCompat = new WindowInsetsCompat.Builder().setInsets(WindowInsetsCompat.Type.statusBars(), Insets.of(statusBarInsets.left, 0, statusBarInsets.right, statusBarInsets.bottom)).build();
        }
        return windowInsetsCompat;
      default:
        // Other kinds forward the insets to the view through ViewCompat.dispatchApplyWindowInsets
        // and return that result as is.
        return ViewCompat.dispatchApplyWindowInsets(windowInsets, insets);
    }

  }

  @Override
  public Object then(PendingTask task) {
    // Kind 8 starts a chain whose continuation is kind 9; every kind other than 8 and 9 runs the
    // default branch, which, like kind 8, never reads task.
    switch (this.kind) {
      case 8: {
        ExecutorService alarmExecutor = AlarmScheduler.executor;
        WrappedSource source = WrappedSource.getInstance(AppContextHolder.context);
        Boolean flag = Boolean.TRUE;
        // getClass throws NullPointerException if getInstance gave null, before any work is
        // queued.
        source.getClass();
        ExecutorService databaseExecutor = NotifeeCoreDatabase.b;
        // The repository task runs with NotifeeCoreDatabase.b as executor through h1_2.f, and the
        // continuation passed to continueWith is a new kind-9 instance, whose then receives the
        // finished task.
        return h1_2.f(new RepositoryTask(2, source, flag), databaseExecutor).continueWith(new TypedDispatcher(9));
      }

      case 9: {
        ExecutorService alarmExecutor = AlarmScheduler.executor;
        // A failed task cancels nothing; a successful one has its result cast to a list of
        // TriggerRecord, and an empty list also cancels nothing.
        if (task.isSuccessful()) {
          for (TriggerRecord record : (List<TriggerRecord>) task.getResult()) {
            // Each record id is looked up on its own, and records without a pending intent are
            // skipped because cancel runs only for a non-null intent; the AlarmManager is fetched
            // per record by the service name "alarm".
            PendingIntent intent = AlarmScheduler.getAlarmIntent(record.id);
            AlarmManager alarmManager = (AlarmManager) AppContextHolder.context.getSystemService("alarm");
            if (intent != null) {
              alarmManager.cancel(intent);
            }
          }
        }
        // Null is the continuation's result on both the success and failure paths.
        return null;
      }

      default: {
        ExecutorService backgroundExecutor = BackgroundTasks.executor;
        WrappedSource source = WrappedSource.getInstance(AppContextHolder.context);
        source.getClass();
        // Queues a_2(source, 4) on the database executor and returns null at once, without waiting
        // for it to run.
        NotifeeCoreDatabase.b.execute(new androidx.constraintlayout.helper.widget.a_2(source, 4));
        return null;
      }
    }
  }

  /**
   * Only kind is stored, so an instance from this constructor dispatches exactly like new
   * TypedDispatcher(kind).
   */
  public TypedDispatcher(AnalyticsListener.EventTime time, MediaMetadata metadata, int kind) {
    this.kind = kind;
  }

}
