/*
 * Callback contract that reports a changed visibility as one integer.
 */
package app.cast;

public interface VisibilityCallback {
    void onVisibilityChanged(int visibility);
}
