/*
 * Tracks whether the app is in the foreground from activity lifecycle callbacks and reports each
 * change. Starting any activity marks the app foreground, and stopping one re-derives the state
 * from process importance and window focus. A change is reported only when notifyEnabled is set:
 * dispatchState runs first, then the optional listener. Subclasses override hasWindowFocus and
 * dispatchState, which do nothing here.
 */
package appstate;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.os.Bundle;

public class ActivityStateTracker implements Application.ActivityLifecycleCallbacks {
    public AppStateListener listener;
    public boolean notifyEnabled;
    public boolean foreground;

    public boolean hasWindowFocus() {
        return false;
    }

    public void dispatchState(boolean active) {
    }

    @Override
    public final void onActivityCreated(Activity activity, Bundle bundle) {

    }

    @Override
    public final void onActivityStarted(Activity activity) {
        // Only the first start after a background period reports anything; further starts while in
        // the foreground change nothing.
        if (!foreground) {
            foreground = true;
            if (notifyEnabled) {
                dispatchState(true);
                AppStateListener listener = this.listener;
                if (listener != null) {
                    listener.onStateChanged(true);
                }
            }
        }
    }

    @Override
    public final void onActivityResumed(Activity activity) {

    }

    @Override
    public final void onActivityPaused(Activity activity) {

    }

    @Override
    public final void onActivityStopped(Activity activity) {
        boolean currentlyForeground = isAppForeground();
        // A stop need not mean background, since another activity may still be visible, so the
        // state is re-read and reported only if it flipped.
        if (foreground != currentlyForeground) {
            foreground = currentlyForeground;
            if (notifyEnabled) {
                dispatchState(currentlyForeground);
                AppStateListener listener = this.listener;
                if (listener != null) {
                    listener.onStateChanged(currentlyForeground);
                }
            }
        }

    }

    @Override
    public final void onActivitySaveInstanceState(Activity activity, Bundle bundle) {

    }

    @Override
    public final void onActivityDestroyed(Activity activity) {

    }

    public final boolean isAppForeground() {
        ActivityManager.RunningAppProcessInfo processInfo = new ActivityManager.RunningAppProcessInfo();
        ActivityManager.getMyMemoryState(processInfo);
        // Window focus counts as foreground even when the process importance is lower; the base
        // hasWindowFocus always returns false.
        return processInfo.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND || hasWindowFocus();
    }

}
