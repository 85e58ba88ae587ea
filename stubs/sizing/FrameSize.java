// Stand-in for the GMA ad size spec.
package sizing;

public class FrameSize {
    /**
     * Arguments are not stored.
     */
    public FrameSize(int width, int height, int kind) {
    }
}
