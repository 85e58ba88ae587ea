/*
 * Reads three shared sources when it runs: the answer left in TaskController.result, the letters
 * in the controller's ViewModelHolder, and the turn angles of the preview fragment's renderer. It
 * packs the last two into the result Intent that MainActivity reads back.
 */
package ads;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import app.cube.CubeRenderer;
import app.cube.CubeState2;
import app.cube.CubeUtils;
import app.cube.MoveTable;
import app.snackbar.CustomSnackbar;
import app.solver.ui.TaskController;
import app.state.ViewModelHolder;
import com.torrero.cubeSolver.activity.SolveActivity;
import com.torrero.cubeSolver.R;

/**
 * Completion of the editor-page solve (kind 2). onFinished runs on the executor thread and posts
 * to the UI thread: a result that is no move sequence shows the "incomplete cube" snackbar on the
 * clicked view; otherwise the entered cube goes back to MainActivity (result 10085).
 */
public final class CursorMapper implements Runnable {
    public final TaskController controller;
    public final View view;
    public final SolveActivity activity;

    public CursorMapper(TaskController controller, View view, SolveActivity activity, int kind) {
        this.controller = controller;
        this.view = view;
        this.activity = activity;
    }

    public void onFinished() {
        // Each call makes a Handler on the main looper, so run waits for the UI thread, where
        // views may be changed and finish may be called.
        new Handler(Looper.getMainLooper()).post(this);
    }

    @Override
    public void run() {
        String solution = controller.result;
        // A null answer and an answer with any unknown token both take the snackbar branch, and
        // the activity stays open.
        if (solution == null || !isMoveSequence(solution)) {
            CustomSnackbar.make(view, R.string.incomplete).updateTimeout();
            return;
        }
        // The letters are read at this moment from the model's current value and rebuilt into
        // cubies for the cube state sent back.
        String facelets = ((ViewModelHolder) controller.holder).getFacelets();
        CubeState2 cube = new CubeState2();
        cube.cubies = CubeUtils.buildCube(facelets);
        CubeRenderer renderer = activity.previewFragment.glView.cube;
        Intent intent = new Intent();
        intent.putExtra("backup_data", cube);
        intent.putExtra("getko", facelets);
        // "xin" carries rotationY and "yin" carries rotationX; MainActivity.onActivityResult reads
        // them back into the same fields and uses 30 when either is missing.
        intent.putExtra("xin", renderer.rotationY);
        intent.putExtra("yin", renderer.rotationX);
        // 10085 is the result code MainActivity.onActivityResult checks for; finishing right after
        // returns control there.
        activity.setResult(10085, intent);
        activity.finish();
    }

    /** True when every move of the answer is one MoveTable knows (a solver error is not). */
    private static boolean isMoveSequence(String solution) {
        // Every parsed token must be a key of the shared MoveTable moves map, so one miss fails
        // the whole answer; a parse that gives no tokens passes.
        for (Object move : CubeUtils.parseMoves(solution)) {
            if (!MoveTable.getInstance().moves.containsKey(move)) {
                return false;
            }
        }
        return true;
    }
}
