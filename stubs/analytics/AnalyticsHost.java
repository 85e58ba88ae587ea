// Stand-in for the measurement host.
package analytics;

public class AnalyticsHost {
    public AnalyticsLog log = new AnalyticsLog();
    public String appId;

    public static void checkInitialized(Object component) {
        if (component == null) {
            throw new IllegalStateException("Component not created");
        }
    }
}
