// Stand-in for the image library's layered drawable under its release-build name: its layers.
package drawable;

import android.graphics.drawable.Drawable;

public abstract class DrawableContainer extends Drawable {
    public Drawable[] layers = new Drawable[0];

    public Drawable getLayer(int index) {
        return layers[index];
    }
}
