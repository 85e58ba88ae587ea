/*
 * Gives the view pager the fragments of the given list in list order and titles each page by its
 * position.
 */
package app.cube;

import androidx.fragment.app.FragmentPagerAdapter;

import androidx.fragment.app.Fragment;
import fragment.FragmentHost;

import java.util.ArrayList;

/** Pager adapter over a fixed list of fragment pages; page titles are the face letters U R F D L B. */
public final class FacePagerAdapter extends FragmentPagerAdapter {
    public final ArrayList pages;

    public FacePagerAdapter(FragmentHost manager, ArrayList pages) {
        super(manager);
        this.pages = pages;
    }

    @Override
    public Fragment getItem(int position) {
        return (Fragment) pages.get(position);
    }

    @Override
    public int getCount() {
        return pages.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Position 0 is "U" and 5 is "B"; a position above 5 throws
        // StringIndexOutOfBoundsException, so the list may hold at most six pages.
        return String.valueOf("URFDLB".charAt(position));
    }
}
