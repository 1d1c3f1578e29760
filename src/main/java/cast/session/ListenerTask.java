/*
 * Applies one connection event to a CastController and fans it out to the controller's connection
 * listeners. mode picks the event and value carries its status code. Mode 0 only forwards value to
 * the status callback, and mode 1 resets cached playback state and tears the connection down. Mode
 * 2 marks the connection lost, and any other mode reports the result of a connect attempt. Each
 * branch writes connectionState before notifying anyone, and each listener loop holds the list's
 * own monitor.
 */
package cast.session;

import android.os.Looper;

import java.util.List;

import apicalls.ListenerWrapper;
import apicalls.WrapperKey;
import connection.ConnectionListener;
import validation.Checks;

public final class ListenerTask implements Runnable {
    public final int mode;
    public final DeviceListener owner;
    public final int value;

    /**
     * The status comes before the mode: new ListenerTask(l, 7, 3) runs the default branch with
     * value 7.
     */
    public ListenerTask(DeviceListener listener, int status, int mode) {
        this.mode = mode;
        this.owner = listener;
        this.value = status;
    }

    private final void notifyConnectionFailed() {
        DeviceListener listener = this.owner;
        int i = this.value;
        CastController controller = listener.controller;
        controller.connectionState = 3;
        synchronized(controller.connectionListeners) {
            for (ConnectionListener callback : (List<ConnectionListener>) listener.controller.connectionListeners) {
                callback.onConnectionLost(i);
            }
        }
    }

    private final void notifyStateChanged() {
        DeviceListener listener = this.owner;
        int i = this.value;
        // Value 0 counts as success: state 2 is set along with both ready flags. Any other value,
        // say 7, sets state 1, calls onConnectionFailed(7) on each listener and then runs cleanup.
        if(i == 0) {
            CastController controller = listener.controller;
            controller.connectionState = 2;
            controller.connectionReady = true;
            controller.statusReady = true;
            synchronized(controller.connectionListeners) {
                for (ConnectionListener callback : (List<ConnectionListener>) listener.controller.connectionListeners) {
                    callback.onConnected();
                }
            }
            return;
        }
        CastController controller2 = listener.controller;
        controller2.connectionState = 1;
        synchronized(controller2.connectionListeners) {
            for (ConnectionListener callback2 : (List<ConnectionListener>) listener.controller.connectionListeners) {
                callback2.onConnectionFailed(i);
            }
        }
        listener.controller.cleanup();
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0: {
                this.owner.controller.statusCallback.notifyStatus(this.value);
                return;
            }
            case 1: {
                DeviceListener listener = this.owner;
                int i = this.value;
                CastController controller = listener.controller;
                // All cached state is cleared before listeners hear onDisconnected, so the
                // callbacks see the reset values.
                controller.primaryState = -1;
                controller.secondaryState = -1;
                controller.cachedMetadata = null;
                controller.cachedStatus = null;
                controller.volume = 0.0;
                controller.clearPendingRequests();
                controller.muted = false;
                controller.cachedDeviceInfo = null;
                CastController controller2 = listener.controller;
                controller2.connectionState = 1;
                synchronized(controller2.connectionListeners) {
                    for (ConnectionListener callback : (List<ConnectionListener>) listener.controller.connectionListeners) {
                        callback.onDisconnected(i);
                    }
                }
                listener.controller.cleanup();
                CastController controller3 = listener.controller;
                DeviceListener deviceListener = controller3.deviceListener;
                // These null checks run after listeners were notified and cleanup ran. A throw
                // here leaves the disconnect applied, but unregisterListener is not reached.
                if (deviceListener == null) {
                    throw new NullPointerException("Listener must not be null");
                }
                Looper looper = controller3.looper;
                if (looper == null) {
                    throw new NullPointerException("Looper must not be null");
                }
                // A fresh wrapper is built from the controller's looper, its listener and the
                // fixed key name only to obtain the key passed to unregisterListener.
                WrapperKey key = new ListenerWrapper(looper, deviceListener, "castDeviceControllerListenerKey").key;
                Checks.checkNotNull(key, "Key must not be null");
                controller3.unregisterListener(key, 8415);
                return;
            }
            case 2: {
                notifyConnectionFailed();
                return;
            }
            default: {
                notifyStateChanged();
                return;
            }
        }
    }
}
