package app.solver.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

import androidx.fragment.app.Fragment;

import com.google.android.material.tabs.TabLayout;
import com.torrero.cubeSolver.bean.Face;

import java.util.ArrayList;

import app.state.ViewModelHolder;
import settings.SettingsHolder;

import app.cube.FacePagerAdapter;

public class CubeEditorFragment extends Fragment {

    public TabLayout tabLayout;
    public ViewPager viewPager;

    /**
     * Copies the shared facelet string onto all six pages and saves each tile's color. Each face
     * owns 9 characters from pos * 9, so pos 2 reads indices 18 to 26, and the string must hold at
     * least 54 characters.
     */
    public final void updateTileColors() {
        for (int i = 0; i < 6; i++) {
            FaceFragment fragment = (FaceFragment) viewPager.getAdapter().instantiateItem(viewPager, i);
            int pos = fragment.face.getPos();
            ViewModelHolder holder = fragment.cubeState;
            int start = pos * 9;
            int end = start + 9;
            String val = holder.getFacelets();
            for (int j = start; j < end; j++) {
                View v = fragment.tiles[j - start];
                switch (val.charAt(j)) {
                    case 'B':
                        v.setBackgroundResource(2131165471);
                        SettingsHolder.instance.setTileColor(fragment.face.getPos(), j - start, 2131165471);
                        continue;
                    case 'D':
                        v.setBackgroundResource(2131165483);
                        SettingsHolder.instance.setTileColor(fragment.face.getPos(), j - start, 2131165483);
                        continue;
                    case 'F':
                        v.setBackgroundResource(2131165474);
                        SettingsHolder.instance.setTileColor(fragment.face.getPos(), j - start, 2131165474);
                        continue;
                    case 'L':
                        v.setBackgroundResource(2131165476);
                        SettingsHolder.instance.setTileColor(fragment.face.getPos(), j - start, 2131165476);
                        continue;
                    case 'R':
                        v.setBackgroundResource(2131165478);
                        SettingsHolder.instance.setTileColor(fragment.face.getPos(), j - start, 2131165478);
                        continue;
                    case 'U':
                        v.setBackgroundResource(2131165481);
                        SettingsHolder.instance.setTileColor(fragment.face.getPos(), j - start, 2131165481);
                        continue;
                    // An unknown letter shows the default background and is not saved, so that
                    // tile's stored color keeps its earlier value.
                    default:
                        v.setBackgroundResource(2131165473);
                        continue;
                }
            }
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(2131427394, container, false);
        ViewPager viewPager = view.findViewById(2131231334);
        this.viewPager = viewPager;
        TabLayout tabLayout = view.findViewById(2131231264);
        this.tabLayout = tabLayout;
        // Both arrays are indexed by face position. colors follows the U, R, F, D, L, B order that
        // FaceFragment uses for center letters and applyColor uses to map resources to letters.
        int[] colors = {2131165481, 2131165478, 2131165474, 2131165483, 2131165476, 2131165471};
        int[] colorsAbove = {2131034148, 2131034891, 2131034891, 2131034232, 2131034891, 2131034891};
        ArrayList pages = new ArrayList();
        for (int i = 0; i < 6; i++) {
            Face cubeFace = new Face(i, colors[i], colorsAbove[i]);
            FaceFragment fragment = new FaceFragment();
            Bundle bundle = new Bundle();
            bundle.putParcelable("cube_face", cubeFace);
            fragment.setArguments(bundle);
            pages.add(fragment);
        }


        FacePagerAdapter pagerAdapter = new FacePagerAdapter(getChildFragmentManager(), pages);
        // With six pages a limit of 6 keeps every FaceFragment alive, so updateTileColors can
        // always reach each page's tiles.
        viewPager.setOffscreenPageLimit(6);
        viewPager.setAdapter(pagerAdapter);
        // false means the tabs are not rebuilt when the adapter's data changes.
        tabLayout.setupWithViewPager(viewPager, false);
        ((TabLayout) tabLayout).setSelectedTabIndicator(null);
        return view;
    }


}
