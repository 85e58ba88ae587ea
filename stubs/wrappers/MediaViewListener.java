// Stand-in for GMS ObjectWrapper around a MediaView.
package wrappers;

public class MediaViewListener {
    /**
     * The argument is discarded; ObjectWrapper keeps it for unwrapping.
     */
    public MediaViewListener(Object view) {
    }
}
