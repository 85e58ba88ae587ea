/*
 * Drives the solve screen as the main screen opens it. It checks the 3D preview, the solve
 * button's refusals, the hand-back of a solved cube to the main screen, the tile editor and the
 * background colour dialog. open builds both activities and plays the GL thread's surface
 * callbacks on the main thread, so tests can read the renderer's cubies right away. Small helpers
 * count stickers, tap the view's centre, idle the looper and read the snackbar. "CubePrefs" holds
 * the saved cube as JSON, and "cube_settings" holds rotation, colour and edited tiles.
 */
package com.torrero.cubeSolver.activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.EditText;
import android.widget.FrameLayout;
import app.cube.CubeGLView;
import app.cube.CubeRenderer;
import app.cube.CubeState2;
import app.cube.CubeUtils;
import app.cube.Cubie;
import app.cube.Cubie2;
import app.solver.ui.FaceFragment;
import com.google.android.material.snackbar.SnackbarContentLayout;
import com.google.gson.Gson;
import com.torrero.cubeSolver.MainActivity;
import com.torrero.cubeSolver.R;
import java.time.Duration;
import java.util.concurrent.ExecutorService;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class SolveActivityTest {
    final Context ctx = RuntimeEnvironment.getApplication();
    /**
     * The saved cube is kept here as CubeState2 JSON under "JavaCube".
     */
    final SharedPreferences cubePrefs = ctx.getSharedPreferences("CubePrefs", 0);
    /**
     * Holds "xin", "yin", "bg_color" and keys such as "manually02" for tiles set in the editor.
     */
    final SharedPreferences settings = ctx.getSharedPreferences("cube_settings", 0);
    /**
     * Kept by open so a test can later feed the solve screen's result back to the same main
     * activity with the same request.
     */
    MainActivity main;
    Intent request;

    /** Opens the solve screen with the main screen's edit button; the test stands in for the GL thread. */
    SolveActivity open() {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.btn_edit).performClick();
        // The edit button starts the solve screen; its intent is taken from the shadow, so the
        // solve activity is built with the same extras.
        request = shadowOf(main).getNextStartedActivity();
        // Only create runs here, so the pre-draw listener is registered before the first layout
        // and draw.
        ActivityController<SolveActivity> c = Robolectric.buildActivity(SolveActivity.class, request).create();
        CubeGLView gl = c.get().previewFragment.glView;
        // SurfaceView makes its surface at the first pre-draw, after layout; the GL thread then
        // creates, sizes and draws before the main thread's next message.
        gl.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                // Removing itself first makes the callbacks run once, although the tree pre-draws
                // again on later layouts.
                gl.getViewTreeObserver().removeOnPreDrawListener(this);
                // The renderer is called directly with null GL arguments and with the view's
                // laid-out size as the surface size.
                gl.cube.onSurfaceCreated(null, null);
                gl.cube.onSurfaceChanged(null, gl.getWidth(), gl.getHeight());
                gl.cube.onDrawFrame(null);
                gl.cube.onDrawFrame(null);
                return true;
            }
        });
        // visible() attaches and lays out the window, which fires the pre-draw listener before get
        // returns.
        return c.start().postCreate(null).resume().visible().get();
    }

    static Cubie[][][] cubies(CubeRenderer r) {
        // cubeModel.cubies is cast to a three-level array, indexed the same way as the cubie
        // coordinates that pickSticker returns.
        return (Cubie[][][]) r.cubeModel.cubies;
    }

    static int count(CubeRenderer r, float[] color) {
        int n = 0;
        // Faces are compared by reference, so a sticker counts only if it holds the very array of
        // the colour constant; a cube all of one colour gives 6 x 9 = 54.
        for (Cubie[][] a : cubies(r)) for (Cubie[] b : a) for (Cubie c : b) for (float[] f : c.faces) if (f == color) n++;
        return n;
    }

    static int[] tapMiddle(CubeGLView gl) {
        float x = gl.getWidth() / 2f, y = gl.getHeight() / 2f;
        // pickSticker measures y from the bottom edge, so the touch y is flipped. As the tests
        // index it, entries 1 to 4 of the result are the face index and the cubie's three
        // coordinates.
        int[] hit = gl.cube.pickSticker(x, gl.getHeight() - y);
        // A down and an up at the same point make a tap, which paints the selected colour onto the
        // sticker under it.
        gl.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        gl.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x, y, 0));
        return hit;
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The text of the snackbar shown over the screen, or null. */
    static String snackbar(SolveActivity a) {
        // Snackbar adds its layout as the last child of the content frame; any other last child
        // means no bar is showing.
        ViewGroup content = a.findViewById(android.R.id.content);
        View last = content.getChildAt(content.getChildCount() - 1);
        return last instanceof FrameLayout && ((FrameLayout) last).getChildAt(0) instanceof SnackbarContentLayout
                ? ((SnackbarContentLayout) ((FrameLayout) last).getChildAt(0)).getMessageView().getText().toString() : null;
    }

    String solve(SolveActivity a) {
        // The click's work and any snackbar it shows are posted, so the looper is idled before
        // reading; null means no message, as on a successful solve.
        a.findViewById(R.id.solve).performClick();
        idle();
        return snackbar(a);
    }

    @Test
    public void previewPaintsStickersAndResets() {
        SolveActivity a = open();
        CubeGLView gl = a.previewFragment.glView;
        CubeRenderer r = gl.cube;
        assertEquals(54, count(r, CubeUtils.PINK)); // no saved cube: RefreshTask 6
        a.findViewById(R.id.pick_green).performClick();
        // Picking green selects colour index 2. The centre tap then paints one sticker green in
        // both the rendered cubie and the CubeState2, which stores FACE_ORDER[2] there.
        assertEquals(2, gl.selectedFace);
        int[] hit = tapMiddle(gl);
        assertEquals(1, hit[0]);
        assertSame(CubeUtils.GREEN, cubies(r)[hit[2]][hit[3]][hit[4]].faces[hit[1]]);
        assertEquals(Cubie2.FACE_ORDER[2], ((CubeState2) r.cubeModel.state).cubies[hit[2]][hit[3]][hit[4]].stickers[hit[1]]);
        // One of the 54 pink stickers changed, leaving 53; reset restores all 54 once the looper
        // runs.
        assertEquals(53, count(r, CubeUtils.PINK));
        a.findViewById(R.id.reset).performClick();
        idle();
        assertEquals(54, count(r, CubeUtils.PINK));
    }

    @Test
    public void solveButtonRefusesIncompleteCubes() {
        // A fresh CubeState2 is saved so the preview starts from a full cube; turning one orange
        // sticker white leaves too few orange ones.
        cubePrefs.edit().putString("JavaCube", new Gson().toJson(new CubeState2())).commit();
        SolveActivity a = open();
        a.findViewById(R.id.pick_white).performClick();
        tapMiddle(a.previewFragment.glView); // an orange sticker turns white
        assertEquals(a.getString(R.string.few_orange), solve(a));
        System.gc(); // the snackbar manager holds the bar only weakly
        // 2750 ms lets the bar time out. Its removal is checked so that the next message read
        // comes from a new bar.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2750));
        assertNull(snackbar(a));
        a.findViewById(R.id.reset).performClick();
        idle();
        // After reset the cube is incomplete. Switching to the editor with nav_button gives the
        // same refusal, and the screen stays open after each one.
        assertEquals(a.getString(R.string.incomplete), solve(a));
        a.findViewById(R.id.nav_button).performClick();
        assertEquals(a.getString(R.string.incomplete), solve(a));
        assertFalse(a.isFinishing());
    }

    @Test
    public void previewRestoresSavedCubeAndHandsItBack() {
        CubeState2 saved = new CubeState2();
        saved.cubies[0][0][0].stickers = new int[]{2, 6, 4, 6, 0, 6}; // a twisted corner
        cubePrefs.edit().putString("JavaCube", new Gson().toJson(saved)).commit();
        // The saved "xin" becomes the renderer's rotationY and "yin" its rotationX.
        settings.edit().putFloat("xin", 40f).putFloat("yin", 20f).commit();
        SolveActivity a = open();
        CubeRenderer r = a.previewFragment.glView.cube;
        assertSame(CubeUtils.BLUE, cubies(r)[0][0][0].faces[0]);
        assertEquals(40f, r.rotationY, 0f);
        assertEquals(20f, r.rotationX, 0f);
        // Both stores are cleared, so the asserts below show that a successful solve writes the
        // cube and the rotation back.
        cubePrefs.edit().clear().commit();
        settings.edit().clear().commit();
        assertNull(solve(a));
        assertArrayEquals(saved.cubies[0][0][0].stickers,
                new Gson().fromJson(cubePrefs.getString("JavaCube", null), CubeState2.class).cubies[0][0][0].stickers);
        assertEquals(40f, settings.getFloat("xin", 0), 0f);
        assertEquals(20f, settings.getFloat("yin", 0), 0f);
        // On success the screen finishes with result 10085. Its intent holds the facelet string
        // under "getko" and the rotation under "xin" and "yin".
        assertEquals(10085, shadowOf(a).getResultCode());
        Intent data = shadowOf(a).getResultIntent();
        assertEquals(r.buildFaceletString(), data.getStringExtra("getko"));
        assertEquals(40f, data.getFloatExtra("xin", 0), 0f);
        assertEquals(20f, data.getFloatExtra("yin", 0), 0f);
        assertTrue(a.isFinishing());
        // Delivering that result to the original main activity loads the saved corner and rotation
        // into its renderer.
        shadowOf(main).receiveResult(request, 10085, data);
        assertArrayEquals(saved.cubies[0][0][0].stickers, main.cubeView.controller.cube.cubies[0][0][0].stickers);
        assertEquals(40f, main.cubeView.controller.rotationY, 0f);
    }

    @Test
    public void editorKeepsEnteredTilesAndHandsTheCubeOn() throws Exception {
        SolveActivity a = open();
        a.findViewById(R.id.nav_button).performClick();
        // The editor has one tab per face.
        assertEquals(6, a.editorFragment.tabLayout.getChildCount());
        int[] buttons = {R.id.color_u, R.id.color_r, R.id.color_f, R.id.color_d, R.id.color_l, R.id.color_b};
        String cube = "UUFUUFUUFRRRRRRRRRFFDFFDFFDDDBDDBDDBLLLLLLLLLUBBUBBUBB"; // after R
        for (int i = 0; i < 54; i++) {
            // i % 9 == 4 is a face centre and is skipped; i / 9 picks the face page and i % 9 the
            // tile.
            if (i % 9 == 4) continue;
            FaceFragment face = (FaceFragment) a.editorFragment.viewPager.getAdapter().instantiateItem(a.editorFragment.viewPager, i / 9);
            face.tiles[i % 9].performClick();
            // Each letter picks its colour button by its index in "URFDLB"; for example 'F' is
            // index 2, color_f.
            face.getView().findViewById(buttons["URFDLB".indexOf(cube.charAt(i))]).performClick();
            if (i == 0) {
                // Tile 0 holds 'U', so after color_u its background is tile_white.
                assertEquals(R.drawable.tile_white, shadowOf(face.tiles[0].getBackground()).getCreatedFromResId());
            }
        }
        assertEquals(cube, app.state.ViewModelHolder.instance.getFacelets());
        // Position 2 of the first face is 'F', and the value stored for it is the tile_green
        // drawable.
        assertEquals(R.drawable.tile_green, settings.getInt("manually02", 0));
        // A complete cube gets no snackbar; the solve itself goes to the task controller's
        // executor.
        assertNull(solve(a));
        ((ExecutorService) a.taskController.executor).submit(() -> { }).get(); // the solve and its callback
        // Runs the main-thread work the callback posted before the result is read.
        idle();
        assertEquals(10085, shadowOf(a).getResultCode());
        assertEquals(cube, shadowOf(a).getResultIntent().getStringExtra("getko"));
        a.findViewById(R.id.reset).performClick();
        // Reset keeps only the centre letter of each face, with NUL at every other position, and
        // removes the stored tile colours.
        assertEquals("\0\0\0\0U\0\0\0\0", app.state.ViewModelHolder.instance.getFacelets().substring(0, 9));
        assertFalse(settings.contains("manually02"));
        FaceFragment up = (FaceFragment) a.editorFragment.viewPager.getAdapter().instantiateItem(a.editorFragment.viewPager, 0);
        // A tile with no colour shows tile_gray.
        assertEquals(R.drawable.tile_gray, shadowOf(up.tiles[0].getBackground()).getCreatedFromResId());
    }

    @Test
    public void backgroundColourDialogSavesAndRendererFollows() {
        SolveActivity a = open();
        a.findViewById(R.id.edit_colors).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.facelets_input)).setText("  ");
        // A blank entry stores nothing.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertFalse(settings.contains("bg_color"));
        a.findViewById(R.id.edit_colors).performClick();
        dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.facelets_input)).setText("#102030");
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        // "#102030" is stored with full alpha as 0xFF102030.
        assertEquals(0xFF102030, settings.getInt("bg_color", 0));
        // Each channel is its byte / 255; for example 0x10 is 16, so red is 16 / 255, about 0.063,
        // and alpha is 1.
        float[] expected = {0x10 / 255f, 0x20 / 255f, 0x30 / 255f, 1f};
        assertArrayEquals(expected, a.previewFragment.glView.cube.clearColor, 0f);
        // A newly opened solve screen also reads the saved colour at start-up.
        assertArrayEquals(expected, open().previewFragment.glView.cube.clearColor, 0f);
    }
}
