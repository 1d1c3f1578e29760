/**
 * Stand-in for Glide's Option (com.bumptech.glide.load.Option, a final class) under its
 * release-build name: holds the served Option that a(defaultValue, key) makes with Option.memory.
 */
package a5;

import com.bumptech.glide.load.Option;

public final class j_2 {
    public final Option<Object> option;

    private j_2(Option<Object> option) {
        this.option = option;
    }

    public static j_2 a(Object defaultValue, String key) {
        return new j_2(Option.memory(key, defaultValue));
    }
}
