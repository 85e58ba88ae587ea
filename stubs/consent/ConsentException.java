// Stand-in for the UMP internal exception (code + message); toFormError gives the public FormError.
package consent;

public class ConsentException extends Exception {
    public final int code;

    public ConsentException(String message, int code) {
        super(message);
        this.code = code;
    }

    public ConsentException(int code, String message, Throwable cause) {
        super(message, cause);
        this.code = code;
    }

    public com.google.android.ump.FormError toFormError() {
        return new com.google.android.ump.FormError(code, getMessage());
    }
}
