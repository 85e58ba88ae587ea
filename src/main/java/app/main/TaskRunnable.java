/*
 * Callable for the solve executor: it holds a copy of the editor letters and returns the Solver's
 * string when it is called.
 */
package app.main;

import java.util.concurrent.Callable;

import app.solver.ui.TaskController;
import app.state.ViewModelHolder;
import solver.Solver;

/** Solves the editor's facelets (kind 1); the answer is the solver's move string. */
public final class TaskRunnable implements Callable<String> {
    public final String facelets;

    public TaskRunnable(int kind, TaskController controller) {
        // Taken now, on the caller's thread, so later edits do not change this solve.
        this.facelets = ((ViewModelHolder) controller.holder).getFacelets();
    }

    @Override
    public String call() {
        // A new Solver is made for each call; callers such as CursorMapper check whether the
        // string is a move sequence.
        return new Solver().solve(facelets);
    }
}
