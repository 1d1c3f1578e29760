/*
 * Keeps untyped fields that its three constructors fill with different kinds of objects, and each
 * method casts those fields back to the type it expects, so a method works only on an instance
 * built by the matching constructor. The two React constructors store an activity, a string, a
 * bundle and a new DoubleTapReloadRecognizer, and createRootView then builds a root view whose
 * Fabric flag follows enabled. setEnabled creates missing helpers on first enable and passes them
 * to the host, or removes them again on disable. i picks or builds a render controller, packs
 * volume and response flags into a kb.f_2 config, and passes an AdOverlayInfoParcel with the
 * context to ec_2.k.
 */
package app.ads2;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Bundle;

import ioutil.g_2;

import com.bumptech.glide.f_2;
import com.facebook.react.ReactActivity;
import com.facebook.react.ReactRootView;
import com.facebook.react.devsupport.DoubleTapReloadRecognizer;
import com.facebook.react.runtime.a0_2;
import com.google.android.gms.ads.internal.overlay.AdOverlayInfoParcel;
import com.google.android.gms.internal.ads.bd0;
import com.google.android.gms.internal.ads.br0;
import com.google.android.gms.internal.ads.c90;
import com.google.android.gms.internal.ads.cd0;
import com.google.android.gms.internal.ads.cm_2;
import com.google.android.gms.internal.ads.d20;
import com.google.android.gms.internal.ads.df_2;
import com.google.android.gms.internal.ads.e90;
import com.google.android.gms.internal.ads.ec_2;
import com.google.android.gms.internal.ads.ev;
import com.google.android.gms.internal.ads.fr0;
import com.google.android.gms.internal.ads.g40;
import com.google.android.gms.internal.ads.jv;
import com.google.android.gms.internal.ads.ki_2;
import com.google.android.gms.internal.ads.ms0;
import com.google.android.gms.internal.ads.mw;
import com.google.android.gms.internal.ads.oz;
import com.google.android.gms.internal.ads.pi_2;
import com.google.android.gms.internal.ads.pm_2;
import com.google.android.gms.internal.ads.q80;
import com.google.android.gms.internal.ads.rx;
import com.google.android.gms.internal.ads.sf_2;
import com.google.android.gms.internal.ads.w01;
import com.google.android.gms.internal.ads.zzcmw;
import com.google.android.gms.internal.ads.zzcna;

import h7.d_2;
import h7.e_2;

import java.util.Iterator;
import java.util.List;

import kb.k_2;

import mb.d0_2;
import mb.l0_2;

import o6.c;

/**
 * The fields are typed Object because each constructor stores different types in the same slots;
 * i, the override of e90, relies on the types from the first constructor.
 */
public class AdOverlayPresenter implements e90 {
    public Object adLoader;
    public final Object extras;
    /**
     * Holds a br0 from the first constructor, a DoubleTapReloadRecognizer from the React ones, or
     * a ReportingListener that setEnabled creates when the slot is null.
     */
    public Object adResponse;
    public Object eventListener;
    public final Object host;
    /**
     * Gates listener notification and every read of listeners in i, and sets the Fabric flag in
     * createRootView; both React constructors start it false.
     */
    public boolean enabled;
    public Object overlayListener;
    public final Object request;
    /**
     * Cast to List in the two notify methods and to pm_2 in i, where it is only touched while
     * enabled is true.
     */
    public Object listeners;

    /**
     * Stores every argument unchanged; i later casts eventListener to w01, overlayListener to rx,
     * adLoader to cd0 and request to f_2, so these are the types it needs.
     */
    public AdOverlayPresenter(Context host, cd0 adLoader, f_2 request, ev extras, br0 adResponse, jv eventListener, zzcna overlayListener, pm_2 listeners, boolean enabled) {
        this.host = host;
        this.adLoader = adLoader;
        this.request = request;
        this.extras = extras;
        this.adResponse = adResponse;
        this.eventListener = eventListener;
        this.overlayListener = overlayListener;
        this.listeners = listeners;
        this.enabled = enabled;
    }

    /**
     * Leaves adLoader, overlayListener and listeners null and stores the React instance in
     * eventListener.
     */
    public AdOverlayPresenter(ReactActivity reactActivity, fj.b_2 reactInstance, String str, Bundle bundle) {
        this.enabled = false;
        this.host = reactActivity;
        this.request = str;
        this.extras = bundle;
        this.adResponse = new DoubleTapReloadRecognizer();
        this.eventListener = reactInstance;
    }

    /**
     * Same as the constructor above except that the React host goes into overlayListener, leaving
     * eventListener null.
     */
    public AdOverlayPresenter(ReactActivity reactActivity, a0_2 reactHost, String str, Bundle bundle) {
        this.enabled = false;
        this.host = reactActivity;
        this.request = str;
        this.extras = bundle;
        this.adResponse = new DoubleTapReloadRecognizer();
        this.overlayListener = reactHost;
    }

    /**
     * host must be an Activity, which only the React constructors supply; enabled is read at call
     * time, so a later setEnabled affects only views built afterwards.
     */
    public ReactRootView createRootView() {
        ReactRootView complex = new ReactRootView((Activity) this.host);
        complex.setIsFabric(this.enabled);
        return complex;
    }

    /**
     * Returns without effect while disabled or while listeners is null or empty, and loadState is
     * not read on these paths.
     */
    public final void notifyListeners(h7.f_2 loadState) {
        if (!this.enabled) {
            return;
        }
        List list = (List) this.listeners;
        if (list == null || list.isEmpty()) {
            return;
        }
        Iterator it = ((List) this.listeners).iterator();
        if (!it.hasNext()) {
            return;
        }
        a.a_2.x(it.next());
        throw null;
    }

    /**
     * status is written into loadState.d before any check, so the state changes even when disabled
     * or when no listeners exist.
     */
    public final void notifyStatus(h7.f_2 loadState, e_2 status) {
        loadState.d = status;
        if (!this.enabled) {
            return;
        }
        List list = (List) this.listeners;
        if (list == null || list.isEmpty()) {
            return;
        }
        // Only a SUCCESS status looks at the host's drawable holder, and both the holder and its
        // drawable may be null, which skips the bounds read.
        if (status == e_2.SUCCESS) {
            w6.a_2 drawableHolder = ((c) this.host).f;
            if (drawableHolder != null) {
                Drawable drawable = drawableHolder.d;
                if (drawable != null) {
                    Rect bounds = drawable.getBounds();
                    h7.f_2 state = (h7.f_2) this.request;
                    bounds.width();
                    state.getClass();
                    bounds.height();
                    state.getClass();
                }
            }
        }
        Iterator it = ((List) this.listeners).iterator();
        if (!it.hasNext()) {
            return;
        }
        a.a_2.x(it.next());
        throw null;
    }

    /**
     * The flag is recorded first; on enable each missing helper is created once and the helpers
     * are passed to host.b and host.t, and on disable they are taken off again while the objects
     * stay in their fields for the next enable.
     */
    public final void setEnabled(boolean enabled) {
        this.enabled = enabled;
        q6.b_2 adEventTracker;
        x7.c reportingHandler;
        if (enabled) {
            if (eventListener == null) {
                this.eventListener = new q6.b_2((i6.a_2) this.adLoader, (h7.f_2) this.request, this, (g_2) this.extras);
            }
            // Must run before the x7.c below is built, because that object wraps this listener.
            if (adResponse == null) {
                this.adResponse = new ReportingListener((i6.a_2) this.adLoader, (h7.f_2) this.request);
            }
            if (overlayListener == null) {
                this.overlayListener = new x7.c((ReportingListener) this.adResponse);
            }
            // A helper that is still null here is simply not passed to the host.
            adEventTracker = (q6.b_2) this.eventListener;
            if (adEventTracker != null) {
                ((c) this.host).b(adEventTracker);
            }
            reportingHandler = (x7.c) this.overlayListener;
            if (reportingHandler != null) {
                ((c) this.host).t(reportingHandler);
                return;
            }
            return;
        }
        // Disabling removes the tracker straight from host.e.f while holding host.e's monitor,
        // instead of going through a host method as enabling does.
        adEventTracker = (q6.b_2) this.eventListener;
        if (adEventTracker != null) {
            c adHost = (c) this.host;
            d_2 listenerRegistry = adHost.e;
            synchronized (listenerRegistry) {
                ci.c.r(adEventTracker, "listener");
                listenerRegistry.f.remove(adEventTracker);
            }
        }
        reportingHandler = (x7.c) this.overlayListener;
        if (reportingHandler != null) {
            ((c) this.host).x(reportingHandler);
        }
    }

    /**
     * Resolves a bundle from eventListener through ms0.r1, then chooses a render controller and
     * builds the overlay parcel; a zzcmw raised while reading state or creating the view is logged
     * via d0_2.g and ends the call with nothing passed to ec_2.k.
     */
    @Override
    public final void i(boolean showSkipOverlay, Context context, g40 startCallback) {
        oz adOverlayBundle = (oz) ms0.r1((w01) this.eventListener);
        br0 adResponse;
        boolean isReady;
        try {
            if (false) {
                throw (zzcmw) null;
            }
            adResponse = (br0) this.adResponse;
            isReady = ((rx) this.overlayListener).t0();
        } catch (zzcmw e) {
            d0_2.g("", e);
            return;
        }
        Object request = this.request;
        rx adRenderController;
        try {
            if (!isReady) {
                adRenderController = (rx) this.overlayListener;
            } else {
                // Example: t0() true with the pi_2.u0 flag false keeps the existing
                // overlayListener; only both true creates a new zzcna from the request's g field.
                ki_2 flagKey = pi_2.u0;
                if (!(Boolean) sf_2.d.c.b(flagKey)) {
                    adRenderController = (rx) this.overlayListener;
                } else {
                    zzcna webView = ((cd0) this.adLoader).a((df_2) ((f_2) request).g, null, null);
                    q80 rewardHandler = (q80) adOverlayBundle.e0.zzb();
                    webView.n0("/reward", new cm_2(rewardHandler, 6));
                    mw callback = new mw();
                    ((bd0) adOverlayBundle.f0.zzb()).a(webView, true, this.enabled ? (pm_2) this.listeners : null);
                    webView.J().v0 = new mw(24, callback, webView);
                    webView.J().w0 = new d20(webView, 19);
                    fr0 adInfo = adResponse.r;
                    // The new view gets the response's r.b and r.a, the same pair later placed in
                    // the parcel.
                    webView.w0(adInfo.b, adInfo.a);
                    adRenderController = webView;
                }
            }
        } catch (zzcmw e) {
            d0_2.g("", e);
            return;
        }
        // Applies to whichever controller was chosen, new or existing.
        adRenderController.V(true);
        // This value, the field b read below and the volume fall back to false, false and 0.0F
        // while disabled, so listeners is never cast then.
        boolean muted = this.enabled ? ((pm_2) this.listeners).b(false) : false;
        l0_2 deviceUtils = k_2.z.c;
        boolean available = l0_2.i((Context) this.host);
        boolean volumeFlag;
        if (this.enabled) {
            pm_2 volumeState = (pm_2) this.listeners;
            // Field b is read while holding the monitor of the same object.
            synchronized (volumeState) {
                volumeFlag = volumeState.b;
            }
        } else {
            volumeFlag = false;
        }
        float volume = this.enabled ? ((pm_2) this.listeners).c() : 0.0F;
        br0 flagsResponse = (br0) this.adResponse;
        boolean firstResponseFlag = flagsResponse.J;
        boolean secondResponseFlag = flagsResponse.K;
        // Constructor order: the pm_2.b(false) result, l0_2.i on host, field b, the volume,
        // showSkipOverlay, then the response's J and K flags.
        kb.f_2 adOverlayConfig = new kb.f_2(muted, available, volumeFlag, volume, showSkipOverlay, firstResponseFlag, secondResponseFlag);
        // startCallback may be null; when given, it is called before the parcel is built and is
        // also stored in it.
        if (startCallback != null) {
            startCallback.a();
        }
        c90 overlayCallbacks = (c90) adOverlayBundle.d0.zzb();
        br0 overlayResponse = (br0) this.adResponse;
        int layoutValue = overlayResponse.L;
        ev adExtras = (ev) this.extras;
        String responseText = overlayResponse.A;
        fr0 overlayInfo = overlayResponse.r;
        String infoB = overlayInfo.b;
        String infoA = overlayInfo.a;
        String requestText = (String) ((f_2) request).h;
        // request's h field is cast to String here, just as its g field fed view creation above,
        // so request must be an f_2 on this path.
        ec_2.k(context, new AdOverlayInfoParcel(overlayCallbacks, adRenderController, layoutValue, adExtras, responseText, adOverlayConfig, infoB, infoA, requestText, startCallback), true);
    }
}
