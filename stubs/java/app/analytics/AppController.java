// Stand-in for an analytics SDK internal under its release-build name (the deferred deep link handling that MultiCallbackAdapter type 2 runs): called members only.
package app.analytics;

public class AppController {
    public Logger2 logger;
    public StoredPreferences preferences;
    public Config config;
    public ConfigUpdater configUpdater;
    public wf.AnalyticsSinkImpl eventLogger;

    public static void checkLogger(Logger2 logger) {
        checkComponent(logger);
    }

    public static void checkComponent(Object component) {
        if (component == null) {
            throw new IllegalStateException("Component not created");
        }
    }

    public interface Config {
        boolean isEnabled(String scope, String key);
    }
}
