/*
 * Callable that asks a CubeRenderer to parse a scramble into a step list on whichever thread runs
 * it; if parsing or the size lookup throws, it returns the renderer's current steps instead.
 */
package app.cube;

import android.util.Log;

import java.util.LinkedList;
import java.util.concurrent.Callable;

public final class SolveTask implements Callable {
    public final CubeRenderer solver;
    public final String scramble;

    public SolveTask(CubeRenderer solver, String scramble) {
        this.solver = solver;
        this.scramble = scramble;
    }

    @Override
    public final Object call() {
        String scramble = this.scramble;
        CubeRenderer solver = this.solver;
        // A null solver throws NullPointerException here, outside the try.
        solver.getClass();
        try {
            LinkedList steps = solver.parseSolution(scramble);
            Log.d("cat--", "onStartTaskButtonClick return " + steps.size());
            return steps;
        } catch (Exception e) {
            Log.d("cat--", "onStartTaskButtonClick Exception" + e.getMessage());
            return solver.steps;
        }
    }
}
