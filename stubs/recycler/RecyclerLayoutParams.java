// Stand-in for androidx RecyclerView.LayoutParams.
package recycler;

import android.view.ViewGroup;

/**
 * Holds no decor insets rect, unlike RecyclerView.LayoutParams.
 */
public class RecyclerLayoutParams extends ViewGroup.MarginLayoutParams {
    public RecyclerViewHolder viewHolder;
    public boolean insetsDirty = true;

    public RecyclerLayoutParams(int width, int height) {
        super(width, height);
    }

    public RecyclerLayoutParams(ViewGroup.LayoutParams source) {
        super(source);
    }
}
