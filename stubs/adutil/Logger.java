// Stand-in for the GMA client logging util under a tidied name (twin of ClientLogger).
package adutil;

public class Logger extends com.google.android.gms.internal.ads.ClientLogger {
    public static void error(String message, Throwable t) {
        warn(message, t);
    }
}
