/*
 * Keeps the chosen index of a row of colour views, plus a table from colour index to tile
 * background; select keeps the views' state, the index and the listener in step.
 */
package app.selector;

import android.widget.TextView;

import androidx.lifecycle.Observer;

import app.solver.ui.FaceFragment;
import com.torrero.cubeSolver.R;

/** Radio-style choice of the six paint colours (white, yellow, green, blue, orange, red). */
public final class SelectorGroup {
    private static final int[] BACKGROUNDS = {R.drawable.tile_white, R.drawable.tile_yellow, R.drawable.tile_green, R.drawable.tile_blue, R.drawable.tile_orange, R.drawable.tile_red};

    /** -1 = none. */
    public int selected = -1;
    /** TextView[] of the choices. */
    public Object views;
    /** Told the chosen index, when set. */
    public Observer listener;

    /** Marks view i selected (shrunk, as the editor marks its tile) and the others not. */
    public void select(int index) {
        // views must be set before select is called, because it is cast on every call.
        TextView[] choices = (TextView[]) views;
        for (int i = 0; i < choices.length; i++) {
            choices[i].setSelected(i == index);
            FaceFragment.animateScale(choices[i], i != index);
        }
        // An index outside the array leaves every view unselected, but it is still stored and
        // passed to the listener.
        selected = index;
        if (listener != null) {
            listener.onChanged(index);
        }
    }

    public static int backgroundFor(int index) {
        // Valid only for 0 to 5; any other index throws.
        return BACKGROUNDS[index];
    }
}
