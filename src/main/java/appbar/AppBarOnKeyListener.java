/*
 * Sends every key event seen by an OnKeyListener to the behavior's static handler, with the
 * captured view and app bar. It returns false, so the view's own key handling still runs
 * afterwards.
 */
package appbar;

import android.view.KeyEvent;
import android.view.View;

import com.google.android.material.appbar.AppBarLayout;

public final class AppBarOnKeyListener implements View.OnKeyListener {
    public final AppBarLayout.BaseBehavior behavior;
    public final View view;
    public final AppBarLayout layout;

    public AppBarOnKeyListener(AppBarLayout.BaseBehavior baseBehavior, View view, AppBarLayout appBarLayout) {
        this.behavior = baseBehavior;
        this.view = view;
        this.layout = appBarLayout;
    }

    @Override // android.view.View.OnKeyListener
    public final boolean onKey(View view, int i, KeyEvent keyEvent) {
        this.behavior.getClass();
        AppBarLayout.BaseBehavior.g(keyEvent, this.view, this.layout);
        return false;
    }
}
