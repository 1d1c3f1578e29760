/** Stand-in for Glide's MultiClassKey (com.bumptech.glide.util.MultiClassKey) under its release-build name: the served class itself. */
package u5;

public class k_2 extends com.bumptech.glide.util.MultiClassKey {
    public k_2(Class first, Class second, Class third) {
        super(first, second, third);
    }
}
