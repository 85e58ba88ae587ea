// Stand-in: the MediaView name of encoding.EncoderHolder.
package media;

public class EncoderHolder extends encoding.EncoderHolder {
    public EncoderHolder(int kind, Object value) {
        super(kind, value);
    }
}
