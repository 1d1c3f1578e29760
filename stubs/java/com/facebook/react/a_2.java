/** Stand-in for React Native's map-backed module info provider under its release-build name: describes the modules of the map it was built with. */
package com.facebook.react;

import java.util.Map;

public final class a_2 implements n8.a_2 {
    private final Map map;

    public a_2(Map map, int kind) {
        this.map = map;
    }

    @Override
    public Map getReactModuleInfos() {
        return map;
    }
}
