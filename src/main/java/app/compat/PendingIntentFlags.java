/*
 * Gives FLAG_MUTABLE on API 31 and above, and 0 below, so OR-ing it into flags changes nothing
 * there.
 */
package app.compat;

import android.annotation.SuppressLint;
import android.app.PendingIntent;
import android.os.Build;

public abstract class PendingIntentFlags {

    @SuppressLint("InlinedApi")
    public static final int FLAG_MUTABLE = Build.VERSION.SDK_INT >= 31 ? PendingIntent.FLAG_MUTABLE : 0;
}
