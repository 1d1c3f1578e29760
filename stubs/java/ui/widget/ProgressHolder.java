/**
 * Stand-in for Material's package-private EndIconDelegate (a TextInputLayout end icon's
 * delegate) under its release-build name: only the icon view that its listeners animate.
 */
package ui.widget;

import android.view.View;

public abstract class ProgressHolder {
    public final View iconView;

    protected ProgressHolder(View iconView) {
        this.iconView = iconView;
    }
}
