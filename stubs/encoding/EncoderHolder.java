// Stand-in for an R8-merged GMA/UMP holder (UMP provider; MediaView renderer, clear = drop what it holds).
package encoding;

public class EncoderHolder {
    public final int kind;
    public Object value;

    public EncoderHolder(int kind, Object value) {
        this.kind = kind;
        this.value = value;
    }

    public void clear() {
        value = null;
    }
}
