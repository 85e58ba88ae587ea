/*
 * Edits one cube face. onAttach stores the host, onCreate reads the Face from the arguments, and
 * onViewCreated builds the nine tiles from saved colors, so the three must run in that order. Each
 * tile color is mirrored as a letter into the shared ViewModelHolder at index pos*9 + tile.
 * Tapping a tile selects it and shows the popup, a color button applies that color, and a tap
 * anywhere else dismisses the popup.
 */
package app.solver.ui;

import android.os.Bundle;
import android.transition.AutoTransition;
import android.transition.TransitionManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import androidx.fragment.app.Fragment;

import com.torrero.cubeSolver.bean.Face;

import androidx.appcompat.app.AppCompatActivity;

import prefs.PreferenceStore;

import app.state.ViewModelHolder;
import settings.PrefsHolder;
import settings.SettingsHolder;
import com.torrero.cubeSolver.R;

public class FaceFragment extends Fragment implements View.OnClickListener {
    public Face face;
    /**
     * true restores the view to full scale, and false shrinks it to 0.85.
     */
    public static void animateScale(View view, boolean scale) {
        float scaleValue = scale ? 1f : 0.85f;
        view.animate().scaleX(scaleValue).scaleY(scaleValue);
    }

    public RelativeLayout faceLayout;
    public boolean hasSelection = false;
    public AppCompatActivity host;
    /**
     * Stays -1 until a tile is tapped. applyColor needs it to be a valid tile index.
     */
    public int selectedIndex;

    /**
     * All six face fragments share this one state, and each writes only within its own 9-slot
     * range.
     */
    public final ViewModelHolder cubeState = ViewModelHolder.instance;
    public CardView popupCard;
    public TextView[] tiles;



    @Override
    public final void onViewCreated(View view) {
        Button btnUp = view.findViewById(R.id.color_u);
        Button btnDown = view.findViewById(R.id.color_d);
        Button btnBack = view.findViewById(R.id.color_b);
        Button btnFront = view.findViewById(R.id.color_f);
        Button btnLeft = view.findViewById(R.id.color_l);
        Button btnRight = view.findViewById(R.id.color_r);
        CardView cardView = view.findViewById(R.id.face_card);
        this.faceLayout =  view.findViewById(R.id.face_layout);
        this.popupCard =  view.findViewById(R.id.popup_card);
        btnUp.setOnClickListener(this);
        btnDown.setOnClickListener(this);
        btnBack.setOnClickListener(this);
        btnFront.setOnClickListener(this);
        btnLeft.setOnClickListener(this);
        btnRight.setOnClickListener(this);
        faceLayout.setOnClickListener(this);
        Face face = this.face;
        if (face == null) {
            // Without a face the buttons are wired but tiles is never created.
            return;
        }
        this.selectedIndex = -1;
        // The face letter for each position, in the same order as the tile drawables in
        // CubeEditorFragment.
        char[] colors = {'U', 'R', 'F', 'D', 'L', 'B'};
        this.tiles = new TextView[9];
        for (int i = 0; i < 9; i++) {
            TextView textView = (TextView) view.findViewWithTag("p" + i);
            this.tiles[i] = textView;
            ViewModelHolder state = this.cubeState;
            if (i == 4) {
                // The center tile always shows the face's own color
                textView.setBackgroundResource(face.getColor());
                // The center's letter is written from the face position. For example, pos 1 writes
                // 'R' at index 13.
                int posTile = face.getPos();
                int index = posTile * 9 + i;
                char color = colors[face.getPos()];
                state.setTile(color, index);
            } else {
                PrefsHolder prefs = SettingsHolder.instance;
                int posTile = face.getPos();
                // The key joins the position and the tile index, so pos 2 tile 7 reads
                // "manually27". When nothing is saved, the tile defaults to gray.
                String key = "manually" + posTile + i;
                Integer defaultValue = R.drawable.tile_gray;
                int color = (Integer) ((PreferenceStore) prefs.store).getInt(defaultValue, key);
                textView.setBackgroundResource(color);

                int facePos = face.getPos();
                int index = facePos * 9 + i;
                // A gray or unrecognised color writes no letter, so the state keeps whatever
                // letter that slot already held.
                if (color == R.drawable.tile_white) {
                    state.setTile('U', index);
                } else if (color == R.drawable.tile_yellow) {
                    state.setTile('D', index);
                } else if (color == R.drawable.tile_blue) {
                    state.setTile('B', index);
                } else if (color == R.drawable.tile_green) {
                    state.setTile('F', index);
                } else if (color == R.drawable.tile_red) {
                    state.setTile('R', index);
                } else if (color == R.drawable.tile_orange) {
                    state.setTile('L', index);
                }
                // Only the eight outer tiles get a listener, so the center cannot be selected or
                // recolored.
                textView.setOnClickListener(new FaceClickListener(i, 0, this));
            }
        }
        // Uses the host stored in onAttach to turn the face's color resource into a card color.
        int color2 = this.host.getColor(face.getColorAbove());
        cardView.setCardBackgroundColor(color2);
    }

    @Override
    public final void onClick(View view) {
        int id = view.getId();
        if (id == R.id.color_u) {
            applyColor(R.drawable.tile_white);
        } else if (id == R.id.color_d) {
            applyColor(R.drawable.tile_yellow);
        } else if (id == R.id.color_b) {
            applyColor(R.drawable.tile_blue);
        } else if (id == R.id.color_f) {
            applyColor(R.drawable.tile_green);
        } else if (id == R.id.color_l) {
            applyColor(R.drawable.tile_orange);
        } else if (id == R.id.color_r) {
            applyColor(R.drawable.tile_red);
        } else {
            // Any other click, such as on the face layout, hides a visible popup and restores the
            // selected tile.
            if (this.popupCard.getVisibility() == View.VISIBLE) {
                TransitionManager.beginDelayedTransition(this.popupCard, new AutoTransition());
                this.popupCard.setVisibility(View.INVISIBLE);
            }
            if (hasSelection) {
                animateScale(this.tiles[selectedIndex], true);
                this.hasSelection = false;
            }
        }
    }

    @Override
    public final void onAttach(AppCompatActivity host) {
        super.onAttach(host);
        this.host = host;
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        Bundle arguments = this.mArguments;
        if (arguments != null) {
            this.face = (Face) arguments.getParcelable("cube_face");
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup viewGroup) {
        View inflate = inflater.inflate(R.layout.fragment_face, viewGroup, false);
        return inflate;
    }

    public final void applyColor(int color) {
        // Throws if no tile has been selected yet, because selectedIndex is still -1.
        View selectedTile = this.tiles[selectedIndex];
        int pos = this.face.getPos();
        int tileIndex = selectedIndex;
        ViewModelHolder state = this.cubeState;
        // For example, pos 1 and tile 3 give state index 12.
        int index = pos * 9 + tileIndex;
        selectedTile.setBackgroundResource(color);
        // Saving the color lets onViewCreated restore it later, and it is the same setting that
        // updateTileColors writes.
        SettingsHolder.instance.setTileColor(this.face.getPos(), this.selectedIndex, color);

        if (color == R.drawable.tile_white) {
            state.setTile('U', index);
        } else if (color == R.drawable.tile_yellow) {
            state.setTile('D', index);
        } else if (color == R.drawable.tile_blue) {
            state.setTile('B', index);
        } else if (color == R.drawable.tile_green) {
            state.setTile('F', index);
        } else if (color == R.drawable.tile_red) {
            state.setTile('R', index);
        } else if (color == R.drawable.tile_orange) {
            state.setTile('L', index);
        }
        animateScale(selectedTile, true);
        TransitionManager.beginDelayedTransition(this.popupCard, new AutoTransition());
        // 4 is View.INVISIBLE. It hides the popup the same way a tap outside does, but
        // hasSelection stays true.
        this.popupCard.setVisibility(4);
    }
}
