// Stand-in for firebase-encoders EncodingException (unchecked).
package f3;

public class b_2 extends RuntimeException {
    public b_2(String message) {
        super(message);
    }
}
