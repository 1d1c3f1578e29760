/**
 * Stand-in for Glide's ModelLoader interface under its release-build names (a = buildLoadData).
 */
package g5;

public interface t_2 {
    s_2 a(Object model, int width, int height, a5.k_2 options);

    boolean handles(Object model);
}
