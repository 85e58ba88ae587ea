// Stand-in for androidx RecyclerView.Recycler.
package recycler;

import java.util.ArrayList;

public class RecyclerRecycler {
    /** Attached-but-detached holders kept for reuse. */
    public final ArrayList<RecyclerViewHolder> cachedViews = new ArrayList<>();
    /** Holders given up by the cache. */
    public final ArrayList<RecyclerViewHolder> pool = new ArrayList<>();

    public void recycleCachedViewAt(int index) {
        // No holder reset, callbacks or per-type pool cap here.
        pool.add(cachedViews.remove(index));
    }
}
