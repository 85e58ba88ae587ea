// Stand-in for an R8-merged GMA/UMP holder (UMP provider; MediaView renderer).
package encoding;

public class EncoderHolder {
    public EncoderHolder(int kind, Object value) {
    }

    public void clear() {
    }
}
