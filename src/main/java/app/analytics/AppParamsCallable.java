/*
 * Builds values for one package on the app service, chosen by mode. Mode 0 wraps a PlatformTask
 * with 10, the service and the package in an s7_2 with 0. Mode 1 builds the parameter map
 * directly. Any other mode hands a new mode-1 callable for the same service and package to n6_2,
 * so the map is built by that callable.
 */
package app.analytics;

import app.platform.PlatformTask;

import com.google.android.gms.internal.measurement.n6_2;
import com.google.android.gms.internal.measurement.s7_2;

import java.util.HashMap;
import java.util.concurrent.Callable;

public final class AppParamsCallable implements Callable {
    public final int mode;
    public final AppRuntime appService;
    public final String packageName;

    public AppParamsCallable(AppRuntime appService, String packageName, int mode) {
        this.mode = mode;
        this.appService = appService;
        this.packageName = packageName;
    }

    @Override
    public final Object call() {
        switch (mode) {
            case 0:
                return new s7_2(new PlatformTask(
                        10, appService, packageName),
                        0);
            case 1:
                AppData app = appService.appStore().findApp(packageName);
                // The platform, package and fixed gmp_version of 87000 (a Long) are always
                // present; the app fields follow only when the store knows the package.
                HashMap params = new HashMap();
                params.put("platform", "android");
                params.put("package_name", packageName);
                params.put("gmp_version", 87000L);
                // For an unknown package the map has just those three keys; a known app with a
                // null version name gets only the two numeric app keys added.
                if (app != null) {
                    String appVersion = app.getAppVersion();
                    if (appVersion != null) {
                        params.put("app_version", appVersion);
                    }

                    params.put("app_version_int", app.getAppVersionCode());
                    params.put("dynamite_version", app.getDynamiteVersion());
                }

                return params;
            default:
                return new n6_2(new AppParamsCallable(appService, packageName, 1));
        }
    }
}
