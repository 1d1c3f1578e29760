/**
 * Stand-in for the release build's merged class whose kind 11 is Material's
 * AppBarLayout.CompressChildScrollEffect (the "compress" layout_scrollEffect of an app bar
 * child); only that kind is built, so it is that effect.
 */
package app.task;

import com.google.android.material.appbar.AppBarLayout;

public class CollapseMode extends AppBarLayout.CompressChildScrollEffect {
    public final int kind;

    public CollapseMode(int kind) {
        this.kind = kind;
    }
}
