// Stand-in for the GMA client logging util under a tidied name (twin of y1.i).
package logging;

public class Logger extends y1.i {
    public static void logError(String message, Throwable t) {
        k(message, t);
    }
}
