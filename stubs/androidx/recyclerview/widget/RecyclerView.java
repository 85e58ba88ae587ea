// Stand-in for androidx RecyclerView (minimal working version on the framework: the internals the app's merged callbacks touch).
package androidx.recyclerview.widget;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

import recycler.RecyclerLayoutParams;
import recycler.RecyclerRecycler;
import recycler.RecyclerViewHolder;

public class RecyclerView extends ViewGroup {
    /** Layout manager: told of adapter changes. */
    public LayoutManager mLayout = new LayoutManager();
    public final ChildHelper mChildHelper = new ChildHelper();
    /** Recycler with the cached views. */
    public final RecyclerRecycler mRecycler = new RecyclerRecycler();
    public final State mState = new State();
    /** Item-change flags: posted updates, adapter-change dispatched. */
    public boolean u0, v0;

    public RecyclerView(Context context) {
        super(context);
    }

    /** The holder of a child view (from its layout params). */
    public static RecyclerViewHolder getChildViewHolderInt(View child) {
        return child == null ? null : ((RecyclerLayoutParams) child.getLayoutParams()).viewHolder;
    }

    @Override
    protected ViewGroup.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerLayoutParams(-1, -2);
    }

    @Override
    protected ViewGroup.LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
        return new RecyclerLayoutParams(p);
    }

    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
        return p instanceof RecyclerLayoutParams;
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        measureChildren(widthSpec, heightSpec);
        super.onMeasure(widthSpec, heightSpec);
    }

    /** Children are stacked top to bottom (a vertical list). */
    @Override
    protected void onLayout(boolean changed, int l, int top, int r, int b) {
        int y = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // Each child keeps its measured size from the left edge, with no padding or layout
            // manager involved, unlike AndroidX, where the layout manager places children.
            child.layout(0, y, child.getMeasuredWidth(), y + child.getMeasuredHeight());
            y += child.getMeasuredHeight();
        }
    }

    /** Hooks a layout manager overrides. */
    public static class LayoutManager {
        public void itemsAdded(int positionStart, int itemCount) {}
        public void itemsRemoved(int positionStart, int itemCount) {}
        public void itemsUpdated(int positionStart, int itemCount) {}
        public void itemsMoved(int from, int to) {}
    }

    public class ChildHelper {
        /** Views kept as children but hidden from the layout manager. */
        public final ArrayList<View> hiddenViews = new ArrayList<>();

        public int unfilteredCount() {
            return getChildCount();
        }

        public View unfilteredChildAt(int index) {
            return getChildAt(index);
        }
    }

    public static class State {
        public boolean structureChanged;
    }
}
