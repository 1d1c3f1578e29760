/*
 * Wraps an IBinder for the cast notification actions provider interface, naming it by descriptor
 * to the base class.
 */
package app.bridge.util;

import android.os.IBinder;

import com.google.android.gms.internal.ads.i1_2;

public final class NotificationActionsProviderProxy extends i1_2 {
    public NotificationActionsProviderProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.cast.framework.media.INotificationActionsProvider", 3);
    }
}
