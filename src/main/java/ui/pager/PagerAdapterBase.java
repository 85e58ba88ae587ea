/*
 * Abstract page adapter: subclasses create and destroy PageFragment items by position, attach to a
 * ViewPager and restore saved state. observable is the shared DataSetObservable that observers
 * register with.
 */
package ui.pager;

import android.database.DataSetObservable;
import android.os.Parcelable;
import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

import pages.PageFragment;

public abstract class PagerAdapterBase {
 // 数据集变化的可观察对象
    public final DataSetObservable observable=new DataSetObservable();
public abstract void destroyItem(int position,PageFragment item);
	public abstract void setViewPager(ViewPager pager);
	public abstract void notifyDataSetChanged();
	  public abstract PageFragment instantiateItem(ViewGroup container,int position);
	public abstract void restoreState(Parcelable state,ClassLoader loader);
	}
