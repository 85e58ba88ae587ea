// Stand-in for androidx.viewpager.widget.ViewPager (minimal working version on the framework, built
// on the first commit's ui.pager pieces): keeps the pages within the offscreen limit as ItemInfos,
// lays them side by side with the current page in view, turns pages on setCurrentItem or a
// horizontal swipe, and keeps its page in a PagerSavedState. e() = dataSetChanged.
package androidx.viewpager.widget;

import android.content.Context;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.Iterator;

import ui.pager.ItemInfo;
import ui.pager.PagerSavedState;

/**
 * Pages sit at whole-width offsets and the view jumps between them; unlike androidx, nothing
 * scrolls or animates, so a page change never passes through in-between positions.
 */
public class ViewPager extends ViewGroup {
    /**
     * Unlike the androidx listener, this interface has no onPageScrollStateChanged, and the stub
     * never reports dragging or settling states.
     */
    public interface OnPageChangeListener {
        void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

        void onPageSelected(int position);
    }

    private final ArrayList<ItemInfo> items = new ArrayList<>();
    private final ArrayList<OnPageChangeListener> listeners = new ArrayList<>();
    private final int touchSlop;
    private PagerAdapter adapter;
    private int curItem;
    private int offscreenPageLimit = 1;
    private PagerSavedState restoredState;
    private float downX;
    private float downY;

    public ViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setAdapter(PagerAdapter newAdapter) {
        if (adapter != null) {
            adapter.setViewPager(null);
            for (ItemInfo info : items) {
                adapter.destroyItem(info.position, info.item);
            }
            items.clear();
            removeAllViews();
        }
        adapter = newAdapter;
        curItem = 0;
        if (adapter != null) {
            adapter.setViewPager(this);
            if (restoredState != null) {
                adapter.restoreState(restoredState.adapterState, restoredState.loader);
                curItem = restoredState.position;
                restoredState = null;
            }
            populate();
        }
    }

    public PagerAdapter getAdapter() {
        return adapter;
    }

    public void setOffscreenPageLimit(int limit) {
        offscreenPageLimit = Math.max(limit, 1);
        populate();
    }

    public void addOnPageChangeListener(OnPageChangeListener listener) {
        listeners.add(listener);
    }

    public int getCurrentItem() {
        return curItem;
    }

    public void setCurrentItem(int item) {
        setCurrentItem(item, true);
    }

    /**
     * smoothScroll is ignored: unlike androidx, which animates the move when it is true, this stub
     * always jumps straight to the clamped page.
     */
    public void setCurrentItem(int item, boolean smoothScroll) {
        if (adapter == null || adapter.getCount() <= 0) {
            return;
        }
        item = Math.max(0, Math.min(item, adapter.getCount() - 1));
        if (item == curItem && !items.isEmpty()) {
            return;
        }
        curItem = item;
        populate();
        for (OnPageChangeListener listener : new ArrayList<>(listeners)) {
            listener.onPageSelected(item);
            listener.onPageScrolled(item, 0f, 0);
        }
    }

    /** dataSetChanged: moves or drops pages as the adapter's getItemPosition says, then repopulates. */
    public void e() {
        if (adapter == null) {
            return;
        }
        int newCurItem = curItem;
        for (Iterator<ItemInfo> it = items.iterator(); it.hasNext(); ) {
            ItemInfo info = it.next();
            int newPos = adapter.getItemPosition(info.item);
            if (newPos == PagerAdapter.POSITION_NONE) {
                adapter.destroyItem(info.position, info.item);
                it.remove();
            } else if (newPos >= 0) {
                if (info.position == curItem) {
                    newCurItem = newPos;
                }
                info.position = newPos;
                info.offset = newPos;
            }
        }
        curItem = newCurItem;
        populate();
    }

    /** Instantiates the pages within offscreenPageLimit of the current one and drops the others. */
    private void populate() {
        if (adapter == null) {
            return;
        }
        int count = adapter.getCount();
        curItem = Math.max(0, Math.min(curItem, count - 1));
        int start = Math.max(0, curItem - offscreenPageLimit);
        int end = Math.min(count - 1, curItem + offscreenPageLimit);
        for (Iterator<ItemInfo> it = items.iterator(); it.hasNext(); ) {
            ItemInfo info = it.next();
            if (info.position < start || info.position > end) {
                adapter.destroyItem(info.position, info.item);
                it.remove();
            }
        }
        for (int pos = start; pos <= end; pos++) {
            if (infoForPosition(pos) == null) {
                ItemInfo info = new ItemInfo();
                info.position = pos;
                info.offset = pos;
                info.widthFactor = 1f;
                items.add(info);
                info.item = adapter.instantiateItem(this, pos);
            }
        }
        requestLayout();
        invalidate();
    }

    private ItemInfo infoForPosition(int position) {
        for (ItemInfo info : items) {
            if (info.position == position) {
                return info;
            }
        }
        return null;
    }

    private ItemInfo infoForChild(View child) {
        for (ItemInfo info : items) {
            if (info.item != null && adapter.isViewFromObject(child, info.item)) {
                return info;
            }
        }
        return null;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(getDefaultSize(0, widthMeasureSpec), getDefaultSize(0, heightMeasureSpec));
        int width = getMeasuredWidth() - getPaddingLeft() - getPaddingRight();
        int height = getMeasuredHeight() - getPaddingTop() - getPaddingBottom();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            ItemInfo info = infoForChild(child);
            float factor = info == null ? 1f : info.widthFactor;
            child.measure(MeasureSpec.makeMeasureSpec((int) (width * factor), MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int width = r - l - getPaddingLeft() - getPaddingRight();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            ItemInfo info = infoForChild(child);
            if (info != null && child.getVisibility() != GONE) {
                int left = getPaddingLeft() + (int) ((info.offset - curItem) * width);
                child.layout(left, getPaddingTop(), left + child.getMeasuredWidth(), getPaddingTop() + child.getMeasuredHeight());
            }
        }
    }

    /** Takes over a drag that is more horizontal than vertical and longer than the touch slop. */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = ev.getX();
            downY = ev.getY();
            return false;
        }
        float dx = Math.abs(ev.getX() - downX);
        return ev.getActionMasked() == MotionEvent.ACTION_MOVE && dx > touchSlop && dx > Math.abs(ev.getY() - downY);
    }

    /** A swipe left shows the next page, a swipe right the previous one. */
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = ev.getX();
            downY = ev.getY();
        } else if (ev.getActionMasked() == MotionEvent.ACTION_UP) {
            float dx = ev.getX() - downX;
            if (Math.abs(dx) > touchSlop) {
                setCurrentItem(curItem + (dx < 0 ? 1 : -1));
            }
        }
        return adapter != null;
    }

    @Override
    protected Parcelable onSaveInstanceState() {
        PagerSavedState state = new PagerSavedState(super.onSaveInstanceState());
        state.position = curItem;
        if (adapter != null) {
            state.adapterState = adapter.saveState();
        }
        return state;
    }

    @Override
    protected void onRestoreInstanceState(Parcelable state) {
        if (!(state instanceof PagerSavedState)) {
            super.onRestoreInstanceState(state);
            return;
        }
        PagerSavedState saved = (PagerSavedState) state;
        super.onRestoreInstanceState(saved.getSuperState());
        if (adapter != null) {
            adapter.restoreState(saved.adapterState, saved.loader);
            setCurrentItem(saved.position, false);
        } else {
            restoredState = saved;
        }
    }
}
