// Stand-in for the GMA ad size spec.
package sizing;

public class FrameSize {
    public final int width;
    public final int height;
    public final int kind;

    public FrameSize(int width, int height, int kind) {
        this.width = width;
        this.height = height;
        this.kind = kind;
    }
}
