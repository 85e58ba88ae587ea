// Stand-in for Play Core's ReviewException (an ApiException with a status code).
package reviewflow;

/**
 * Unchecked, unlike the checked ApiException it imitates.
 */
public class ReviewFailure extends RuntimeException {
    public final Status status;

    public ReviewFailure(int code) {
        super("Review error " + code);
        status = new Status(code);
    }

    public static class Status {
        public final int code;

        public Status(int code) {
            this.code = code;
        }
    }
}
