// Stand-in: another name of imaging.ImageScaler.
package inject;

public class ImageScaler extends imaging.ImageScaler {
    public ImageScaler(int kind, Object value) {
        super(kind, value);
    }
}
