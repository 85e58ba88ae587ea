/*
 * Follows a scan from the main screen into CubeScanner and back. The renderer's surface and frame
 * callbacks are called by hand before a tap in the view's centre selects side 0. The capture
 * control then finishes MainActivity with an intent carrying scanIndex. In the scanner, an empty
 * camera picture changes nothing. A JPEG built here with nine coloured squares at the dot
 * positions is read into sticker codes. The returned intent rebuilds MainActivity, and the checks
 * confirm which cubie each dot lands on.
 */
package com.torrero.cubeSolver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;

import app.cube.CubeRenderer;
import app.cube.CubeState2;
import app.cube.CubeTouchView;
import app.cube.CubeUtils;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

/**
 * Native graphics mode makes Bitmap drawing and JPEG compression produce real pixels for the
 * scanner to read.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CubeScannerTest {
    /** Sticker codes 0-5 as the renderer paints them. */
    private static final float[][] CODE_COLORS = {CubeUtils.ORANGE, CubeUtils.RED, CubeUtils.BLUE,
            CubeUtils.GREEN, CubeUtils.YELLOW, CubeUtils.WHITE};

    @Test
    public void scanReadsTheNineDotsIntoTheSelectedSideAndReturnsTheCube() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        CubeTouchView view = main.cubeView;
        CubeRenderer renderer = view.controller;
        // The GL callbacks are called with null arguments because the test has no GL context; two
        // frames are drawn before the touch.
        renderer.onSurfaceCreated(null, null);
        renderer.onSurfaceChanged(null, view.getWidth(), view.getHeight());
        renderer.onDrawFrame(null);
        renderer.onDrawFrame(null);
        // Scan mode, then a touch on the front face (side 0) selects it; then the scan control.
        main.findViewById(R.id.btn_scan_mode).performClick();
        // The centre of the view has to hit the front face for side 0 to be selected.
        float cx = view.getWidth() / 2f;
        float cy = view.getHeight() / 2f;
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, cx, cy, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, cx, cy, 0));
        assertEquals(0, view.selectedSide);
        main.findViewById(R.id.btn_capture).performClick();
        assertTrue(main.isFinishing());
        Intent toScanner = Shadows.shadowOf(main).getNextStartedActivity();
        assertEquals(CubeScanner.class.getName(), toScanner.getComponent().getClassName());
        assertEquals(0, toScanner.getIntExtra("scanIndex", -1));

        CubeScanner scanner = Robolectric.buildActivity(CubeScanner.class, toScanner).setup().get();
        click(scanner, R.string.scan_focus);
        // Robolectric's camera takes an empty picture: nothing changes.
        click(scanner, R.string.scan_capture);
        // The empty picture neither starts an activity nor finishes the scanner.
        assertNull(Shadows.shadowOf(scanner).getNextStartedActivity());
        assertFalse(scanner.isFinishing());

        // A landscape picture, the preview turned by 90 degrees: preview point (X, Y) is picture
        // point (Y, h - X). DotGridView puts dot (c, r) at ((c + 1) * size / 4, (r + 1) * size / 4).
        int[] codes = {1, 2, 3, 4, 5, 0, 5, 3, 1};
        // gap is a quarter of the shorter side, 120 / 4 = 30, which is the dot spacing for a
        // preview whose size maps to h.
        int w = 160, h = 120, gap = h / 4;
        Bitmap picture = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(picture);
        canvas.drawColor(Color.BLACK);
        Paint paint = new Paint();
        for (int n = 0; n < 9; n++) {
            float[] f = CODE_COLORS[codes[n]];
            // Renderer colours are floats from 0 to 1, so each channel is scaled by 255 and
            // rounded.
            paint.setColor(Color.rgb(Math.round(f[0] * 255), Math.round(f[1] * 255), Math.round(f[2] * 255)));
            // Dot n has row r = n / 3 and column c = n % 3. For n = 5, r = 1 and c = 2, so the
            // centre is (60, 120 - 90) = (60, 30), which is preview point (90, 60).
            int px = (n / 3 + 1) * gap;
            int py = h - (n % 3 + 1) * gap;
            // Each dot is a 20 by 20 square on a black background.
            canvas.drawRect(px - 10, py - 10, px + 10, py + 10, paint);
        }
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        picture.compress(Bitmap.CompressFormat.JPEG, 95, jpeg);
        // The bytes go straight to the callback instead of coming from the camera's empty picture.
        scanner.pictureCallback.onPictureTaken(jpeg.toByteArray(), scanner.camera);

        assertTrue(scanner.isFinishing());
        Intent back = Shadows.shadowOf(scanner).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), back.getComponent().getClassName());
        MainActivity restored = Robolectric.buildActivity(MainActivity.class, back).setup().get();
        CubeState2 cube = restored.cubeView.controller.cube;
        // Side 0 seen from the front: dot (c, r) is the sticker of cubie (2 - c, 2 - r, 0).
        for (int n = 0; n < 9; n++) {
            assertEquals("dot " + n, codes[n], cube.cubies[2 - n % 3][2 - n / 3][0].stickers[0]);
        }
        // Outside the scanned face, code 1 is expected on side 1 of cubie (0, 0, 2), and the
        // restored view is expected to be rotating.
        assertEquals(1, cube.cubies[0][0][2].stickers[1]);
        assertTrue(restored.cubeView.rotating);
    }

    /**
     * Clicks the first view whose text matches the string; throws IndexOutOfBoundsException when
     * none shows it.
     */
    private static void click(CubeScanner scanner, int text) {
        ArrayList<View> found = new ArrayList<>();
        scanner.getWindow().getDecorView().findViewsWithText(found, scanner.getString(text), View.FIND_VIEWS_WITH_TEXT);
        found.get(0).performClick();
    }
}
