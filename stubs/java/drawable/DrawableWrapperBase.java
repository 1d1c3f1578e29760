// Stand-in for the image library's forwarding drawable type under its release-build name: the drawable it wraps.
package drawable;

import android.graphics.drawable.Drawable;

public interface DrawableWrapperBase {
    Drawable getWrappedDrawable();
}
