/**
 * Stand-in for React Native's default module info provider under its release-build name: the one a
 * package falls back to when its generated provider class is missing; it describes no module.
 */
package hj;

import java.util.Collections;
import java.util.Map;

public final class c implements n8.a_2 {
    @Override
    public Map getReactModuleInfos() {
        return Collections.emptyMap();
    }
}
