/*
 * Exercises pager pieces inside the solve screen's editor. It covers tab clicks and saved state, a
 * page removal seen by both pager and tabs, and a page inserted before the current one. It also
 * covers the observer types that forward to an AdapterWrapper or a PopupController, and the tab
 * indicator bounds from FormAdHelper. One activity serves every check in order, so later steps see
 * the tabs and pager as earlier steps left them.
 */
package ui.pager;

import static org.junit.Assert.*;

import android.database.DataSetObserver;
import android.graphics.*;
import android.graphics.drawable.ColorDrawable;
import android.os.*;
import android.util.SparseArray;
import android.view.*;

import ads.FormAdHelper;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;
import app.cube.FacePagerAdapter;
import com.google.android.material.tabs.TabLayout;
import com.torrero.cubeSolver.activity.SolveActivity;
import pages.PageFragment;
import widget.*;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** L1: ui.pager pieces inside the ViewPager stand-in, the tab indicator, AdapterDataObserver types 0-3. */
@RunWith(RobolectricTestRunner.class)
public class PagerPiecesTest {
    @Test
    public void tabsSavedStateObserversAndIndicator() {
        // Built without an intent; the editor fragment's pager and tabs are ready once the looper
        // idles.
        SolveActivity activity = Robolectric.buildActivity(SolveActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        ViewPager pager = activity.editorFragment.viewPager;
        TabLayout tabs = activity.editorFragment.tabLayout;
        // A tab click moves the pager to that page and selects the tab.
        tabs.getChildAt(4).performClick();
        assertTrue(pager.getCurrentItem() == 4 && tabs.getChildAt(4).isSelected());
        SparseArray<Parcelable> states = new SparseArray<>();
        // The pager's state goes through a Parcel and is read back, so PagerSavedState's creator
        // must keep the position.
        pager.saveHierarchyState(states);
        Parcel parcel = Parcel.obtain();
        parcel.writeParcelable(states.get(pager.getId()), 0);
        parcel.setDataPosition(0);
        PagerSavedState restored = parcel.readParcelable(PagerSavedState.class.getClassLoader());
        assertEquals(4, restored.position);
        // Moving to page 1 first makes the restore visible when it returns to page 4.
        pager.setCurrentItem(1);
        states.put(pager.getId(), restored);
        pager.restoreHierarchyState(states);
        assertEquals(4, pager.getCurrentItem());

        // Type 0 (pager) and type 1 (tabs set up to refresh) drop the removed last page.
        tabs.setupWithViewPager(pager, true);
        FacePagerAdapter adapter = (FacePagerAdapter) pager.getAdapter();
        // Removing index 5, the last of six face pages, leaves five children in both the pager and
        // the tab strip.
        adapter.pages.remove(5);
        adapter.notifyDataSetChanged();
        assertEquals("5 5", pager.getChildCount() + " " + tabs.getChildCount());
        // A page inserted before the current one keeps the current page in view.
        ArrayList<PageFragment> named = new ArrayList<>();
        for (String name : new String[]{"Ring", "Corner", "Centre", "Axis"}) {
            named.add(new PageFragment() { public String toString() { return name; } });
        }
        // Axis is held back and later inserted at index 0, which moves Corner from position 1 to
        // 2.
        PageFragment axis = named.remove(3);
        PagerAdapter namedAdapter = new PagerAdapter() {
            public int getCount() { return named.size(); }
            public boolean isViewFromObject(View v, Object o) { return false; }
            // Reporting each page's new index lets the pager move its current item along with the
            // page.
            public int getItemPosition(Object o) { return named.indexOf(o); }
            public PageFragment instantiateItem(ViewGroup c, int p) { return named.get(p); }
            public void destroyItem(int p, PageFragment item) { }
        };
        ViewPager namedPager = new ViewPager(activity, null);
        namedPager.setAdapter(namedAdapter);
        namedPager.setCurrentItem(1);
        named.add(0, axis);
        namedAdapter.notifyDataSetChanged();
        assertEquals("Corner", named.get(namedPager.getCurrentItem()).toString());
        // calls[0] counts changes seen while dataValid is true and calls[1] invalidations seen
        // while it is false. The expected {1, 1} shows that type 2 sets the flag before forwarding
        // each event.
        int[] calls = new int[2];
        AdapterWrapper wrapper = new AdapterWrapper() {
            public int getCount() { return 0; }
            public Object getItem(int i) { return null; }
            public long getItemId(int i) { return i; }
            public View getView(int i, View v, ViewGroup g) { return null; }
        };
        wrapper.registerDataSetObserver(new DataSetObserver() {
            public void onChanged() { calls[0] += wrapper.dataValid ? 1 : 0; }
            public void onInvalidated() { calls[1] += wrapper.dataValid ? 0 : 1; }
        });
        new AdapterDataObserver(2, wrapper).onInvalidated();
        new AdapterDataObserver(2, wrapper).onChanged();
        assertArrayEquals(new int[]{1, 1}, calls);
        PopupController popup = new PopupController(activity);
        popup.anchorView = tabs;
        // On change, a type 3 observer leaves a hidden popup hidden and keeps a shown one showing;
        // invalidation dismisses it.
        AdapterDataObserver popupObserver = new AdapterDataObserver(3, popup);
        popupObserver.onChanged();
        assertFalse(popup.isShowing());
        popup.show();
        popupObserver.onChanged();
        assertTrue(popup.isShowing());
        popupObserver.onInvalidated();
        assertFalse(popup.isShowing());

        // The indicator spans a whole tab, or its content (at least 24dp) when not full width; lerp between tabs.
        tabs.measure(View.MeasureSpec.makeMeasureSpec(500, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY));
        tabs.layout(0, 0, 500, 100);
        // Five tabs across 500 pixels are 100 pixels each, so tab 1 spans 100 to 200; a null tab
        // gives an empty rect.
        assertEquals(new RectF(100, 0, 200, 100), FormAdHelper.tabIndicatorBounds(tabs, tabs.getChildAt(1)));
        assertEquals(new RectF(), FormAdHelper.tabIndicatorBounds(tabs, null));
        // With S false, tab 1's indicator covers 138 to 162, 24 pixels centred on its middle at
        // 150.
        tabs.S = false;
        RectF content = FormAdHelper.tabIndicatorBounds(tabs, tabs.getChildAt(1));
        assertEquals("138.0 162.0", content.left + " " + content.right);
        ColorDrawable indicator = new ColorDrawable();
        indicator.setBounds(0, 90, 0, 100);
        // At offset 0.5 between tab 1 (138 to 162) and tab 2 (238 to 262), the bounds lerp to 188
        // to 212; top and bottom stay at the drawable's 90 and 100.
        new FormAdHelper(0).drawIndicator(tabs, tabs.getChildAt(1), tabs.getChildAt(2), 0.5f, indicator);
        assertEquals(new Rect(188, 90, 212, 100), indicator.getBounds());
    }
}
