/*
 * Shows the six cube faces as tabbed ViewPager pages, one FaceFragment per face. It can repaint
 * every page from the shared facelet string. onCreateView builds the pages, each with a Face
 * holding its position, tile drawable and card color. updateTileColors reads fragment.tiles, so it
 * needs onCreateView and each page's onViewCreated to have run first. It also writes each
 * recognised color back to the saved settings.
 */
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
import com.torrero.cubeSolver.R;

public class CubeEditorFragment extends Fragment {

    public TabLayout tabLayout;
    public ViewPager viewPager;

    public final void updateTileColors() {
        for (int i = 0; i < 6; i++) {
            // instantiateItem returns the page's fragment for index i. Because the offscreen limit
            // keeps all six pages alive, these are the live fragments with their tiles in place.
            FaceFragment fragment = (FaceFragment) viewPager.getAdapter().instantiateItem(viewPager, i);
            int pos = fragment.face.getPos();
            ViewModelHolder holder = fragment.cubeState;
            // Each face owns 9 characters of the facelet string, starting at pos*9. For example,
            // pos 2 covers characters 18 to 26, and character 20 maps to tile 2. A string shorter
            // than 54 characters throws once a later face is reached.
            int start = pos * 9;
            int end = start + 9;
            String val = holder.getFacelets();
            for (int j = start; j < end; j++) {
                View v = fragment.tiles[j - start];
                // The letter-to-drawable mapping is the reverse of the one in
                // FaceFragment.applyColor.
                switch (val.charAt(j)) {
                    case 'B':
                        v.setBackgroundResource(R.drawable.tile_blue);
                        SettingsHolder.instance.setTileColor(fragment.face.getPos(), j - start, R.drawable.tile_blue);
                        continue;
                    case 'D':
                        v.setBackgroundResource(R.drawable.tile_yellow);
                        SettingsHolder.instance.setTileColor(fragment.face.getPos(), j - start, R.drawable.tile_yellow);
                        continue;
                    case 'F':
                        v.setBackgroundResource(R.drawable.tile_green);
                        SettingsHolder.instance.setTileColor(fragment.face.getPos(), j - start, R.drawable.tile_green);
                        continue;
                    case 'L':
                        v.setBackgroundResource(R.drawable.tile_orange);
                        SettingsHolder.instance.setTileColor(fragment.face.getPos(), j - start, R.drawable.tile_orange);
                        continue;
                    case 'R':
                        v.setBackgroundResource(R.drawable.tile_red);
                        SettingsHolder.instance.setTileColor(fragment.face.getPos(), j - start, R.drawable.tile_red);
                        continue;
                    case 'U':
                        v.setBackgroundResource(R.drawable.tile_white);
                        SettingsHolder.instance.setTileColor(fragment.face.getPos(), j - start, R.drawable.tile_white);
                        continue;
                    default:
                        // An unknown letter paints the tile gray without saving it, so the stored
                        // color for that tile stays as it was.
                        v.setBackgroundResource(R.drawable.tile_gray);
                        continue;
                }
            }
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(R.layout.fragment_editor, container, false);
        ViewPager viewPager = view.findViewById(R.id.view_pager);
        this.viewPager = viewPager;
        TabLayout tabLayout = view.findViewById(R.id.tabs);
        this.tabLayout = tabLayout;
        // Index i is the face position. The order white, red, green, yellow, orange, blue matches
        // the U R F D L B letters that FaceFragment gives each position.
        int[] colors = {R.drawable.tile_white, R.drawable.tile_red, R.drawable.tile_green, R.drawable.tile_yellow, R.drawable.tile_orange, R.drawable.tile_blue};
        // The card color for each face, read by FaceFragment through getColorAbove.
        int[] colorsAbove = {R.color.card_dark, R.color.card_white, R.color.card_white, R.color.card_darker, R.color.card_white, R.color.card_white};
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
        // A limit of 6 keeps every page's fragment and view alive when it is off screen, which
        // updateTileColors depends on.
        viewPager.setOffscreenPageLimit(6);
        viewPager.setAdapter(pagerAdapter);
        // Tab titles come from the adapter. The false flag turns off automatic refresh when the
        // adapter changes.
        tabLayout.setupWithViewPager(viewPager, false);
        ((TabLayout) tabLayout).setSelectedTabIndicator(null);
        return view;
    }


}
