// Stand-in for androidx.fragment.app.FragmentPagerAdapter: each page is a fragment, added once to
// the FragmentManager under "android:switcher:<pager id>:<item id>" and kept; its view goes in the pager.
package androidx.fragment.app;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import androidx.fragment.app.Fragment;

import fragment.FragmentHost;

import pages.PageFragment;

public abstract class FragmentPagerAdapter extends PagerAdapter {
    private final FragmentHost manager;

    public FragmentPagerAdapter(FragmentHost manager) {
        this.manager = manager;
    }

    public abstract Fragment getItem(int position);

    public long getItemId(int position) {
        return position;
    }

    @Override
    public PageFragment instantiateItem(ViewGroup container, int position) {
        String name = "android:switcher:" + container.getId() + ":" + getItemId(position);
        Fragment fragment = manager.findFragmentByTag(name);
        if (fragment == null) {
            fragment = getItem(position);
        }
        manager.add(fragment, name, container);
        return fragment;
    }

    /** Takes the page's view out of the pager; the fragment stays in the manager. */
    @Override
    public void destroyItem(int position, PageFragment item) {
        // The view object is kept for reuse, unlike AndroidX, where detaching destroys the
        // fragment's view.
        View view = ((Fragment) item).getView();
        if (view != null && view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return ((Fragment) object).getView() == view;
    }
}
