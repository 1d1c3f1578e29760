/** Stand-in for the guides SDK's relocated copy of the view animations library's YoYo: only its animator callback interface. */
package external.sdk.pendo.io.yoyo;

import android.animation.Animator;

public class YoYo {
    public interface AnimatorCallback {
        void call(Animator animator);
    }
}
