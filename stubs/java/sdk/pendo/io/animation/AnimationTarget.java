/** Stand-in for the guides SDK's animation target: the view a guide animates. */
package sdk.pendo.io.animation;

import android.view.View;

public class AnimationTarget {
    public final View view;

    public AnimationTarget(View view) {
        this.view = view;
    }
}
