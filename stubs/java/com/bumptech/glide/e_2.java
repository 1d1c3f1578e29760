/**
 * Stand-in for a class of statics that the release build merged under this name; only o (the push
 * SDK's jsonMapOf: pairs of key and value into a JSON map, each value wrapped as a JSON value) is
 * called by the files that build.
 */
package com.bumptech.glide;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.Pair;
import zl.b_2;
import zl.h_2;

public final class e_2 {
    private e_2() {
    }

    @SafeVarargs
    public static b_2 o(Pair<String, ?>... pairs) {
        Map<String, h_2> map = new LinkedHashMap<>();
        for (Pair<String, ?> pair : pairs) {
            map.put(pair.getFirst(), h_2.F(pair.getSecond()));
        }
        return new b_2(map);
    }
}
