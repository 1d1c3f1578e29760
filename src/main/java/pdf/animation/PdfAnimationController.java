/*
 * Drives animated scrolling and zooming of a PDFView, and the same class also serves as a
 * broadcast receiver registry, a one-shot remote request sender and a toString builder. The
 * constructor picks the role and the same fields are reused for each. For animation, every animate
 * method first runs stopAnimation and then starts a 400 ms decelerating ValueAnimator. Its
 * listener pushes values into the view and, when the animation finishes, calls back into
 * scheduleHideHandle. In the registry role, unregister branches on the flag that register reads.
 * In the request role, J sends once and then disconnect runs under the same lock.
 */
package pdf.animation;

import android.animation.ValueAnimator;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.os.Binder;
import android.os.Bundle;
import android.os.Looper;
import android.os.Parcel;
import android.view.animation.DecelerateInterpolator;
import android.widget.OverScroller;

import com.github.barteksc.pdfviewer.PDFView;
import com.github.barteksc.pdfviewer.scroll.DefaultScrollHandle;
import com.google.android.gms.internal.ads.gv0;
import com.google.android.gms.internal.ads.i1_2;
import com.google.android.gms.internal.ads.iv0;
import com.google.android.gms.internal.ads.jv0;
import com.google.android.gms.internal.ads.k1_2;
import com.google.android.gms.internal.ads.nv0;
import com.google.android.gms.internal.ads.pi_2;
import com.google.android.gms.internal.ads.sf_2;

import java.lang.reflect.Array;
import java.util.Arrays;
import java.util.Collection;
import java.util.Map;
import java.util.WeakHashMap;

public final class PdfAnimationController implements nc.b_2, nc.c {

    // Role chosen by the constructor: 0 PDF animations, 1 receiver registry,
    // 2 service connection, 3 toString helper
    public int type;
    /**
     * Meaning depends on the role: the PDFView for 0, the receiver built in the no-arg constructor
     * for 1, the jv0 for 2, and the name that toString prints first for 3.
     */
    public final Object pdfView;
    /**
     * The OverScroller for role 0; the context chosen in register for role 1; the lock shared by J
     * and disconnect for role 2; the list head for role 3.
     */
    public Object scroller;
    /**
     * The running ValueAnimator (or null) for role 0, the weak receiver map for role 1, the gv0
     * passed in for role 2, and the list head for role 3.
     */
    public Object animator;
    /**
     * Register-once guard for role 1 and omit-nulls switch for role 3; stopAnimation clears it.
     */
    public boolean registered;
    /**
     * Role 1 reads it from configuration in register, role 2 uses it as a send-once guard, role 3
     * uses it as the omit-empty switch, and the scroll listeners clear it.
     */
    public boolean animating;

    public PdfAnimationController() {
        type = 1;
        registered = false;
        // Keys are weakly held, so a receiver that is no longer referenced elsewhere can drop out
        // of the map without a remove call.
        animator = new WeakHashMap<>();
        pdfView = new p0.e_2(this, 5);
    }

    public PdfAnimationController(PDFView pdfView) {
        type = 0;
        registered = false;
        animating = false;
        this.pdfView = pdfView;
        scroller = new OverScroller(pdfView.getContext());
    }

    @Override
    public final void J(Bundle bundle) {
        // Both checking and setting the flag happen under the scroller lock, so two concurrent
        // callbacks cannot both send.
        synchronized (scroller) {
            if (animating) {
                return;
            }
            // Set before sending, so a repeated call returns early even when this attempt failed.
            animating = true;
            try {
                // The casts and the remote call all sit inside the try, so a wrong type or a
                // failed transaction lands in the catch as well.
                i1_2 service = (nv0) ((jv0) pdfView).y();
                iv0 request = new iv0(1, ((gv0) animator).b());
                Parcel parcel = service.b0();
                k1_2.b(parcel, request);
                service.q3(2, parcel);
            } catch (Exception e) {
                // failures are ignored; the client is disconnected below
            } finally {
                // Runs on success and on failure; disconnect takes the same lock again, which is
                // allowed because Java monitors are reentrant.
                disconnect();
            }
        }
    }

    @Override
    public final void b0(int i) {
    }

    @Override
    public final void L(jc.b_2 result) {
    }

    public void scheduleHideHandle() {
        if (((PDFView) pdfView).getScrollHandle() != null) {
            DefaultScrollHandle defaultScrollHandle = (DefaultScrollHandle) ((PDFView) pdfView).getScrollHandle();
            // Does nothing when the view has no scroll handle; otherwise posts the handle's w0 on
            // its v0 to run after 1000 ms.
            defaultScrollHandle.v0.postDelayed(defaultScrollHandle.w0, 1000L);
        }
    }

    public PdfAnimationController(Context context, Looper looper, gv0 connectionInfo) {
        type = 2;
        scroller = new Object();
        registered = false;
        animating = false;
        animator = connectionInfo;
        // This controller is passed in both callback positions because it implements both nc.b_2
        // and nc.c.
        pdfView = new jv0(context, looper, this, this, 12800000);
    }

    public void animateToX(float start, float end) {
        this.stopAnimation();
        // With the default DecelerateInterpolator, progress is 1-(1-t)^2, so halfway through (200
        // ms) a scroll from 0 to 100 has already reached 75.
        animator = ValueAnimator.ofFloat(new float[]{start, end});
        // One listener object receives both the per-frame updates and the lifecycle events; mode 0
        // drives the X offset.
        ScrollAnimatorListener listener = new ScrollAnimatorListener(this, 0);
        ((ValueAnimator) animator).setInterpolator(new DecelerateInterpolator());
        ((ValueAnimator) animator).addUpdateListener(listener);
        ((ValueAnimator) animator).addListener(listener);
        ((ValueAnimator) animator).setDuration(400);
        ((ValueAnimator) animator).start();
    }

    public void animateToY(float start, float end) {
        this.stopAnimation();
        animator = ValueAnimator.ofFloat(start, end);
        // Mode 1 drives the Y offset while X stays at the view's current offset.
        ScrollAnimatorListener listener = new ScrollAnimatorListener(this, 1);
        ((ValueAnimator) animator).setInterpolator(new DecelerateInterpolator());
        ((ValueAnimator) animator).addUpdateListener(listener);
        ((ValueAnimator) animator).addListener(listener);
        ((ValueAnimator) animator).setDuration(400);
        ((ValueAnimator) animator).start();
    }

    public void animateZoom(float centerX, float centerY, float startZoom, float targetZoom) {
        this.stopAnimation();
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(startZoom, targetZoom);
        animator = valueAnimator;
        ((ValueAnimator) animator).setInterpolator(new DecelerateInterpolator());
        // The pivot is fixed for the whole animation; only the zoom value changes from startZoom
        // to targetZoom.
        ZoomAnimatorListener listener = new ZoomAnimatorListener(this, centerX, centerY);
        ((ValueAnimator) animator).addUpdateListener(listener);
        ((ValueAnimator) animator).addListener(listener);
        ((ValueAnimator) animator).setDuration(400);
        ((ValueAnimator) animator).start();
    }

    public final void stopAnimation() {
        ValueAnimator valueAnimator = (ValueAnimator) animator;
        if (valueAnimator != null) {
            // Cancelling a started ValueAnimator notifies onAnimationCancel and then
            // onAnimationEnd on its listeners before the field is cleared.
            valueAnimator.cancel();
            animator = null;
        }
        // Any fling still running on the OverScroller is also halted on the next line, so a new
        // animation never competes with it.
        registered = false;
        ((OverScroller) scroller).forceFinished(true);
    }

    public final synchronized void register(Context context) {
        if (registered) {
            return;
        }
        // Keeps the application context when one is available and falls back to the given context
        // when getApplicationContext returns null.
        scroller = context.getApplicationContext();
        if (scroller == null) {
            scroller = context;
        }
        pi_2.a((Context) scroller);
        // This flag later decides whether unregister removes the receiver from the weak map or
        // asks the context to unregister it.
        animating = (Boolean) sf_2.d.c.b(pi_2.b2);
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("android.intent.action.SCREEN_ON");
        intentFilter.addAction("android.intent.action.SCREEN_OFF");
        intentFilter.addAction("android.intent.action.USER_PRESENT");
        ((Context) scroller).registerReceiver((BroadcastReceiver) pdfView, intentFilter);
        // The flag is set only after registerReceiver returns, so a throw leaves it false and a
        // later call retries.
        registered = true;
    }

    public final void disconnect() {
        synchronized (scroller) {
            if (((jv0) pdfView).j() || ((jv0) pdfView).d()) {
                ((jv0) pdfView).i();
            }
            // Flushes Binder commands still pending on the current thread, whether or not i() was
            // called.
            Binder.flushPendingCommands();
        }
    }

    public final synchronized void unregister(Context context, BroadcastReceiver broadcastReceiver) {
        // When the flag is false (the default if register never ran), the context unregisters the
        // receiver instead.
        if (animating) {
            ((Map) animator).remove(broadcastReceiver);
        } else {
            context.unregisterReceiver(broadcastReceiver);
        }
    }

    @Override
    public final String toString() {
        switch (type) {
            case 3:
                boolean omitNullValues = registered;
                // The two boolean fields are reused as the two switches that control which entries
                // are skipped.
                boolean omitEmptyValues = animating;

                StringBuilder sb = new StringBuilder(32).append((String) pdfView)
                        .append('{');
                String sep = "";
                // The head node made by the constructor is not printed; the walk starts at its
                // successor, follows A, and reads the value from s and the label from f.
                oe.d_2 cur = (oe.d_2) ((oe.d_2) animator).A;
                while (cur != null) {
                    Object value = cur.s;

                    if (value == null && omitNullValues)
                    {
                        cur = (oe.d_2) cur.A;
                        continue;
                    }

                    // Only checked when the switch is on; a null value with omitNullValues off
                    // falls to the last branch and prints as "null".
                    if (omitEmptyValues) {
                        boolean emptyCollection;

                        if (value instanceof CharSequence) {
                            emptyCollection = ((CharSequence) value).length() == 0;
                        }
                        else if (value instanceof Collection) {
                            emptyCollection = ((Collection<?>) value).isEmpty();
                        }
                        else if (value instanceof Map) {
                            emptyCollection = ((Map<?, ?>) value).isEmpty();
                        }
                        else if (value instanceof of.h_2) {
                            // An of.h_2 value counts as empty when its b() returns false.
                            emptyCollection = !((of.h_2) value).b();
                        }
                        else if (value != null && value.getClass().isArray()) {
                            emptyCollection = Array.getLength(value) == 0;
                        }
                        else {
                            emptyCollection = false;
                        }

                        if (emptyCollection) {
                            cur = (oe.d_2) cur.A;
                            continue;
                        }
                    }

                    sb.append(sep);
                    sep = ", ";

                    // An entry with a null label prints only its value, with no "=".
                    String name = (String) cur.f;
                    if (name != null) {
                        sb.append(name).append('=');
                    }

                    if (value != null && value.getClass().isArray()) {
                        // The array is wrapped so deepToString handles every component type, then
                        // the outer brackets are cut: an int array holding 1 and 2 gives "[[1,
                        // 2]]", from which "[1, 2]" is appended.
                        String arrayString = Arrays.deepToString(new Object[]{value});
                        sb.append(arrayString, 1, arrayString.length() - 1);
                    }
                    else {
                        sb.append(value);
                    }

                    cur = (oe.d_2) cur.A;
                }

                // For example, name "A" with entries (x, 1) and (null, "y") gives "A{x=1, y}"; the
                // first entry has no separator before it.
                return sb.append('}').toString();

            default:
                return super.toString();
        }

    }

    public PdfAnimationController(String str) {
        type = 3;
        // The scroller and animator fields both start at the same head node, whose value is null.
        animator = new oe.d_2((Object) null);
        scroller = animator;
        registered = false;
        animating = false;
        pdfView = str;
    }

    public PdfAnimationController(String str, int i) {
        // The int argument is ignored; the result is the same as the one-argument constructor.
        this(str);
    }

}
