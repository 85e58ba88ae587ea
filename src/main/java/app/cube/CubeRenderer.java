/*
 * Draws a 3×3×3 cube with OpenGL ES 2.0, animates one layer turn at a time, maps a window point to
 * the sticker under it, and plays back a list of solver moves. onSurfaceCreated builds cubeModel
 * with 27 cubies, their start colours and position offsets, and onSurfaceChanged sets the
 * projection and camera. Each onDrawFrame recolours the cubies when needsRebuild is set, turns the
 * current layer by an angle that grows with elapsed time, and at 90° calls advanceMove.
 * advanceMove commits the turn to the model and, while solving, takes the next entry of steps.
 * startSolve runs SolveTask on a single-thread executor, and buildFaceletString and parseSolution
 * turn the model state into solver input and the solver's answer into steps. The GL thread, the
 * executor thread and the main thread share state through the public fields.
 */
package app.cube;

import android.opengl.GLES20;
import android.opengl.GLSurfaceView;
import android.opengl.GLU;
import android.opengl.Matrix;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.torrero.cubeSolver.MyApp;
import com.torrero.cubeSolver.R;
import com.torrero.cubeSolver.StepsShower;

import callback.LogFlusher;
import model.CubeModel;
import solver.Solver;
import state.AppState;
import status.SolveStatus;
import tasks.RefreshTask;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

public final class CubeRenderer implements GLSurfaceView.Renderer {
    /**
     * Sign of the turn: advanceMove applies -1 as rotateLayerCw and 1 as rotateLayerCcw, and 0
     * turns nothing because onDrawFrame multiplies the angle by it.
     */
    public int moveDirection = 0;
    /**
     * Values 0 to 2 pick the turning axis; 5 is the idle value set by setCurrentMove(5, 5, 0),
     * which keeps animating false.
     */
    public int moveFace = 5;
    /**
     * Index along the turning axis into the cubie array, 0 to 2 for a real move.
     */
    public int moveLayer = 5;

    public View glView;
    /**
     * Last task from startSolve, kept so a newer call can cancel it while it is still running.
     */
    public Future solveFuture;

    /**
     * Uptime in milliseconds at which the current turn began; onDrawFrame sets it whenever started
     * is false.
     */
    public long startTimeMillis;

    // sticker state the cubie colours are rebuilt from
    public CubeState2 cube = new CubeState2();
    /**
     * When true, the next onDrawFrame recolours every cubie from cube and clears the flag.
     */
    public boolean needsRebuild = true;

    /**
     * Scales all four sides of the frustum in onSurfaceChanged; values above 1 widen the view and
     * make the cube look smaller.
     */
    public float frustumScale = 1f;

    public final float[] projViewMatrix = new float[16];
    public final float[] projMatrix = new float[16];
    public final float[] viewMatrix = new float[16];
    /**
     * Degrees per millisecond, so a quarter turn takes about 600 ms at 0.15.
     */
    public float rotationSpeed = 0.15f;
    /**
     * RGBA in the 0 to 1 range, passed to glClearColor on every frame.
     */
    public final float[] clearColor = new float[]{0.0039f, 1.0f, 1.0f, 1.0f};
    public boolean animating = false;
    /**
     * False means the next frame restarts the turn timer; advanceMove and onDrawFrame clear it
     * after each finished move.
     */
    public boolean started = false;

    /**
     * Steps of the running solve as CubeState objects, each holding {face, layer, direction};
     * stepIndex is the next one to play.
     */
    public LinkedList steps = new LinkedList();
    public int stepIndex = 0;

    /**
     * Lets advanceMove fire the finish callback after a manual move when solving is false but
     * every step has been taken.
     */
    public boolean pendingFinish = false;


    /**
     * One worker thread, so solver tasks run one after another in submission order.
     */
    public final ExecutorService executor =
            Executors.newSingleThreadExecutor();


    public StepsShower stepsShower;
    /**
     * Viewport size that pickSticker passes to gluUnProject.
     */
    public int viewWidth;
    public int viewHeight;

    public FinishCallback finishCallback;
    public LogFlusher solveCallback;

    /**
     * Last solution string, either the one given to parseSolution or the one the solver produced.
     */
    public String solutionText ="";


    /**
     * Maps a triangle coordinate in [0, 1] to a cubie index 0, 1 or 2 through its inverse: u = 0.1
     * gives 10, so 0; u = 0.5 gives 2, so 1; u = 0.9 gives 1.11, so 2; u = 0 gives infinity, so 0.
     */
    public static int quantizeFar(float lengthZ){

        float lengthInv = 1f/lengthZ;
        if(lengthInv> 3){
            return 0;
        }
        else if(lengthInv< 3    && lengthInv> 1.5){
            return 1;

        }
        else if(lengthInv< 1.5){
            return 2;
        }

        // Reached only when the inverse is exactly 3 or exactly 1.5, or NaN; pickSticker treats 4
        // as no clear cell.
        return 4;
    }

    /**
     * Mirror of quantizeFar for triangles whose origin is the opposite corner: u = 0.1 gives 2, u
     * = 0.5 gives 1, u = 0.9 gives 0.
     */
    public static int quantizeNear(float lengthZ){
        float lengthInv = 1f/lengthZ;
        if(lengthInv> 3){
            return 2;
        }
        else if(lengthInv< 5   && lengthInv> 1.5){
            return 1;
        }
        else if(lengthInv< 1.5){
            return 0;
        }

        return 4;
    }

    /**
     * False until the first frame has drawn the cubies and copied projViewMatrix into
     * model.mvpMatrix.
     */
    public boolean initialized = false;


    /**
     * Divides x, y and z by w in place and leaves w unchanged; w = 0 leaves the vector as it is.
     */
    public static void perspectiveDivide(float[] v) {
        float w = v[3];
        if (w != 0) {
            v[0] /= w;
            v[1] /= w;
            v[2] /= w;
        }
    }

    /**
     * Works on a clone, so the caller's array is not divided.
     */
    public static Point3 toPoint3(float[] v) {
        float[] tmp = v.clone();
        perspectiveDivide(tmp);
        float x = tmp[0];
        float y = tmp[1];
        float z = tmp[2];
        Point3 point = new Point3();
        point.x = x;
        point.y = y;
        point.z = z;
        return point;
    }

    /**
     * Casts a ray through the window point and looks for the cube faces it crosses.
     *
     * @return {1, face, x, y, z} of the picked cubie, or {0, 9, 9, 9, 9} if no face is hit
     */
    public int[] pickSticker(float x, float y) {

        // gluUnProject takes window coordinates in this viewport, with y counted from the bottom
        // edge.
        int[] viewport = new int[]{0, 0, viewWidth, viewHeight};

        float[] startPos = new float[4];
        float[] endPos = new float[4];
        // Depths 0 and 1 are the near and far planes, so startPos to endPos spans the whole
        // visible ray. viewMatrix goes in as the model matrix, so both points come out in the
        // world space the corners below are built in.
        GLU.gluUnProject(x, y, 0f, viewMatrix, 0, projMatrix, 0, viewport, 0, startPos, 0);
        GLU.gluUnProject(x, y, 1f, viewMatrix, 0, projMatrix, 0, viewport, 0, endPos, 0);
        perspectiveDivide(startPos);
        perspectiveDivide(endPos);
        float startX = startPos[0];
        float startY = startPos[1];
        float startZ = startPos[2];
        float endX = endPos[0];
        float endY = endPos[1];
        float endZ = endPos[2];

        CubeModel model = cubeModel;

        // outer corners of the cube, rotated like the view
        float mirror[][][][] = new float[2][2][2][4];
        for (int i = 0; i < 2; i++) {
            for (int j = 0; j < 2; j++) {
                for (int k = 0; k < 2; k++) {
                    float[] corner = new float[4];
                    // ±0.25 is half a cubie; adding the offsets of the corner cubies ([0] or [2],
                    // ±0.52) puts each outer corner at ±0.77 on every axis.
                    corner[0] = (float) ((i - 0.5) * 2 * 0.25);
                    corner[1] = (float) ((j - 0.5) * 2 * 0.25);
                    corner[2] = (float) ((k - 0.5) * 2 * 0.25);
                    corner[3] = 1;
                    corner[0] += ((float[][][]) model.mDistanceRotC)[i * 2][j * 2][k * 2];
                    corner[1] += ((float[][][]) model.mDistanceRotArr)[i * 2][j * 2][k * 2];
                    corner[2] += ((float[][][]) model.mDistanceRotD)[i * 2][j * 2][k * 2];
                    // Y rotation first, then X, using the matrices onDrawFrame stored on the model
                    // for the last frame, so picking matches what was drawn.
                    Matrix.multiplyMV(mirror[i][j][k], 0, (float[]) model.rotationYMatrix, 0, corner, 0);
                    Matrix.multiplyMV(mirror[i][j][k], 0, (float[]) model.rotationXMatrix, 0, mirror[i][j][k], 0);
                    perspectiveDivide(mirror[i][j][k]);
                }
            }
        }

        // each face as two triangles
        float[][][][] verts = new float[6][2][3][4];
        // Faces 0 and 1 take the corners with third index 0 and 1; in each triangle the middle
        // vertex is the right-angle corner the hit coordinates are measured from.
        verts[0] = new float[][][]{{mirror[0][1][0], mirror[0][0][0], mirror[1][0][0]}, {mirror[1][0][0], mirror[1][1][0], mirror[0][1][0]}};
        verts[1] = new float[][][]{{mirror[0][1][1], mirror[0][0][1], mirror[1][0][1]}, {mirror[1][0][1], mirror[1][1][1], mirror[0][1][1]}};

        // Faces 2 and 3 fix the first index at 0 and 1.
        verts[2] = new float[][][]{{mirror[0][1][0], mirror[0][0][0], mirror[0][0][1]}, {mirror[0][1][0], mirror[0][1][1], mirror[0][0][1]}};
        verts[3] = new float[][][]{{mirror[1][1][0], mirror[1][0][0], mirror[1][0][1]}, {mirror[1][1][0], mirror[1][1][1], mirror[1][0][1]}};

        // Faces 4 and 5 fix the second index at 0 and 1.
        verts[4] = new float[][][]{{mirror[1][0][0], mirror[0][0][0], mirror[0][0][1]}, {mirror[1][0][0], mirror[1][0][1], mirror[0][0][1]}};
        verts[5] = new float[][][]{{mirror[1][1][0], mirror[0][1][0], mirror[0][1][1]}, {mirror[1][1][0], mirror[1][1][1], mirror[0][1][1]}};

        // face centres, used to tell which of two hit faces is in front
        float faces[][] = new float[6][4];
        faces[0] = new float[]{0,0,-1,1};
        faces[1] = new float[]{0,0,1,1};
        faces[2] = new float[]{-1,0,0,1};
        faces[3] = new float[]{1,0,0,1};
        faces[4] = new float[]{0,-1,0,1};
        faces[5] = new float[]{0,1,0,1};

        // Rotated the same way as the corners; only the z component is read later.
        for (int j = 0; j < 6; j++) {
            Matrix.multiplyMV(faces[j], 0, (float[]) model.rotationYMatrix, 0, faces[j], 0);
            Matrix.multiplyMV(faces[j], 0, (float[]) model.rotationXMatrix, 0, faces[j], 0);
            perspectiveDivide(faces[j]);
        }
        boolean hit = false;
        float[] firstTabc = new float[3];
        float[] tabc2 = new float[3];
        // 9 marks no face or half.
        int firstFace = 9;
        int firstHalf = 9;
        int face_num = 0;
        int half_num;

        search:
        while (true) {
            // Past the last face, face_num and half_num become 9; a second hit leaves the loop
            // through the label instead, with both still naming that triangle.
            if (face_num >= 6) {
                face_num = 9;
                half_num = 9;
                break;
            }
            for (half_num = 0; half_num < 2; half_num++) {
                // With l2 as origin, a hit point is l2 + u·(l1 − l2) + v·(p0 − l2); the two edges
                // are perpendicular sides of the face, so u and v are fractions along those sides.
                Point3 p0 = toPoint3(verts[face_num][half_num][0]);
                Point3 l2 = toPoint3(verts[face_num][half_num][1]);
                Point3 l1 = toPoint3(verts[face_num][half_num][2]);

                // ray/triangle intersection: {1, u, v} on a hit, zeros otherwise
                float dirX = endX - startX;
                float dirY = endY - startY;
                float dirZ = endZ - startZ;
                float edge1X = l1.x - l2.x;
                float edge1Y = l1.y - l2.y;
                float edge1Z = l1.z - l2.z;
                float edge2X = p0.x - l2.x;
                float edge2Y = p0.y - l2.y;
                float edge2Z = p0.z - l2.z;
                float crossX = dirY * edge2Z - dirZ * edge2Y;
                float crossY = dirZ * edge2X - edge2Z * dirX;
                float crossZ = edge2Y * dirX - dirY * edge2X;
                float det = edge1Z * crossZ + (edge1Y * crossY + edge1X * crossX);
                float[] tabc;
                // A near-zero determinant means the ray runs parallel to the triangle's plane,
                // which counts as a miss.
                if (det > -1e-05 && det < 1e-05) {
                    tabc = new float[]{0f, 0f, 0f};
                } else {
                    float invDet = 1f / det;
                    float toStartX = startX - l2.x;
                    float toStartY = startY - l2.y;
                    float toStartZ = startZ - l2.z;
                    float u = (toStartZ * crossZ + (crossY * toStartY + crossX * toStartX)) * invDet;
                    // u outside [0, 1], v below 0 or u + v above 1 places the point outside this
                    // half of the face.
                    if (!(u < 0f) && !(u > 1f)) {
                        float v = (dirZ * (toStartX * edge1Y - toStartY * edge1X)
                                + (dirY * (toStartZ * edge1X - edge1Z * toStartX) + dirX * (toStartY * edge1Z - toStartZ * edge1Y))) * invDet;
                        if (!(v < 0f) && !(u + v > 1f)) {
                            tabc = new float[]{1f, u, v};
                        } else {
                            tabc = new float[]{0f, 0f, 0f};
                        }
                    } else {
                        tabc = new float[]{0f, 0f, 0f};
                    }
                }

                // The first hit is stored and the second ends both loops. Only u and v are kept
                // and no distance along the ray is computed, so depth is settled below by the face
                // centres.
                if (tabc[0] != 0) {
                    if (hit) {
                        tabc2 = tabc;
                        break search;
                    }
                    firstTabc = tabc;
                    firstFace = face_num;
                    firstHalf = half_num;
                    hit = true;
                }
            }
            face_num++;
        }
        if(hit){

            // A ray through the cube enters one face and leaves another. The eye sits at z = -10
            // looking toward +z, so the face whose rotated centre has the smaller z faces the
            // viewer, and the first hit replaces the second only then.
            if(faces[firstFace][2] < faces[face_num][2]) {
                tabc2 = firstTabc;
                face_num = firstFace;
                half_num = firstHalf;
            }

            // Filled with the picked cubie's indices in array order [i][j][k]; the index across
            // the face is fixed at 0 or 2.
            int[] yzx = new int[3];
            float distY = tabc2[1];
            float distX = tabc2[2];

            switch (face_num) {
                case 0:
                    // Half 0 measures from the corner with the low indices, so quantizeFar
                    // applies. Half 1 measures from the opposite corner, so quantizeNear reverses
                    // the order. On face 0, u = 0.2 and v = 0.7 give {0, 2, 0} on half 0 but {2,
                    // 0, 0} on half 1.
                    if (half_num == 0) {
                        yzx[0] = quantizeFar(distY);
                        yzx[1] = quantizeFar(distX);
                    } else if (half_num == 1) {
                        yzx[0] = quantizeNear(distY);
                        yzx[1] = quantizeNear(distX);
                    }
                    yzx[2] = 0;
                    break;
                case 1:
                    if (half_num == 0) {
                        yzx[0] = quantizeFar(distY);
                        yzx[1] = quantizeFar(distX);
                    } else if (half_num == 1) {
                        yzx[0] = quantizeNear(distY);
                        yzx[1] = quantizeNear(distX);
                    }
                    yzx[2] = 2;
                    break;
                // Faces 2 to 5 swap u and v between halves because their triangle edges run along
                // different array axes than on faces 0 and 1.
                case 2:
                    if (half_num == 0) {
                        yzx[1] = quantizeFar(distX);
                        yzx[2] = quantizeFar(distY);
                    } else if (half_num == 1) {
                        yzx[1] = quantizeNear(distY);
                        yzx[2] = quantizeNear(distX);
                    }
                    yzx[0] = 0;
                    break;
                case 3:
                    if (half_num == 0) {
                        yzx[1] = quantizeFar(distX);
                        yzx[2] = quantizeFar(distY);
                    } else if (half_num == 1) {
                        yzx[1] = quantizeNear(distY);
                        yzx[2] = quantizeNear(distX);
                    }
                    yzx[0] = 2;
                    break;
                case 4:
                    if (half_num == 0) {
                        yzx[0] = quantizeFar(distX);
                        yzx[2] = quantizeFar(distY);
                    } else if (half_num == 1) {
                        yzx[0] = quantizeNear(distY);
                        yzx[2] = quantizeNear(distX);
                    }
                    yzx[1] = 0;
                    break;
                case 5:
                    if (half_num == 0) {
                        yzx[0] = quantizeFar(distX);
                        yzx[2] = quantizeFar(distY);
                    } else if (half_num == 1) {
                        yzx[0] = quantizeNear(distY);
                        yzx[2] = quantizeNear(distX);
                    }
                    yzx[1] = 2;
                    break;
            }

            // A boundary value from either quantizer turns the result into the centre cubie
            // [1][1][1]; the face number is still returned.
            if (yzx[0] == 4 || yzx[1] == 4 || yzx[2] == 4) {
                yzx[0] = 1;
                yzx[1] = 1;
                yzx[2] = 1;
            }
            return new int[]{1, face_num, yzx[0], yzx[1], yzx[2]};

        }

        return new int[]{0, 9, 9, 9, 9};

    }

    /**
     * cancel(true) interrupts the running task, but because the executor has one thread, the new
     * task still starts only after the old one returns.
     */
    public void startSolve(String sss) {
        Log.d("cat--", "onStartTaskButtonClick currentTask" + solveFuture);
        if ((solveFuture != null) && (!solveFuture.isDone())) {
            solveFuture.cancel(true);
            Log.d("cat--", "onStartTaskButtonClick cancel");
        }

        // The new future replaces the old one, so a later call can cancel only this task.
        solveFuture = executor.submit(new SolveTask(this,sss));
    }

    /**
     * Unpacks an ARGB int into RGBA floats: 0x80FF0000 gives {1, 0, 0, 0.502}. The colour reaches
     * the screen on the frame after the next one, because onDrawFrame clears before it sets the
     * colour.
     */
    public void setClearColor(int color) {
        clearColor[0] = (color >> 16 & 0xff) / 255f;
        clearColor[1] = (color >> 8 & 0xff) / 255f;
        clearColor[2] = (color & 0xff) / 255f;
        clearColor[3] = (color >> 24 & 0xff) / 255f;
    }

    /**
     * Setting moveFace below 3 starts the animation on the next frame; the rest only updates the
     * move label.
     */
    public void setCurrentMove(int face, int layer, int angle) {
        moveFace = face;
        moveLayer = layer;
        moveDirection = angle;
        MoveTable moveTable = MoveTable.getInstance();
        int[] list = new int[]{face, layer, angle};
        String step = null;
        // Element-by-element match against each MoveTable value, skipping values that are not
        // three long; the first match in the map's iteration order names the step.
        for (Object item : moveTable.moves.entrySet()) {
            Map.Entry entry = (Map.Entry) item;
            int[] array = (int[]) entry.getValue();
            boolean isTureResult = false;
            if (array == list) {
                isTureResult = true;
            } else if (array != null) {
                if (array.length != 3)
                    continue;
                for (int i = 0; i < array.length; ++i) {
                    if (array[i] != list[i])
                        break;
                    if (i == array.length - 1)
                        isTureResult = true;
                }
            }
            if (isTureResult) {
                step = (String) entry.getKey();
                break;
            }
        }
        // No text is shown when no entry matches, which is the case for the idle (5, 5, 0) unless
        // the table holds those values.
        if (!TextUtils.isEmpty(step) && (stepsShower != null)) {
            stepsShower.setShowTopText(true);
            stepsShower.setCurrentMove(step);
        }
    }

    /**
     * Must run on the GL thread; onDrawFrame calls it when needsRebuild is set.
     */
    public void rebuildCubies() {
        // buildFaceletString reads cubeModel.state, so the solver input comes from the copy taken
        // here rather than from cube itself.
        cubeModel.state = cube.clone();
        for (int i = 0; i < 3; i++) {
            for (int j = 0; j < 3; j++) {
                for (int k = 0; k < 3; k++) {
                    Cubie cubie = ((Cubie[][][]) cubeModel.cubies)[i][j][k];
                    Cubie2 source = cube.cubies[i][j][k];
                    for (int s = 0; s < 6; s++) {
                        // Codes 0 to 5 give the colours onSurfaceCreated uses for sticker slots 0
                        // to 5 of a solved cube, and 6 gives gray; any other code keeps the
                        // cubie's previous colour.
                        switch (source.stickers[s]) {
                            case 0:
                                cubie.faces[s] = CubeUtils.ORANGE;
                                break;
                            case 1:
                                cubie.faces[s] = CubeUtils.RED;
                                break;
                            case 2:
                                cubie.faces[s] = CubeUtils.BLUE;
                                break;
                            case 3:
                                cubie.faces[s] = CubeUtils.GREEN;
                                break;
                            case 4:
                                cubie.faces[s] = CubeUtils.YELLOW;
                                break;
                            case 5:
                                cubie.faces[s] = CubeUtils.WHITE;
                                break;
                            case 6:
                                cubie.faces[s] = CubeUtils.GRAY;
                                break;
                        }
                    }
                }
            }
        }
        needsRebuild = false;
    }

    @Override
    public void onDrawFrame(GL10 gl) {
        // 16640 is GL_COLOR_BUFFER_BIT | GL_DEPTH_BUFFER_BIT, clearing colour and depth together.
        GLES20.glClear(16640);
        GLES20.glClearColor(clearColor[0], clearColor[1], clearColor[2], clearColor[3]);
        if (needsRebuild) {
            rebuildCubies();
        }

        // The first frame only draws with projViewMatrix and stores it as model.mvpMatrix. Later
        // frames draw with a clone of that copy, so a projection changed afterwards reaches the
        // cubies only if initialized is set back to false.
        if (!initialized) {
            CubeModel model = cubeModel;
            for (int i = 0; i < 3; i++) {
                for (int j = 0; j < 3; j++) {
                    for (int k = 0; k < 3; k++) {
                        ((Cubie[][][]) model.cubies)[i][j][k].draw(projViewMatrix);
                        model.mvpMatrix = projViewMatrix.clone();
                    }
                }
            }
            initialized = true;
            return;
        }

        // The timer restarts here after each finished move because advanceMove and this method
        // clear started.
        if (!started) {
            started = true;
            startTimeMillis = SystemClock.uptimeMillis();
        }

        // Derived from moveFace on every frame, so setCurrentMove alone starts or stops the turn.
        animating = moveFace < 3;

        float deltaAngle = 0f;

        if (animating || solving) {
            // At 0.15 degrees per ms, 300 ms gives 45°. From about 567 ms the angle passes 85 and
            // snaps to 90, so the turn always ends at exactly 90. While solving with no current
            // move the timer still runs, so the next step is pulled after each idle period.
            deltaAngle = (int) (SystemClock.uptimeMillis() - startTimeMillis) * rotationSpeed;
            if (deltaAngle >= 85f) {
                deltaAngle = 90f;
            }
        }

        CubeModel model = cubeModel;
        int face = moveFace;
        int layer = moveLayer;
        // moveDirection 0 keeps the angle at 0 even while the timer runs.
        float angle = deltaAngle * moveDirection;
        float[] baseMatrix = ((float[]) model.mvpMatrix).clone();
        float[] rotationYMatrix = new float[16];
        model.rotationYMatrix = rotationYMatrix;
        model.rotationXMatrix = new float[16];
        // Rebuilt on every frame from rotationY and rotationX; storing them on the model is what
        // pickSticker reads.
        Matrix.setRotateM(rotationYMatrix, 0, rotationY, 0f, -1f, 0f);
        Matrix.setRotateM((float[]) model.rotationXMatrix, 0, rotationX, -1f, 0f, 0f);
        Cubie[][][] cubies = (Cubie[][][]) model.cubies;
        for (int i = 0; i < 3; i++) {
            for (int j = 0; j < 3; j++) {
                for (int k = 0; k < 3; k++) {
                    // Each cubie gets its own clone of the view rotations.
                    cubies[i][j][k].rotationYMatrix = ((float[]) model.rotationYMatrix).clone();
                    cubies[i][j][k].rotationXMatrix = ((float[]) model.rotationXMatrix).clone();
                }
            }
        }

        // only the turning layer gets the animated rotation
        float[] layerMatrix = new float[16];
        // Face 0 turns the cubies sharing second index layer about -Y, face 1 those sharing the
        // third index about -Z, and face 2 those sharing the first index about -X. Face 2 with
        // layer 0, for example, turns cubies[0][*][*]. Other face values set no layer matrix.
        switch (face) {
            case 0:
                Matrix.setRotateM(layerMatrix, 0, angle, 0f, -1f, 0f);
                for (int i = 0; i < 3; i++) {
                    for (int k = 0; k < 3; k++) {
                        cubies[i][layer][k].moveMatrix = layerMatrix.clone();
                    }
                }
                break;
            case 1:
                Matrix.setRotateM(layerMatrix, 0, angle, 0f, 0f, -1f);
                for (int i = 0; i < 3; i++) {
                    for (int j = 0; j < 3; j++) {
                        cubies[i][j][layer].moveMatrix = layerMatrix.clone();
                    }
                }
                break;
            case 2:
                Matrix.setRotateM(layerMatrix, 0, angle, -1f, 0f, 0f);
                for (int j = 0; j < 3; j++) {
                    for (int k = 0; k < 3; k++) {
                        cubies[layer][j][k].moveMatrix = layerMatrix.clone();
                    }
                }
                break;
        }
        for (int i = 0; i < 3; i++) {
            for (int j = 0; j < 3; j++) {
                for (int k = 0; k < 3; k++) {
                    cubies[i][j][k].draw(baseMatrix);
                }
            }
        }

        // The turn is finished on screen. advanceMove commits it to the model, and clearing
        // started makes the next frame restart the timer. solveCallback, if set, is flushed once
        // per completed move.
        if (deltaAngle == 90f) {
            if (animating || solving) {
                advanceMove();
                started = false;
                if(solveCallback != null)
                    solveCallback.flush();
            }

        }

    }

    /**
     * View angles in degrees, applied about -Y and -X on every frame.
     */
    public float rotationY = 30f;
    public float rotationX = 30f;
    /**
     * Used as the y of the camera target in onSurfaceChanged, with the eye one unit lower.
     */
    public float lookAtZ = -1f;

    /**
     * Runs on the GL thread when onDrawFrame finishes a turn. It commits the turn, goes idle, and
     * then either ends the solve, takes the next step or, outside a solve, fires a pending finish.
     */
    public void advanceMove() {
        Log.i("cat--", "clear_Rotation0");
        // Direction 0, the idle state, changes nothing in the model.
        switch (moveDirection) {
            case -1:
                cubeModel.rotateLayerCw(moveFace, moveLayer);
                break;
            case 1:
                cubeModel.rotateLayerCcw(moveFace, moveLayer);
                break;
        }

        animating = false;
        // Idle move (5, 5, 0): moveFace 5 keeps animating false on later frames.
        setCurrentMove(5, 5, 0);

        started = false;
        if (solving) {
            Log.i("cat--", "clear_Rotation1");
            // stepIndex reaches steps.size() once every step has been taken, so an empty list
            // finishes on the first call. The solve state is reset before onFinish runs.
            if(stepIndex == steps.size()) {
                Log.i("cat--", "finish拉");
                startSolve("");
                stepIndex = 0;
                steps = new LinkedList();
                solving = false;
                paused = false;
                pendingFinish = false;
                stepsShower.postInvalidate();
                if(finishCallback != null){
                    finishCallback.onFinish();
                }

            } else {
                Log.i("cat--", "clear_Rotation2");
                // While paused, neither stepIndex nor the display advance. Because solving stays
                // true, onDrawFrame keeps timing idle periods and returns here about every 567 ms,
                // so playback resumes within one period after paused is cleared.
                if (!paused) {
                    Log.i("cat--", "clear_Rotation3");
                    int[] move = ((CubeState)steps.get(stepIndex)).values;
                    setCurrentMove(move[0], move[1], move[2]);
                    stepIndex++;
                }

                if (stepIndex != steps.size() + 1 ) {
                    Log.i("cat--", "clear_Rotation4");
                    if (!paused) {
                        // The display's step counter moves together with stepIndex. postInvalidate
                        // is the View call meant for threads other than the UI thread, such as
                        // this GL thread.
                        stepsShower.currentStep++;
                        stepsShower.postInvalidate();
                    }
                }
            }

            // RefreshTask runs on the main thread through the main looper.
            new Handler(Looper.getMainLooper()).post(new RefreshTask(1, this));
            stepsShower.postInvalidate();
        }else {
            // Outside a solve, the finish fires only when all steps have been taken.
            if(pendingFinish){
                if(steps != null && stepIndex == steps.size()){
                    Log.i("cat--", "finish拉2");
                    startSolve("");
                    if(finishCallback != null){
                        finishCallback.onFinish();
                    }
                }
            }

        }
    }

    /**
     * True while steps are being played back; onDrawFrame keeps its timer running even with no
     * current move.
     */
    public boolean solving = false;
    /**
     * Holds playback between steps without ending the solve.
     */
    public boolean paused = false;

    /**
     * Null until onSurfaceCreated runs, and onDrawFrame and pickSticker both read it.
     */
    public CubeModel cubeModel;

    @Override
    public void onSurfaceChanged(GL10 gl, int width, int height) {
        GLES20.glViewport(0, 0, width, height);
        // A 1080×1920 surface gives 0.5625, so the frustum spans ±0.5625·frustumScale across and
        // ±frustumScale up and down.
        float wh_ratio = (float) width / (float) height;

        // Near 3 and far 20 with the eye about 10 units away keep the cube, whose corners are at
        // ±0.77, well inside the depth range.
        Matrix.frustumM(projMatrix, 0, -wh_ratio * frustumScale, wh_ratio * frustumScale, -1f * frustumScale, 1f * frustumScale, 3f, 20f);
        // Eye at (0, lookAtZ − 1, −10) looking at (0, lookAtZ, 0) with +Y up; the default -1 gives
        // eye (0, −2, −10) and target (0, −1, 0).
        Matrix.setLookAtM(viewMatrix, 0, 0f, lookAtZ - 1f, -10f, 0f, lookAtZ, 0f, 0f, 1f, 0f);
        // Projection × view; onDrawFrame copies the result into model.mvpMatrix on its first
        // frame.
        Matrix.multiplyMM(projViewMatrix, 0, projMatrix, 0, viewMatrix, 0);
    }


    @Override
    public void onSurfaceCreated(GL10 gl, EGLConfig config) {

        // Every model field is filled before cubeModel is assigned at the end, so onDrawFrame
        // never sees a half-built model.
        CubeModel model = new CubeModel();

        model.cubies = new Cubie[3][3][3];
        model.state = new CubeState2();

        model.mDistanceRotC = new float[3][3][3];
        model.mDistanceRotArr = new float[3][3][3];
        model.mDistanceRotD = new float[3][3][3];

        model.mvpMatrix = new float[16];
        model.rotationYMatrix = new float[16];
        model.rotationXMatrix = new float[16];

        model.state = new CubeState2();

        // sticker n starts in the colour of face n, gray where it is hidden
        float[] orange = CubeUtils.ORANGE;
        float[] red = CubeUtils.RED;
        float[] blue = CubeUtils.BLUE;
        float[] green = CubeUtils.GREEN;
        float[] yellow = CubeUtils.YELLOW;
        float[] white = CubeUtils.WHITE;
        float[] gray = CubeUtils.GRAY;
        float[][][][][] c = new float[3][3][3][6][4];

        // Slot 0 is coloured on cubies with third index 0, slot 1 on third index 2, slot 2 on
        // first index 0, slot 3 on first index 2, slot 4 on second index 0 and slot 5 on second
        // index 2. The centre [1][1][1] is all gray.
        c[0][0][0] = new float[][]{orange, gray, blue, gray, yellow, gray};
        c[0][0][1] = new float[][]{gray, gray, blue, gray, yellow, gray};
        c[0][0][2] = new float[][]{gray, red, blue, gray, yellow, gray};
        c[0][1][0] = new float[][]{orange, gray, blue, gray, gray, gray};
        c[0][1][1] = new float[][]{gray, gray, blue, gray, gray, gray};
        c[0][1][2] = new float[][]{gray, red, blue, gray, gray, gray};
        c[0][2][0] = new float[][]{orange, gray, blue, gray, gray, white};
        c[0][2][1] = new float[][]{gray, gray, blue, gray, gray, white};
        c[0][2][2] = new float[][]{gray, red, blue, gray, gray, white};

        c[1][0][0] = new float[][]{orange, gray, gray, gray, yellow, gray};
        c[1][0][1] = new float[][]{gray, gray, gray, gray, yellow, gray};
        c[1][0][2] = new float[][]{gray, red, gray, gray, yellow, gray};
        c[1][1][0] = new float[][]{orange, gray, gray, gray, gray, gray};
        c[1][1][1] = new float[][]{gray, gray, gray, gray, gray, gray};
        c[1][1][2] = new float[][]{gray, red, gray, gray, gray, gray};
        c[1][2][0] = new float[][]{orange, gray, gray, gray, gray, white};
        c[1][2][1] = new float[][]{gray, gray, gray, gray, gray, white};
        c[1][2][2] = new float[][]{gray, red, gray, gray, gray, white};

        c[2][0][0] = new float[][]{orange, gray, gray, green, yellow, gray};
        c[2][0][1] = new float[][]{gray, gray, gray, green, yellow, gray};
        c[2][0][2] = new float[][]{gray, red, gray, green, yellow, gray};
        c[2][1][0] = new float[][]{orange, gray, gray, green, gray, gray};
        c[2][1][1] = new float[][]{gray, gray, gray, green, gray, gray};
        c[2][1][2] = new float[][]{gray, red, gray, green, gray, gray};
        c[2][2][0] = new float[][]{orange, gray, gray, green, gray, white};
        c[2][2][1] = new float[][]{gray, gray, gray, green, gray, white};
        c[2][2][2] = new float[][]{gray, red, gray, green, gray, white};

        // The offsets (index − 1)·0.52 give −0.52, 0 and 0.52 on each axis, and pickSticker adds
        // ±0.25 to the outer ones to find the cube's corners.
        for(int i=0;i<3;i++) {
            for (int j = 0; j < 3; j++) {
                for (int k = 0; k < 3; k++) {
                    ((Cubie[][][]) model.cubies)[i][j][k] = new Cubie( c[i][j][k], i,j,k);
                    ((float[][][]) model.mDistanceRotC)[i][j][k] = (i - 1) * 0.52f;
                    ((float[][][]) model.mDistanceRotArr)[i][j][k] = (j - 1) * 0.52f;
                    ((float[][][]) model.mDistanceRotD)[i][j][k] = (k - 1) * 0.52f;
                }
            }
        }
        cubeModel = model;

        // Holds only until onDrawFrame sets clearColor.
        GLES20.glClearColor(0f, 0f, 0f, 1f);
        // Enable depth testing.
        GLES20.glEnable(GLES20.GL_DEPTH_TEST);
        // GL_LESS draws a fragment only if it is nearer than the stored depth, which onDrawFrame
        // clears on every frame.
        GLES20.glDepthFunc(GLES20.GL_LESS);
        GLES20.glGetString(7936);
    }

    /**
     * Builds the 54-character facelet string the solver takes, from cubeModel.state rather than
     * cube. Faces come in the order of sticker slots 5, 2, 0, 4, 3, 1, nine each; reordering any
     * line changes what Solver.solve receives.
     */
    public String buildFaceletString() {

        // Reads the model's state, which rebuildCubies last replaced, not the cube field.
        CubeState2 cubeState = (CubeState2) cubeModel.state;
        Cubie2[][][] ttt = cubeState.cubies;
        String d = "";

        // 54 facelets, nine per face
        d += CubeUtils.facename(ttt[2][2][2].stickers[5]);
        d += CubeUtils.facename(ttt[1][2][2].stickers[5]);
        d += CubeUtils.facename(ttt[0][2][2].stickers[5]);
        d += CubeUtils.facename(ttt[2][2][1].stickers[5]);
        d += CubeUtils.facename(ttt[1][2][1].stickers[5]);
        d += CubeUtils.facename(ttt[0][2][1].stickers[5]);
        d += CubeUtils.facename(ttt[2][2][0].stickers[5]);
        d += CubeUtils.facename(ttt[1][2][0].stickers[5]);
        d += CubeUtils.facename(ttt[0][2][0].stickers[5]);

        // Slot 2, first index 0: rows by second index 2, 1, 0, each row by third index 0, 1, 2.
        d += CubeUtils.facename(ttt[0][2][0].stickers[2]);
        d += CubeUtils.facename(ttt[0][2][1].stickers[2]);
        d += CubeUtils.facename(ttt[0][2][2].stickers[2]);
        d += CubeUtils.facename(ttt[0][1][0].stickers[2]);
        d += CubeUtils.facename(ttt[0][1][1].stickers[2]);
        d += CubeUtils.facename(ttt[0][1][2].stickers[2]);
        d += CubeUtils.facename(ttt[0][0][0].stickers[2]);
        d += CubeUtils.facename(ttt[0][0][1].stickers[2]);
        d += CubeUtils.facename(ttt[0][0][2].stickers[2]);

        // Slot 0, third index 0: rows by second index 2, 1, 0, each row by first index 2, 1, 0.
        d += CubeUtils.facename(ttt[2][2][0].stickers[0]);
        d += CubeUtils.facename(ttt[1][2][0].stickers[0]);
        d += CubeUtils.facename(ttt[0][2][0].stickers[0]);
        d += CubeUtils.facename(ttt[2][1][0].stickers[0]);
        d += CubeUtils.facename(ttt[1][1][0].stickers[0]);
        d += CubeUtils.facename(ttt[0][1][0].stickers[0]);
        d += CubeUtils.facename(ttt[2][0][0].stickers[0]);
        d += CubeUtils.facename(ttt[1][0][0].stickers[0]);
        d += CubeUtils.facename(ttt[0][0][0].stickers[0]);

        // Slot 4, second index 0: rows by third index 0, 1, 2, each row by first index 2, 1, 0.
        d += CubeUtils.facename(ttt[2][0][0].stickers[4]);
        d += CubeUtils.facename(ttt[1][0][0].stickers[4]);
        d += CubeUtils.facename(ttt[0][0][0].stickers[4]);
        d += CubeUtils.facename(ttt[2][0][1].stickers[4]);
        d += CubeUtils.facename(ttt[1][0][1].stickers[4]);
        d += CubeUtils.facename(ttt[0][0][1].stickers[4]);
        d += CubeUtils.facename(ttt[2][0][2].stickers[4]);
        d += CubeUtils.facename(ttt[1][0][2].stickers[4]);
        d += CubeUtils.facename(ttt[0][0][2].stickers[4]);

        // Slot 3, first index 2: rows by second index 2, 1, 0, each row by third index 2, 1, 0.
        d += CubeUtils.facename(ttt[2][2][2].stickers[3]);
        d += CubeUtils.facename(ttt[2][2][1].stickers[3]);
        d += CubeUtils.facename(ttt[2][2][0].stickers[3]);
        d += CubeUtils.facename(ttt[2][1][2].stickers[3]);
        d += CubeUtils.facename(ttt[2][1][1].stickers[3]);
        d += CubeUtils.facename(ttt[2][1][0].stickers[3]);
        d += CubeUtils.facename(ttt[2][0][2].stickers[3]);
        d += CubeUtils.facename(ttt[2][0][1].stickers[3]);
        d += CubeUtils.facename(ttt[2][0][0].stickers[3]);

        // Slot 1, third index 2: rows by second index 2, 1, 0, each row by first index 0, 1, 2.
        d += CubeUtils.facename(ttt[0][2][2].stickers[1]);
        d += CubeUtils.facename(ttt[1][2][2].stickers[1]);
        d += CubeUtils.facename(ttt[2][2][2].stickers[1]);
        d += CubeUtils.facename(ttt[0][1][2].stickers[1]);
        d += CubeUtils.facename(ttt[1][1][2].stickers[1]);
        d += CubeUtils.facename(ttt[2][1][2].stickers[1]);
        d += CubeUtils.facename(ttt[0][0][2].stickers[1]);
        d += CubeUtils.facename(ttt[1][0][2].stickers[1]);
        d += CubeUtils.facename(ttt[2][0][2].stickers[1]);

        return d;
    }

    /**
     * A non-empty solution is used as given; an empty one runs the solver on the current facelets.
     * A move missing from MoveTable makes get return null and array.length throw. Any exception
     * empties the list, so a failed solve hands back no steps rather than a part of them.
     */
    public LinkedList parseSolution(String solution){
        // Solve the cube
        LinkedList stepList = new LinkedList();
        // Runs on the executor thread when SolveTask calls it, which is why the status updates
        // below use postValue.
        try {

            // A given solution skips the facelet string and the solver entirely.
            if (!TextUtils.isEmpty(solution)) {
                solutionText = solution;
            }else {
                String fcstring  = buildFaceletString();
                SolveStatus status = AppState.state;
                status.facelets = fcstring;
                // The facelet string is stored on the shared status, and a "solving" message is
                // posted before the solve call, which blocks this thread until it returns.
                String xx = MyApp.instance.getString(R.string.solving);
                ((androidx.lifecycle.MutableLiveData) status.statusData).postValue(xx);
                // The solver's result becomes solutionText whether or not it parses into moves
                // below.
                solutionText = (new Solver().solve(fcstring));
            }
            ((androidx.lifecycle.MutableLiveData) AppState.state.statusData).postValue(solutionText);

            // Each parsed move name is looked up in MoveTable to get {face, layer, direction}, the
            // same triple setCurrentMove takes.
            ArrayList<String> moves = CubeUtils.parseMoves(solutionText);
            for (String move : moves) {
                // The array is shared by reference with MoveTable, not copied, into each
                // CubeState.
                int[] array = (int[]) MoveTable.getInstance().moves.get(move);
                Log.i("cat--", "solution array---  " + move +"  "+array.length);
                CubeState cubeState = new CubeState(array, "");
                stepList.add(cubeState);
            }

        } catch (Exception e) {
            e.printStackTrace();
            // Partial steps are discarded so a caller sees either every step or none.
            stepList.clear();
        } finally {
            // Returning from finally means the method always returns stepList and nothing thrown
            // inside the try reaches the caller, Errors included.
            return stepList;
        }

    }

}
