/**
 * Stand-in for an internal of the in-app guides and analytics SDK (renamed "dalnolio" in this
 * code): the click hook that the app's merged click listener hands clicked views to. Plain
 * stand-in: analytics are not collected here, so the view is not tracked.
 */
package sdk.dalnolio.io.z8;

import android.view.View;

public final class a_2 {
    private a_2() {
    }

    public static void b(View view) {
    }
}
