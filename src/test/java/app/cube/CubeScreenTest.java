/*
 * Drives MainActivity's cube view under Robolectric: touches go through dispatchTouchEvent, frames
 * are drawn by calling the renderer directly, and results are read from the renderer, the cube
 * model and the status text. Every test calls start first, which creates the activity, gives the
 * renderer its surface size and draws two settling frames. The tests cover turning the view by a
 * background drag and its lock, turning a layer by a sticker drag, solving and playing back steps,
 * and the solver's answers for a solved and an impossible cube.
 */
package app.cube;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.opengl.Matrix;
import android.os.Looper;
import android.os.SystemClock;
import android.os.Vibrator;
import android.view.Menu;
import android.view.MotionEvent;
import android.widget.TextView;

import androidx.lifecycle.MutableLiveData;

import com.torrero.cubeSolver.MainActivity;
import com.torrero.cubeSolver.R;
import com.torrero.cubeSolver.StepsShower;
import com.torrero.cubeSolver.activity.SolveActivity;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import state.AppState;

/** The cube screen as MainActivity joins it; GL never draws here, so the test calls the renderer. */
@RunWith(RobolectricTestRunner.class)
public class CubeScreenTest {
    /**
     * Facelet string of the solved cube: nine stickers per face in U, R, F, D, L, B order, the
     * same form buildFaceletString returns.
     */
    static final String SOLVED = "UUUUUUUUURRRRRRRRRFFFFFFFFFDDDDDDDDDLLLLLLLLLBBBBBBBBB";
    /**
     * Indexed by a CubeState2 sticker value, so 0 gives orange and 6 gray; assertModelsInStep
     * compares each drawn face with this table.
     */
    static final float[][] COLOR = {CubeUtils.ORANGE, CubeUtils.RED, CubeUtils.BLUE, CubeUtils.GREEN,
            CubeUtils.YELLOW, CubeUtils.WHITE, CubeUtils.GRAY};

    MainActivity activity;
    CubeRenderer renderer;

    void start() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // The renderer is read after the looper idles, then the surface callbacks are made by hand
        // with the renderer's own size, since no GL thread calls them.
        renderer = activity.cubeView.controller;
        renderer.onSurfaceCreated(null, null);
        renderer.onSurfaceChanged(null, renderer.viewWidth, renderer.viewHeight);
        // Two frames let any startup turn finish and commit before the test acts.
        frames(2);
    }

    /** Frames 600 ms apart: a started turn reaches 90 degrees and commits on the next frame. */
    void frames(int n) {
        for (int i = 0; i < n; i++) {
            // Besides moving the clock for turn timing, idleFor runs main-thread work posted
            // meanwhile, such as status updates.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
            renderer.onDrawFrame(null);
        }
    }

    void touch(int action, float x, float y) {
        // Down time 0 and the current uptime as event time; the last argument is the meta state.
        activity.cubeView.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), action, x, y, 0));
    }

    void await(BooleanSupplier done) throws InterruptedException {
        // Polls for up to 60 seconds of wall time, idling the main looper every 20 ms so results
        // posted there are delivered; the final assert fails the test if time runs out.
        long end = System.currentTimeMillis() + 60000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }

    String status() {
        return ((TextView) activity.findViewById(R.id.main_status)).getText().toString();
    }

    /** Cubie colours match the CubeState2 stickers, and no cubie keeps a turn matrix (S29). */
    void assertModelsInStep() {
        float[] identity = new float[16];
        Matrix.setIdentityM(identity, 0);
        // Walks all 27 cubies: each moveMatrix must be identity once every turn has committed, and
        // each of the six faces must carry the colour of its model sticker.
        for (int i = 0; i < 3; i++) for (int j = 0; j < 3; j++) for (int k = 0; k < 3; k++) {
            Cubie cubie = renderer.cubeModel.cubies[i][j][k];
            assertArrayEquals(identity, cubie.moveMatrix, 0f);
            for (int s = 0; s < 6; s++) {
                assertArrayEquals(COLOR[renderer.cubeModel.state.cubies[i][j][k].stickers[s]], cubie.faces[s], 0f);
            }
        }
    }

    @Test
    public void backgroundDragTurnsViewUnlessLocked() {
        start();
        // half a width of drag turns the view by 90 degrees
        float w = activity.cubeView.getWidth(), rotY = 30 - 90, rotX = 30 + 45;
        // y = 5 keeps the touch at the top edge, off the cube, so the drag counts as background.
        touch(MotionEvent.ACTION_DOWN, w / 2, 5);
        touch(MotionEvent.ACTION_MOVE, w, 5 + w / 4);
        assertEquals(rotY, renderer.rotationY, 1e-3f);
        assertEquals(rotX, renderer.rotationX, 1e-3f);
        touch(MotionEvent.ACTION_UP, w, 5 + w / 4);

        // the main screen's menu item locks the cube, here and on the solve screen's preview
        Menu menu = shadowOf(activity).getOptionsMenu();
        assertTrue(menu.performIdentifierAction(R.id.lock_cube, 0) && menu.findItem(R.id.lock_cube).isChecked());
        touch(MotionEvent.ACTION_DOWN, w / 2, 5);
        touch(MotionEvent.ACTION_MOVE, w, 5 + w / 4);
        // With the lock on, the same drag leaves both angles at -60 and 75.
        assertEquals(rotY, renderer.rotationY, 1e-3f);
        assertEquals(rotX, renderer.rotationX, 1e-3f);
        ActivityController<SolveActivity> solve = Robolectric.buildActivity(SolveActivity.class).create();
        // The preview's GL view is taken before start so onSurfaceCreated runs first;
        // onSurfaceChanged follows once the view has been laid out.
        CubeGLView preview = solve.get().previewFragment.glView;
        preview.cube.onSurfaceCreated(null, null);
        solve.start().postCreate(null).resume().visible();
        preview.cube.onSurfaceChanged(null, preview.getWidth(), preview.getHeight());
        float turned = preview.cube.rotationY;
        preview.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
        preview.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, preview.getWidth(), 1, 0));
        // The lock set on the main screen holds on the preview too: a full-width drag leaves its
        // rotationY as it was.
        assertEquals(turned, preview.cube.rotationY, 1e-3f);
    }

    @Test
    public void dragAcrossStickersTurnsOneLayerAndDropsSolution() {
        start();
        // A one-move solution is loaded and shown so the test can check that a manual turn drops
        // it.
        renderer.steps = renderer.parseSolution("R");
        activity.stepsShower.setShowSteps(true);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("R", status());

        // front face, top row: drag from the left sticker to the right one (the cube scales with the height)
        float w = activity.cubeView.getWidth(), h = activity.cubeView.getHeight(), y = 0.31f * h;
        // From w/2 - 0.12h to w/2 + 0.01h at y = 0.31h crosses the front face's top row left to
        // right, because the cube is sized from the height.
        touch(MotionEvent.ACTION_DOWN, w / 2 - 0.12f * h, y);
        touch(MotionEvent.ACTION_MOVE, w / 2 + 0.01f * h, y);
        touch(MotionEvent.ACTION_UP, w / 2 + 0.01f * h, y);
        // A rightward drag on the top row is reported as U'; it vibrates for 50 ms, empties the
        // steps and hides them.
        assertEquals("U'", activity.stepsShower.currentMove);
        assertEquals(50, shadowOf((Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE)).getMilliseconds());
        assertTrue(renderer.steps.isEmpty());
        assertFalse(activity.stepsShower.showSteps);
        frames(2);
        // After two frames U' has committed: the top rows cycle so R shows F's stickers, F shows
        // L's, L shows B's and B shows R's, while U and D stay whole.
        assertEquals("UUUUUUUUUFFFRRRRRRLLLFFFFFFDDDDDDDDDBBBLLLLLLRRRBBBBBB", renderer.buildFaceletString());
        assertModelsInStep();
        // Status is empty because the solution was dropped.
        assertEquals("", status());

        // states compare by every sticker: the turned cube, one sticker of face 3, 4 or 5, and null differ from solved
        CubeState2 solved = new CubeState2();
        assertNotEquals(solved, renderer.cubeModel.state);
        // Each entry gives cubie indices i, j, k and a sticker slot set to 0 in a fresh solved
        // state; equals and hashCode must both notice a change in slots 3, 4 and 5.
        for (int[] at : new int[][]{{2, 0, 1, 3}, {1, 0, 1, 4}, {1, 2, 1, 5}}) {
            CubeState2 painted = new CubeState2();
            painted.cubies[at[0]][at[1]][at[2]].stickers[at[3]] = 0;
            assertNotEquals(solved, painted);
            assertNotEquals(solved.hashCode(), painted.hashCode());
        }
        assertFalse(solved.equals(null));
        assertEquals(new CubeState2(), solved);
    }

    @Test
    public void solveThenPlayEveryStepEndsSolved() throws InterruptedException {
        start();
        // Six layer turns scramble the model directly, skipping the touch path, so the solver gets
        // a known unsolved cube.
        renderer.cubeModel.rotateLayerCw(0, 2);
        renderer.cubeModel.rotateLayerCcw(2, 0);
        renderer.cubeModel.rotateLayerCw(1, 0);
        renderer.cubeModel.rotateLayerCcw(0, 0);
        renderer.cubeModel.rotateLayerCw(2, 2);
        renderer.cubeModel.rotateLayerCcw(1, 2);
        assertNotEquals(SOLVED, renderer.buildFaceletString());
        List<Object> seen = new ArrayList<>();
        ((MutableLiveData) AppState.state.statusData).observe(activity, seen::add);
        seen.clear();

        activity.findViewById(R.id.btn_solve).performClick();
        StepsShower shower = activity.stepsShower;
        await(() -> shower.showSteps);
        String solution = status();
        // Status goes first to the solving string, then to the solution, with nothing in between.
        assertEquals(List.of(activity.getString(R.string.solving), solution), seen);
        // The solution's move count must match both the shower's total and the renderer's queued
        // steps.
        int total = CubeUtils.parseMoves(solution).size();
        assertTrue(total > 0);
        assertEquals(total, shower.totalSteps);
        assertEquals(total, renderer.steps.size());

        assertTrue(activity.findViewById(R.id.btn_play).isEnabled());
        activity.findViewById(R.id.btn_play).performClick();
        frames(2);
        // After play and two frames one step has run, shown as "1/total".
        assertEquals("1/" + total, shower.stepText());
        activity.findViewById(R.id.btn_pause).performClick();
        frames(2);
        // Pause plus two frames lets any turn in progress finish; stepIndex and the cube must then
        // stay fixed over six more frames.
        int held = renderer.stepIndex;
        String heldCube = renderer.buildFaceletString();
        frames(6);
        assertEquals(held, renderer.stepIndex);
        assertEquals(heldCube, renderer.buildFaceletString());
        activity.findViewById(R.id.btn_play).performClick();
        // Capped at four frames per step so stalled playback fails the asserts instead of looping
        // forever.
        for (int i = 0; i < 4 * total && !renderer.steps.isEmpty(); i++) frames(1);

        assertTrue(renderer.steps.isEmpty());
        // Finishing every step resets the counter to 0, hides the steps and leaves the cube solved
        // with all models settled.
        assertEquals(0, shower.currentStep);
        assertFalse(shower.showSteps);
        assertEquals(SOLVED, renderer.buildFaceletString());
        assertModelsInStep();
    }

    @Test
    public void solvedOrImpossibleCubeGivesNoSteps() throws InterruptedException {
        start();
        StepsShower shower = activity.stepsShower;
        // Steps are shown first so the test can see the solve hide them.
        shower.setShowSteps(true);
        activity.findViewById(R.id.btn_solve).performClick();
        await(() -> !shower.showSteps);
        // A solved cube gives no steps, a total of 0 and an empty status.
        assertTrue(renderer.steps.isEmpty());
        assertEquals(0, shower.totalSteps);
        assertEquals("", status());

        CubeState2 twisted = new CubeState2();
        // Repaints one corner so the cube can no longer be reached by turns; showCube loads it and
        // one frame draws it.
        twisted.cubies[0][0][0].stickers = new int[]{4, 6, 0, 6, 2, 6};
        activity.showCube(twisted);
        frames(1);
        shower.setShowSteps(true);
        activity.findViewById(R.id.btn_solve).performClick();
        await(() -> !shower.showSteps);
        assertTrue(renderer.steps.isEmpty());
        assertEquals(0, shower.totalSteps);
        // The solver refuses the cube, no steps are loaded and the status shows its error text.
        assertEquals("Error 5", status());
    }
}
