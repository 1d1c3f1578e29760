/*
 * Handles window insets for one of several views, picked by the type given at construction: 0 an
 * app bar, 1 a collapsing toolbar, 2 a scrim insets frame, 3 a banner view. Any other type defers
 * to the view's default handling. The target is held as a KeyEvent.Callback, which every View
 * implements, and is cast per branch, so a type that does not match the target's class throws
 * ClassCastException. The app bar and collapsing toolbar keep the insets only when they fit system
 * windows, and relayout only when the kept value changes.
 */
package appbar;

import android.graphics.Rect;
import android.view.KeyEvent;
import android.view.View;

import androidx.core.util.ObjectsCompat;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.internal.ScrimInsetsFrameLayout;
import com.urbanairship.iam.banner.BannerView;

public final class InsetsListener implements OnApplyWindowInsetsListener {
    /**
     * Branch selector for onApplyWindowInsets; it must match the class of target.
     */
    public final int type;
    public final KeyEvent.Callback target;

    public InsetsListener(KeyEvent.Callback callback, int i) {
        this.type = i;
        this.target = callback;
    }

    @Override // androidx.core.view.OnApplyWindowInsetsListener
    public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat windowInsetsCompat) {
        boolean z = true;
        int i2 = 0;
        KeyEvent.Callback callback = this.target;
        switch (this.type) {
            case 0:
                AppBarLayout appBarLayout = (AppBarLayout) callback;
                appBarLayout.getClass();
                WindowInsetsCompat windowInsetsCompat2 = null;
                // Null is stored when the bar does not fit system windows, so toggling that flag
                // also counts as a change and triggers a relayout.
                if (ViewCompat.getFitsSystemWindows(appBarLayout)) {
                    windowInsetsCompat2 = windowInsetsCompat;
                }
                if (!ObjectsCompat.equals(appBarLayout.v0, windowInsetsCompat2)) {
                    appBarLayout.v0 = windowInsetsCompat2;
                    // Drawing stays on only with a K0 drawable and a positive top inset; otherwise
                    // setWillNotDraw(true) lets the view skip onDraw.
                    if (appBarLayout.K0 == null || appBarLayout.getTopInset() <= 0) {
                        z = false;
                    }
                    appBarLayout.setWillNotDraw(!z);
                    appBarLayout.requestLayout();
                }
                // Returns the insets unconsumed, so they pass on unchanged.
                return windowInsetsCompat;
            case 1:
                CollapsingToolbarLayout collapsingToolbarLayout = (CollapsingToolbarLayout) callback;
                collapsingToolbarLayout.getClass();
                WindowInsetsCompat windowInsetsCompat3 = null;
                if (ViewCompat.getFitsSystemWindows(collapsingToolbarLayout)) {
                    windowInsetsCompat3 = windowInsetsCompat;
                }
                if (!ObjectsCompat.equals(collapsingToolbarLayout.P0, windowInsetsCompat3)) {
                    collapsingToolbarLayout.P0 = windowInsetsCompat3;
                    collapsingToolbarLayout.requestLayout();
                }
                // Unlike the app bar branch, the returned insets have their system window insets
                // consumed.
                return windowInsetsCompat.consumeSystemWindowInsets();
            case 2:
                ScrimInsetsFrameLayout scrimInsetsFrameLayout = (ScrimInsetsFrameLayout) callback;
                // The rect is created once and reused on every later inset pass.
                if (scrimInsetsFrameLayout.s == null) {
                    scrimInsetsFrameLayout.s = new Rect();
                }
                scrimInsetsFrameLayout.s.set(windowInsetsCompat.getSystemWindowInsetLeft(), windowInsetsCompat.getSystemWindowInsetTop(), windowInsetsCompat.getSystemWindowInsetRight(), windowInsetsCompat.getSystemWindowInsetBottom());
                scrimInsetsFrameLayout.a(windowInsetsCompat);
                // Draws only when system window insets exist and f is set; the invalidate repaints
                // on the next animation frame.
                if (!windowInsetsCompat.hasSystemWindowInsets() || scrimInsetsFrameLayout.f == null) {
                    z = false;
                }
                scrimInsetsFrameLayout.setWillNotDraw(!z);
                ViewCompat.postInvalidateOnAnimation(scrimInsetsFrameLayout);
                return windowInsetsCompat.consumeSystemWindowInsets();
            case 3:
                BannerView bannerView = (BannerView) callback;
                while (i2 < bannerView.getChildCount()) {
                    View childAt = bannerView.getChildAt(i2);
                    // Each child gets its own copy, so whatever one child does to its insets
                    // cannot change what the next one receives.
                    ViewCompat.dispatchApplyWindowInsets(childAt, new WindowInsetsCompat(windowInsetsCompat));
                    i2++;
                }
                return windowInsetsCompat;
            default:
                // The view's own handling runs, but the original insets are returned regardless of
                // its result.
                ViewCompat.onApplyWindowInsets(view, windowInsetsCompat);
                return windowInsetsCompat;
        }
    }
}
