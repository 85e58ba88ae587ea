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

    public T2.a_2 toFormError() {
        return new T2.a_2(code, getMessage());
    }
}
