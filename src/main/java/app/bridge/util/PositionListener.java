/*
 * Callback that receives a long position value on each update.
 */
package app.bridge.util;

public interface PositionListener {
    void onPositionUpdate(long position);
}
