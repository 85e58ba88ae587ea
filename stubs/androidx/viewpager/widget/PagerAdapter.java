// Stand-in for androidx.viewpager.widget.PagerAdapter, on the first commit's ui.pager.PagerAdapterBase:
// the pager's own observer (AdapterDataObserver type 0) is told first, then the registered ones.
package androidx.viewpager.widget;

import android.database.DataSetObserver;
import android.os.Parcelable;
import android.view.View;

import ui.pager.AdapterDataObserver;
import ui.pager.PagerAdapterBase;

public abstract class PagerAdapter extends PagerAdapterBase {
    public static final int POSITION_UNCHANGED = -1;
    public static final int POSITION_NONE = -2;
    private DataSetObserver pagerObserver;

    public abstract int getCount();

    public abstract boolean isViewFromObject(View view, Object object);

    public CharSequence getPageTitle(int position) {
        return null;
    }

    public int getItemPosition(Object object) {
        return POSITION_UNCHANGED;
    }

    public Parcelable saveState() {
        return null;
    }

    @Override
    public void restoreState(Parcelable state, ClassLoader loader) {
    }

    /**
     * Takes the pager and builds its observer itself, where androidx's setViewPagerObserver is
     * handed the pager's observer.
     */
    @Override
    public void setViewPager(ViewPager pager) {
        pagerObserver = pager == null ? null : new AdapterDataObserver(0, pager);
    }

    /**
     * androidx reads the pager's observer under a lock on the adapter; this stub takes no lock.
     */
    @Override
    public void notifyDataSetChanged() {
        if (pagerObserver != null) {
            pagerObserver.onChanged();
        }
        observable.notifyChanged();
    }

    public void registerDataSetObserver(DataSetObserver observer) {
        observable.registerObserver(observer);
    }
}
