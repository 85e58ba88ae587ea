/*
 * Owns the solve screen's shared state: its editor model, a one-thread executor, the pending task
 * and the last answer. Creating it also publishes the model globally and hooks a
 * DispatchingCallback to the letters.
 */
package app.solver.ui;

import java.util.concurrent.Executors;

import app.cube.DispatchingCallback;
import app.state.ViewModelHolder;
import com.torrero.cubeSolver.activity.SolveActivity;

/**
 * Controller of the solve screen. state is an unboxed enum: 1 = preview page, 2 = editor page.
 * Each change of the editor facelets (re)starts a solve on the single-thread executor
 * (DispatchingCallback's observer branch); the solve button waits for it.
 */
public final class TaskController {
    public int state = 1;
    /** The editor model (ViewModelHolder), one per screen. */
    public Object holder;
    /**
     * A single thread, so queued solves run one at a time in the order they were submitted.
     */
    public Object executor = Executors.newSingleThreadExecutor();
    /** Future of the pending solve. */
    public Object currentTask;
    public String result;

    public TaskController(SolveActivity activity) {
        ViewModelHolder model = new ViewModelHolder();
        // Replaces the static model, so any code that reads ViewModelHolder.instance works on this
        // screen's model.
        ViewModelHolder.instance = model;
        holder = model;
        // Observing with the activity as owner ties the callback to the activity's lifecycle;
        // LiveData removes it when the activity is destroyed.
        model.faceletsData.observe(activity, new DispatchingCallback(5, this));
    }
}
