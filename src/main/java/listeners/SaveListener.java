/*
 * A dialog button handler that reads a colour from the text field, stores it, and repaints the
 * preview cube with it as the clear colour.
 */
package listeners;

import android.content.DialogInterface;
import android.graphics.Color;
import android.widget.EditText;

import app.cube.CubeGLView;
import com.torrero.cubeSolver.activity.SolveActivity;
import prefs.PreferenceStore;
import settings.SettingsHolder;

/**
 * Positive button of the colour dialog (kind 0): the typed colour ("#RRGGBB", "#AARRGGBB" or a
 * colour name) is saved as "bg_color" and becomes the preview's background. Text that is no colour,
 * or none, changes nothing.
 */
public final class SaveListener implements DialogInterface.OnClickListener {
    public final SolveActivity activity;
    public final EditText editText;

    public SaveListener(SolveActivity activity, int kind, EditText editText) {
        this.activity = activity;
        this.editText = editText;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        int color;
        try {
            // The text is trimmed so that surrounding spaces don't break parsing. An empty field
            // makes parseColor throw StringIndexOutOfBoundsException, which is why the second
            // exception type is caught.
            color = Color.parseColor(editText.getText().toString().trim());
        } catch (IllegalArgumentException | StringIndexOutOfBoundsException e) {
            return;
        }
        ((PreferenceStore) SettingsHolder.instance.store).put(color, "bg_color");
        CubeGLView glView = activity.previewFragment.glView;
        glView.cube.setClearColor(color);
        // requestRender asks the GL view for a new frame, so the new clear colour shows now.
        glView.requestRender();
    }
}
