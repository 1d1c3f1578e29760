/**
 * Stand-in for Glide's Options (com.bumptech.glide.load.Options, a final class) under its
 * release-build name: hands b(option), the option's value or its default, on to the served Options.
 */
package a5;

import com.bumptech.glide.load.Options;

public final class k_2 {
    public final Options options = new Options();

    public Object b(j_2 option) {
        return options.get(option.option);
    }
}
