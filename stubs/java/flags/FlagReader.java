// Stand-in for the PAL SDK's reader of the device flags map under its release-build name: true when ad tracking is limited ("ltd" is "1").
package flags;

import java.util.Map;
import java.util.function.Function;

public enum FlagReader implements Function<Object, Object> {
    INSTANCE;

    @Override
    public Object apply(Object flags) {
        return "1".equals(((Map<?, ?>) flags).get("ltd"));
    }
}
