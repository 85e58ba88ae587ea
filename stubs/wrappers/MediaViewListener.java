// Stand-in for GMS ObjectWrapper around a MediaView.
package wrappers;

public class MediaViewListener {
    public final Object view;

    public MediaViewListener(Object view) {
        this.view = view;
    }
}
