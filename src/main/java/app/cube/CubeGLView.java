/*
 * Shows the cube in an OpenGL surface and turns touches into either a view rotation or a sticker
 * repaint. On ACTION_DOWN the renderer's pickSticker decides the mode. In mode 1 the chosen colour
 * is written at once to both the drawn Cubie grid and the CubeState2 model, so the two stay
 * matched. In mode 0, later moves rotate the camera angles on the renderer unless the lockCube
 * preference is set. selectedFace is set from outside (DispatchingCallback kind 4) and must be set
 * before a paint touch.
 */
package app.cube;

import android.content.Context;
import android.opengl.GLSurfaceView;
import android.util.Log;
import android.view.MotionEvent;

import prefs.PreferenceStore;
import settings.SettingsHolder;

import java.util.Arrays;
import java.util.HashMap;

public final class CubeGLView extends GLSurfaceView {
    public CubeRenderer cube;
    public float lastTouchX, lastTouchY;
    public float rotationAngle; // 旋转角度
    public HashMap pieceCache; // 缓存查询块

    public int touchMode; // 0=拖拽旋转，1=贴色
    public int selectedCubie;
    public int selectedFace;
    public int[] colorIndices;
    public int[] pieceIndices;

    public CubeGLView(Context context) {
        super(context);
    }

    /**
     * Looks up a count by the array's text form, so arrays with equal contents share an entry:
     * {1.0f, 0.5f} becomes the key "[1.0, 0.5]". A missing key, or a null cache, makes the
     * unboxing throw; the exception is caught and 0 is returned, so 0 also means "not found".
     */
    public final int countColor(float[] colors) {
        try {
            String colorKey = Arrays.toString(colors); // 将颜色数组转换为唯一标识
            return (Integer) pieceCache.get(colorKey);
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    /**
     * Returns a clone of the model state, so the caller can keep a snapshot that later edits to
     * the state do not change.
     */
    public CubeState2 getBackup() {
        return ((CubeState2) cube.cubeModel.state).clone();
    }


    public String getKo() {
        return cube.buildFaceletString();
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        // GL picking counts y upward from the bottom edge. On a view 1000 px high, a touch at
        // y=200 is picked at 800. Rotation below still uses the raw y.
        float mappedY = getHeight() - y; // 关键！反转 Y 轴
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // ret[0] is the mode and ret[1] is the face slot on the cubie (kept in
                // selectedCubie). When the mode is 1, ret[2..4] are the cubie's grid coordinates.
                int[] ret = cube.pickSticker(x, mappedY);
                touchMode = ret[0];
                selectedCubie = ret[1];
                // Both arrays are written with the same face slot: the renderer's float colour
                // from FACE_COLORS and the model's sticker from FACE_ORDER.
                if (touchMode == 1) {
                    int x1 = ret[2];
                    int y1 = ret[3];
                    int z1 = ret[4];
                    ((Cubie[][][]) cube.cubeModel.cubies)[x1][y1][z1].faces[selectedCubie] = CubeUtils.FACE_COLORS[selectedFace];
                    ((CubeState2) cube.cubeModel.state).cubies[x1][y1][z1].stickers[selectedCubie] = Cubie2.FACE_ORDER[selectedFace];
                    Log.i("cat--", "Riverfox" + x1 + y1 + z1 + selectedCubie + Cubie2.FACE_ORDER[selectedFace]);
                    requestRender();
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (touchMode == 0) {
                    // When the cube is locked the drag is ignored, but lastTouchX and lastTouchY
                    // are still updated below, so unlocking does not cause a jump.
                    if ((Boolean) ((PreferenceStore) SettingsHolder.prefs.store).get(Boolean.FALSE, "lockCube")) {
                        break;
                    }
                    // Both axes scale by the width, so a full-width drag is 180 degrees. On a 1080
                    // px view, dragging 540 px left gives dx=540, which adds 90 to rotationY.
                    float dx = lastTouchX - x;
                    float dy = y - lastTouchY;
                    rotationAngle = dx * 180 / getWidth();
                    cube.rotationY += rotationAngle;                            // 更新累计角度
                    cube.rotationX += dy * 180 / getWidth();
                    requestRender();
                }
                break;
            case MotionEvent.ACTION_UP:
                touchMode = 0;
                break;
        }
        // This is also stored on ACTION_DOWN, so the first move measures from the press point.
        lastTouchX = x;
        lastTouchY = y;
        return true;
    }

    /**
     * Each outward face slot is chosen by which outer layer the cubie sits on. For example, i==0
     * maps to slot 2 and k==2 to slot 1. A corner gets three slots, an edge two, a face centre
     * one, and the core (1,1,1) none. All of them share the one PINK array.
     */
    public final void refreshCubieColors() {
        // 把每个小块朝外的贴纸都设为同一颜色
        try {
            for (int i = 0; i < 3; i++) {
                for (int j = 0; j < 3; j++) {
                    for (int k = 0; k < 3; k++) {
                        float[] color = CubeUtils.PINK;
                        if (i == 0) {
                            ((Cubie[][][]) cube.cubeModel.cubies)[i][j][k].faces[2] = color;
                        }
                        if (i == 2) {
                            ((Cubie[][][]) cube.cubeModel.cubies)[i][j][k].faces[3] = color;
                        }
                        if (j == 0) {
                            ((Cubie[][][]) cube.cubeModel.cubies)[i][j][k].faces[4] = color;
                        }
                        if (j == 2) {
                            ((Cubie[][][]) cube.cubeModel.cubies)[i][j][k].faces[5] = color;
                        }
                        if (k == 0) {
                            ((Cubie[][][]) cube.cubeModel.cubies)[i][j][k].faces[0] = color;
                        }
                        if (k == 2) {
                            ((Cubie[][][]) cube.cubeModel.cubies)[i][j][k].faces[1] = color;
                        }
                    }
                }
            }
            // 请求重绘
            requestRender();
        } catch (Exception e) {
            e.printStackTrace();        // 打印异常堆栈信息
        }

    }

}
