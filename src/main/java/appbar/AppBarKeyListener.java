/*
 * Routes key events that no view consumed to the behavior's static handler, together with the view
 * and app bar captured at construction. It then returns false, so the event is reported as not
 * consumed.
 */
package appbar;

import android.view.KeyEvent;
import android.view.View;

import com.google.android.material.appbar.AppBarLayout;

public final class AppBarKeyListener implements View.OnUnhandledKeyEventListener {
    public final AppBarLayout.BaseBehavior behavior;
    public final View view;
    public final AppBarLayout layout;

    public AppBarKeyListener(AppBarLayout.BaseBehavior baseBehavior, View view, AppBarLayout appBarLayout) {
        this.behavior = baseBehavior;
        this.view = view;
        this.layout = appBarLayout;
    }

    @Override // android.view.View.OnUnhandledKeyEventListener
    public final boolean onUnhandledKeyEvent(View view, KeyEvent keyEvent) {
        AppBarLayout.BaseBehavior baseBehavior = this.behavior;
        View view2 = this.view;
        AppBarLayout appBarLayout = this.layout;
        baseBehavior.getClass();
        // The view passed to the callback is not used; the captured view is passed instead.
        AppBarLayout.BaseBehavior.g(keyEvent, view2, appBarLayout);
        return false;
    }
}
