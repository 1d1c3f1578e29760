/*
 * Callback that receives true when the app becomes foreground and false when it leaves.
 */
package appstate;

public interface AppStateListener {
    void onStateChanged(boolean active);
}
