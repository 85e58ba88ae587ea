// Stand-in for the GMA client logging util under a tidied name (twin of y1.i).
package adutil;

public class Logger extends y1.i {
    public static void error(String message, Throwable t) {
        k(message, t);
    }

    public static void info(String message) {
        c(message);
    }
}
