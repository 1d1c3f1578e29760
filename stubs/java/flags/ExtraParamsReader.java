// Stand-in for a PAL SDK reader under its release-build name: the fetched parameter map as it is.
package flags;

import java.util.function.Function;

public enum ExtraParamsReader implements Function<Object, Object> {
    INSTANCE;

    @Override
    public Object apply(Object params) {
        return params;
    }
}
