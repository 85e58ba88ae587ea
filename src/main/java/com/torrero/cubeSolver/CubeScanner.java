/*
 * Activity for one scan step. onCreate reads the cube, the side index and the scan flag from its
 * intent, places the dot grid, the side label and two buttons over a camera preview, and opens the
 * camera. pictureCallback sends a taken picture to onPicture. onPicture samples nine pixels,
 * matches each one to the nearest face colour, writes the codes into the cube, and then starts
 * MainActivity with that cube.
 */
package com.torrero.cubeSolver;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Paint;
import android.hardware.Camera;
import android.os.Bundle;
import android.view.Gravity;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import app.cube.CaptureListener;
import app.cube.CubeState2;
import app.cube.Cubie2;
import app.cube.CubeUtils;
import app.cube.DotGridView;
import app.cube.LabelView;

import java.io.IOException;

/**
 * Scans one side of the cube: a camera preview with a 3x3 grid of dots over its top square; the
 * colours at the dots of the picture become that side's stickers, and the main screen comes back
 * with the cube.
 */
public class CubeScanner extends Activity implements SurfaceHolder.Callback {
    /**
     * Opened at the end of onCreate and released in onDestroy.
     */
    public Camera camera;
    public CubeState2 cube;
    /**
     * The side being scanned, 0 to 5; it chooses the label, the mapping to cubies and the sticker
     * slot written.
     */
    public int scanIndex;
    /**
     * Passed back to MainActivity unchanged, where it decides whether scan mode is on.
     */
    public boolean onScan;
    /**
     * Camera picture callback that passes the picture bytes to onPicture.
     */
    public final Camera.PictureCallback pictureCallback = (data, cam) -> onPicture(data);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        // The cube must be present, because onPicture writes into it.
        cube = (CubeState2) intent.getSerializableExtra("cube");
        scanIndex = intent.getIntExtra("scanIndex", 0);
        onScan = intent.getBooleanExtra("onScan", false);
        // Screen width in pixels, which is the side of the square that the dots and the label are
        // laid out in.
        int size = getResources().getDisplayMetrics().widthPixels;

        FrameLayout root = new FrameLayout(this);
        SurfaceView preview = new SurfaceView(this);
        preview.getHolder().addCallback(this);
        root.addView(preview);
        DotGridView dots = new DotGridView(this);
        dots.size = size;
        dots.paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        dots.paint.setColor(Color.WHITE);
        dots.paint.setStrokeWidth(4);
        root.addView(dots);
        LabelView label = new LabelView(this);
        label.size = size;
        label.paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        label.label = String.valueOf(CubeUtils.facename(scanIndex));
        // -1 is MATCH_PARENT and -2 is WRAP_CONTENT; the label is one eighth of the width tall.
        root.addView(label, new FrameLayout.LayoutParams(-1, size / 8));
        LinearLayout bar = new LinearLayout(this);
        // The two buttons differ only in their CaptureListener kind, 0 on the focus button and 1
        // on the capture button.
        bar.addView(button(R.string.scan_focus, new CaptureListener(this, 0)));
        bar.addView(button(R.string.scan_capture, new CaptureListener(this, 1)));
        root.addView(bar, new FrameLayout.LayoutParams(-2, -2, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
        setContentView(root);
        // Camera.open gives the first back-facing camera; setDisplayOrientation(90) turns the
        // preview by 90 degrees for this screen.
        camera = Camera.open();
        camera.setDisplayOrientation(90);
    }

    private Button button(int text, CaptureListener listener) {
        Button b = new Button(this);
        b.setText(text);
        b.setOnClickListener(listener);
        return b;
    }

    /**
     * Reads the nine colours at the dots into the scanned side and returns to the main screen. A
     * picture that does not decode changes nothing.
     */
    public void onPicture(byte[] data) {
        // An empty array skips decoding; a null bitmap then ends the method with the activity
        // still open.
        Bitmap bitmap = data.length == 0 ? null : BitmapFactory.decodeByteArray(data, 0, data.length);
        if (bitmap == null) {
            return;
        }
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        // The top square has side s, the shorter edge, and the dots sit at its quarter points; for
        // example s = 1200 gives 300, 600 and 900.
        int s = Math.min(w, h);
        for (int n = 0; n < 9; n++) {
            int r = n / 3;
            int c = n % 3;
            // Dot (c, r) of the top square; a landscape picture is the preview turned by 90 degrees.
            int x = (c + 1) * s / 4;
            int y = (r + 1) * s / 4;
            // With s = 1200 and dot n = 5 (r = 1, c = 2), x = 900 and y = 600; a portrait picture
            // is read at (900, 600) and a landscape one at (600, 300).
            int code = nearestColor(w > h ? bitmap.getPixel(y, s - x) : bitmap.getPixel(x, y));
            int[] p;
            // Each side maps grid position (c, r) to cubie indexes so that the picture's layout
            // lands on the right cubies; for example side 0, dot n = 0 (c = 0, r = 0) is cubie
            // [2][2][0].
            switch (scanIndex) {
                case 0: p = new int[]{2 - c, 2 - r, 0}; break;
                case 1: p = new int[]{c, 2 - r, 2}; break;
                case 2: p = new int[]{0, 2 - r, c}; break;
                case 3: p = new int[]{2, 2 - r, 2 - c}; break;
                case 4: p = new int[]{2 - c, 0, r}; break;
                // Side 5 and any higher index use this mapping.
                default: p = new int[]{2 - c, 2, 2 - r}; break;
            }
            // Only sticker slot scanIndex of each cubie changes; the other sides keep their
            // stickers.
            cube.cubies[p[0]][p[1]][p[2]].stickers[scanIndex] = code;
        }
        // Because MainActivity is started with the cube and this activity finishes, back does not
        // return to the scanner.
        Intent intent = new Intent(this, MainActivity.class);
        intent.putExtra("cube", cube);
        intent.putExtra("onScan", onScan);
        startActivity(intent);
        finish();
    }

    /** The sticker code whose colour is nearest to the pixel. */
    public static int nearestColor(int pixel) {
        // With no colours defined the method returns 0.
        int best = 0;
        float bestDistance = Float.MAX_VALUE;
        // The distance is squared RGB on a 0 to 1 scale; for example a pixel (255, 0, 0) against
        // (0.9, 0.1, 0.1) gives 0.01 + 0.01 + 0.01 = 0.03.
        float[][] colors = CubeUtils.FACE_COLORS;
        for (int i = 0; i < colors.length; i++) {
            float dr = Color.red(pixel) / 255f - colors[i][0];
            float dg = Color.green(pixel) / 255f - colors[i][1];
            float db = Color.blue(pixel) / 255f - colors[i][2];
            float distance = dr * dr + dg * dg + db * db;
            // A strict less-than keeps the first of several equal distances.
            if (distance < bestDistance) {
                bestDistance = distance;
                // The result is the FACE_ORDER code at the winning index, not the index itself.
                best = Cubie2.FACE_ORDER[i];
            }
        }
        return best;
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        try {
            // If the display cannot be set, the exception is printed and no preview starts.
            camera.setPreviewDisplay(holder);
            camera.startPreview();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        camera.stopPreview();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The Camera object must not be used after release.
        camera.release();
    }
}
