/** Stand-in for Material's CornerSize (com.google.android.material.shape.CornerSize) under its release-build name. */
package shape;

public interface CornerSize extends com.google.android.material.shape.CornerSize {
}
