// Stand-in for Material TabLayout (fixed mode, on the framework): one tab (TabView) per page title of
// the pager's adapter; a tab click selects its page, a page change selects its tab. The selected-tab
// indicator is placed by FormAdHelper.drawIndicator (the first commit's indicator code).
// e() = populateFromPagerAdapter, S = tabIndicatorFullWidth.
package com.google.android.material.tabs;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import ads.FormAdHelper;

import ui.pager.AdapterDataObserver;
import com.google.android.material.internal.ViewUtils;
import android.view.Gravity;
import android.widget.TextView;

/**
 * Tabs are direct children of this LinearLayout; Material's TabLayout is a HorizontalScrollView
 * that holds a separate tab strip, so its getChildAt does not return tabs.
 */
public class TabLayout extends LinearLayout implements ViewPager.OnPageChangeListener {
    public boolean S = true;
    private final FormAdHelper indicatorPlacer = new FormAdHelper(0);
    private Drawable indicator;
    private ViewPager viewPager;
    private int position;
    private float positionOffset;

    public TabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setWillNotDraw(false);
        TypedArray a = context.obtainStyledAttributes(new int[]{android.R.attr.colorAccent});
        indicator = new ColorDrawable(a.getColor(0, Color.BLACK));
        a.recycle();
    }

    /** With autoRefresh the tabs are rebuilt whenever the adapter's data changes. */
    public void setupWithViewPager(ViewPager pager, boolean autoRefresh) {
        // A previous pager keeps this listener here; Material's TabLayout removes its listeners
        // from the old pager before taking the new one.
        viewPager = pager;
        if (pager != null) {
            pager.addOnPageChangeListener(this);
            PagerAdapter adapter = pager.getAdapter();
            if (adapter != null && autoRefresh) {
                adapter.registerDataSetObserver(new AdapterDataObserver(1, this));
            }
        }
        e();
    }

    /** null draws no indicator. */
    public void setSelectedTabIndicator(Drawable drawable) {
        indicator = drawable;
        invalidate();
    }

    public void e() {
        removeAllViews();
        PagerAdapter adapter = viewPager == null ? null : viewPager.getAdapter();
        if (adapter == null) {
            return;
        }
        for (int i = 0; i < adapter.getCount(); i++) {
            TabView tab = new TabView(getContext());
            tab.setText(adapter.getPageTitle(i));
            int page = i;
            tab.setOnClickListener(v -> viewPager.setCurrentItem(page));
            addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1f));
        }
        onPageSelected(viewPager.getCurrentItem());
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        this.position = position;
        this.positionOffset = positionOffset;
        invalidate();
    }

    @Override
    public void onPageSelected(int position) {
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setSelected(i == position);
        }
        onPageScrolled(position, 0f, 0);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (indicator == null || position >= getChildCount()) {
            return;
        }
        View from = getChildAt(position);
        View to = position + 1 < getChildCount() ? getChildAt(position + 1) : from;
        indicator.setBounds(0, getHeight() - (int) ViewUtils.dpToPx(getContext(), 2), 0, getHeight());
        indicatorPlacer.drawIndicator(this, from, to, positionOffset, indicator);
        indicator.draw(canvas);
    }

    /** TabView: a tab showing its title, centred. */
    public static class TabView extends LinearLayout {
        private final TextView textView;

        public TabView(Context context) {
            this(context, null);
        }

        public TabView(Context context, AttributeSet attrs) {
            super(context, attrs);
            setGravity(Gravity.CENTER);
            setMinimumHeight((int) ViewUtils.dpToPx(context, 48));
            textView = new TextView(context);
            addView(textView, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        }

        public void setText(CharSequence text) {
            textView.setText(text);
        }

        /** Width of the tab's visible content (the span of its visible children). */
        public int getContentWidth() {
            int left = Integer.MAX_VALUE;
            int right = 0;
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                if (child.getVisibility() == VISIBLE) {
                    left = Math.min(left, child.getLeft());
                    right = Math.max(right, child.getRight());
                }
            }
            return left == Integer.MAX_VALUE ? 0 : right - left;
        }

        public int getContentHeight() {
            int top = Integer.MAX_VALUE;
            int bottom = 0;
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                if (child.getVisibility() == VISIBLE) {
                    top = Math.min(top, child.getTop());
                    bottom = Math.max(bottom, child.getBottom());
                }
            }
            return top == Integer.MAX_VALUE ? 0 : bottom - top;
        }
    }
}
