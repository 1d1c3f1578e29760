/*
 * Carries cast session settings as an immutable parcelable value. The constructor normalizes
 * missing input so that applicationId, supportedNamespaces and launchOptions are never null, while
 * castMediaOptions and extraNamespaces are stored as given and may be null. writeToParcel emits
 * each field under its own numbered id inside one header block, in the field order rather than the
 * constructor's parameter order.
 */
package app.cast;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import app.bridge.util.CastMediaOptions;
import app.bridge.util.TypedParcelCreator;
import cast.session.LaunchOptions;
import parcelable.BaseParcelable;
import parcel.ParcelWriter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class CastConfig extends BaseParcelable {
    /**
     * Reading is delegated to TypedParcelCreator, so the field ids used in writeToParcel must stay
     * in step with what that creator expects.
     */
    @NonNull
    public static final Parcelable.Creator<CastConfig> CREATOR = new TypedParcelCreator(4);
    @NonNull
    public final String applicationId;
    public final List extraNamespaces;
    @NonNull
    public final ArrayList supportedNamespaces;
    public final boolean reconnectEnabled;
    @NonNull
    public final LaunchOptions launchOptions;
    public final boolean enableDiscovery;
    public final CastMediaOptions castMediaOptions;
    public final boolean enableStopOnEnd;
    public final double volumeDelta;
    public final boolean enableIdleNotify;
    public final boolean enableRouteSync;
    public final boolean enableSessionResume;
    public final boolean enableLaunch;
    public final int maxRetries;
    public final boolean enableAnalytics;
    public CastConfig(String applicationId, ArrayList<String> namespaces, boolean reconnectEnabled, LaunchOptions launchOptions, boolean enableDiscovery, CastMediaOptions castMediaOptions, boolean enableStopOnEnd,
                      double volumeDelta, boolean enableIdleNotify, boolean enableRouteSync, boolean enableSessionResume, ArrayList<String> extraNamespaces, boolean enableLaunch, int maxRetries, boolean enableAnalytics)
    {
        int size;
        // TextUtils.isEmpty is true for both null and "", so either becomes the empty string.
        this.applicationId = TextUtils.isEmpty(applicationId) ? "" : applicationId;
        // The namespaces are copied into a fresh list, so later changes to the caller's list do
        // not show here; null gives size 0 and an empty list.
        size = namespaces == null ? 0 : namespaces.size();
        this.supportedNamespaces = new ArrayList<>(size);
        if (size > 0) {
            supportedNamespaces.addAll(namespaces);
        }
        this.reconnectEnabled = reconnectEnabled;
        // A null argument is replaced with a default LaunchOptions, so writeToParcel never sees a
        // null here.
        this.launchOptions = launchOptions == null ? new LaunchOptions() : launchOptions;
        this.enableDiscovery = enableDiscovery;
        this.castMediaOptions = castMediaOptions;
        this.enableStopOnEnd = enableStopOnEnd;
        this.volumeDelta = volumeDelta;
        this.enableIdleNotify = enableIdleNotify;
        this.enableRouteSync = enableRouteSync;
        this.enableSessionResume = enableSessionResume;
        // Unlike supportedNamespaces, this list is neither copied nor defaulted, and may be null.
        this.extraNamespaces = extraNamespaces;
        this.enableLaunch = enableLaunch;
        this.maxRetries = maxRetries;
        this.enableAnalytics = enableAnalytics;
    }
    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // The value returned by beginHeader must be passed to finishHeader after every field is
        // written, so the two calls must stay paired.
        int y = ParcelWriter.beginHeader(20293, parcel);
        ParcelWriter.writeString(parcel, 2, applicationId);
        ParcelWriter.writeStringList(parcel, 3, Collections.unmodifiableList(supportedNamespaces));
        ParcelWriter.writeBoolean(parcel, 4, reconnectEnabled);
        ParcelWriter.writeParcelable(parcel, 5, launchOptions, i);
        ParcelWriter.writeBoolean(parcel, 6, enableDiscovery);
        ParcelWriter.writeParcelable(parcel, 7, castMediaOptions, i);
        ParcelWriter.writeBoolean(parcel, 8, enableStopOnEnd);
        ParcelWriter.writeDouble(parcel, 9, volumeDelta);
        ParcelWriter.writeBoolean(parcel, 10, enableIdleNotify);
        ParcelWriter.writeBoolean(parcel, 11, enableRouteSync);
        ParcelWriter.writeBoolean(parcel, 12, enableSessionResume);
        // A null extraNamespaces is written as null rather than as an empty list, keeping the two
        // cases apart for the reader.
        ParcelWriter.writeStringList(parcel, 13, extraNamespaces == null ? null : Collections.unmodifiableList(extraNamespaces));
        ParcelWriter.writeBoolean(parcel, 14, enableLaunch);
        ParcelWriter.writeInt(parcel, 15, maxRetries);
        ParcelWriter.writeBoolean(parcel, 16, enableAnalytics);
        ParcelWriter.finishHeader(y, parcel);
    }
}
