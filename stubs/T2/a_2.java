// Stand-in for UMP FormError (a = message, b = error code).
package T2;

public class a_2 {
    public final String a;
    public final int b;

    public a_2(int code, String message) {
        b = code;
        a = message;
    }
}
