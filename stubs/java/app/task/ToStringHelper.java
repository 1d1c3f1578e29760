/**
 * Stand-in for Play services' Objects.ToStringHelper under its renamed name: hands on to the served
 * helper; add takes the value first and the name second, as the release build's copy did.
 */
package app.task;

import com.google.android.gms.common.internal.Objects;

public final class ToStringHelper {
    private final Objects.ToStringHelper helper;

    public ToStringHelper(Object instance) {
        this.helper = Objects.toStringHelper(instance);
    }

    public ToStringHelper add(Object value, String name) {
        helper.add(name, value);
        return this;
    }

    @Override
    public String toString() {
        return helper.toString();
    }
}
