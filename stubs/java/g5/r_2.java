/**
 * Stand-in for Glide's private ModelCache.ModelKey under its release-build name: a pooled lookup
 * key for a model (a takes one from the shared queue d or makes one), equal when the models are.
 */
package g5;

import java.util.ArrayDeque;

public final class r_2 {
    public static final ArrayDeque<r_2> d = new ArrayDeque<>(0);
    public Object model;

    public static r_2 a(Object model) {
        r_2 key;
        synchronized (d) {
            key = d.poll();
        }
        if (key == null) {
            key = new r_2();
        }
        key.model = model;
        return key;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof r_2 && model.equals(((r_2) o).model);
    }

    @Override
    public int hashCode() {
        return model.hashCode();
    }
}
