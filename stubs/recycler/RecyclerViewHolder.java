// Stand-in for androidx RecyclerView.ViewHolder.
package recycler;

import android.view.View;

public class RecyclerViewHolder {
    public static final int FLAG_REMOVED = 8, FLAG_IGNORE = 128;
    public final View itemView;
    public int position = -1, preLayoutPosition = -1, flags;

    public RecyclerViewHolder(View itemView) {
        this.itemView = itemView;
    }

    public boolean shouldIgnore() {
        return (flags & FLAG_IGNORE) != 0;
    }

    public boolean isRemoved() {
        return (flags & FLAG_REMOVED) != 0;
    }

    public void addFlags(int f) {
        flags |= f;
    }

    /**
     * Records no old position, unlike RecyclerView.ViewHolder.
     */
    public void offsetPosition(int offset, boolean applyToPreLayout) {
        if (preLayoutPosition == -1) {
            preLayoutPosition = position;
        }
        if (applyToPreLayout) {
            preLayoutPosition += offset;
        }
        position += offset;
        // RecyclerView.ViewHolder casts any non-null params instead.
        if (itemView.getLayoutParams() instanceof RecyclerLayoutParams) {
            ((RecyclerLayoutParams) itemView.getLayoutParams()).insetsDirty = true;
        }
    }
}
