// Stands in for the cast framework's CastButtonFactory list of set-up media route menu items (a
// private field of the served class, under the renamed name the expanded controller uses): the
// route items held weakly, so a menu that is gone is not kept alive.
package cast;

import android.view.MenuItem;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public final class CastButtonRegistry {
    public static final ArrayList<WeakReference<MenuItem>> mediaRouteMenuItems = new ArrayList<>();

    private CastButtonRegistry() {
    }
}
