// Stand-in for the Play services platform-version checks under their release-build name.
package platform;

import android.os.Build;

public final class PlatformChecks {
    private PlatformChecks() {
    }

    public static boolean isRecentPlatform() {
        return Build.VERSION.SDK_INT >= 24;
    }

    public static boolean isLatestPlatform() {
        return Build.VERSION.SDK_INT >= 26;
    }
}
