// Stand-in for UMP FormError (a = message).
package T2;

public class a_2 {
    public final String a;

    public a_2(int code, String message) {
        a = message;
    }
}
