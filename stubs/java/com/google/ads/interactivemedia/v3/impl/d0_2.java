package com.google.ads.interactivemedia.v3.impl;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.google.ads.interactivemedia.v3.api.AdError;
import com.google.ads.interactivemedia.v3.internal.zzsx;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;

/**
 * Stand-in for the IMA SDK's ads loader under its release-build name (no registry serves the SDK,
 * and its ad service is not rebuilt here). It keeps what the player attaches: e the ad error
 * listeners, f the ads loaded listeners, c the host of the SDK's ad runtime, o the loader's
 * executor, b which runs requests on it. requestAds makes the SDK's checks of a request and
 * otherwise answers as an ad service that has no ads: every request ends in an ad load error with
 * an empty VAST response, told to the error listeners on the main thread as the SDK tells them.
 */
public class d0_2 {
    public final Context context;
    public final ImaSdkSettingsImpl settings;
    public final w_2 k;
    public final k_2 c;
    public final x4_2 e = new x4_2();
    public final List<Object> f = new ArrayList<>();
    public final zzsx o;
    public final RequestRunner b = new RequestRunner();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public d0_2(Context context, Uri hostPage, ImaSdkSettingsImpl settings, w_2 container, ExecutorService executor) {
        this.context = context;
        this.settings = settings;
        this.k = container;
        this.c = new k_2(hostPage.toString());
        this.o = new zzsx(executor);
    }

    /** The SDK's ad request. */
    public void requestAds(a_2 request) {
        AdError error;
        if (request == null) {
            error = new AdError(1, 19, "AdsRequest cannot be null.");
        } else if (request.a == null || request.a.isEmpty()) {
            error = new AdError(1, 19, "Ad tag url must non-null and non empty.");
        } else if (k == null || k.e == null) {
            error = new AdError(1, 22, "VideoAdPlayer must be set on AdDisplayContainer before requesting ads.");
        } else {
            // Code 15 is the SDK's empty VAST response.
            error = new AdError(1, 15, "No ads for " + request.a + ": this build has no IMA ad service.");
        }
        x_2 event = new x_2(error, request != null ? request.g : null);
        mainHandler.post(() -> e.z(event));
    }

    /** Runs a request task on an executor. */
    public static final class RequestRunner {
        public void n(Runnable task, Executor executor) {
            executor.execute(task);
        }
    }
}
