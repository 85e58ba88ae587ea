/*
 * Turns a 54-character facelet string into a 3×3×3 grid of Cubie2 objects, maps between face
 * letters and indexes, and splits solution strings into single moves. buildCube first fills every
 * sticker slot of all 27 cubies with one packed gray value. It then reads the string as six
 * 9-character blocks in U, R, F, D, L, B order and overwrites one slot per character with the
 * index from faceIndex. Slots that no block reaches, such as inner faces, keep the gray value.
 */
package app.cube;

import android.text.TextUtils;

import java.util.ArrayList;

public abstract class CubeUtils {
    /**
     * Colors are RGBA floats in 0..1; GRAY is turned into a packed int inside buildCube.
     */
    public static final float[] WHITE = new float[]{1f, 1f, 1f, 1f};
    public static final float[] YELLOW = new float[]{1f, 1f, 0f, 1f};
    public static final float[] GREEN = new float[]{0f, 1f, 0f, 1f};
    public static final float[] BLUE = new float[]{0f, 0f, 1f, 1f};
    public static final float[] ORANGE = new float[]{1f, 0.5f, 0f, 1f};
    public static final float[] RED = new float[]{1f, 0f, 0f, 1f};
    public static final float[] GRAY = new float[]{0.5f, 0.5f, 0.5f, 1f};
    public static final float[] PINK = new float[]{1f, 0.8f, 0.9f, 1f};

    /**
     * Holds six colors at positions 0 to 5, the same range of values that faceIndex returns and
     * facename accepts.
     */
    public static final float[][] FACE_COLORS = new float[][]{WHITE, YELLOW, GREEN, BLUE, ORANGE, RED};

    public static Cubie2[][][] buildCube(String facelet) {
        Cubie2[][][] cube = new Cubie2[3][3][3];
        float[] grayColor = GRAY;
        // Packs the floats as ARGB, truncating each channel: alpha 1*255 gives 0xFF and each
        // 0.5*255 = 127.5 gives 127 (0x7F), so gray is 0xFF7F7F7F, a negative int.
        int gray = ((int) (grayColor[3] * 255) & 0xFF) << 24 |
                ((int) (grayColor[0] * 255) & 0xFF) << 16 |
                ((int) (grayColor[1] * 255) & 0xFF) << 8 |
                ((int) (grayColor[2] * 255) & 0xFF);
        for (int x = 0; x < 3; x++) {
            for (int y = 0; y < 3; y++) {
                for (int z = 0; z < 3; z++) {
                    // Each cubie gets its own array, so a later write to one cubie's stickers
                    // never changes a neighbor's.
                    int[] f = {gray, gray, gray, gray, gray, gray}; // 默认所有面为灰色
                    cube[x][y][z] = new Cubie2(f, x, y, z);
                }
            }
        }
        try {
            // Sticker slots follow facename: 0 F, 1 B, 2 R, 3 L, 4 D, 5 U. Coordinates: x=0 is the
            // R side, y=2 the top, z=0 the front.
            String f1 = facelet.substring(0, 9); // U
            String f2 = facelet.substring(9, 18); // R
            String f3 = facelet.substring(18, 27); // F
            String f4 = facelet.substring(27, 36); // D
            String f5 = facelet.substring(36, 45); // L
            String f6 = facelet.substring(45, 54); // B
            // 上侧：U 面
            cube[2][2][2].stickers[5] = faceIndex(f1.charAt(0));
            // U characters fill rows from z=2 to z=0, each row running x=2 to x=0, so character 0
            // lands on [2][2][2] and character 8 on [0][2][0].
            cube[1][2][2].stickers[5] = faceIndex(f1.charAt(1));
            cube[0][2][2].stickers[5] = faceIndex(f1.charAt(2));
            cube[2][2][1].stickers[5] = faceIndex(f1.charAt(3));
            cube[1][2][1].stickers[5] = faceIndex(f1.charAt(4));
            cube[0][2][1].stickers[5] = faceIndex(f1.charAt(5));
            cube[2][2][0].stickers[5] = faceIndex(f1.charAt(6));
            cube[1][2][0].stickers[5] = faceIndex(f1.charAt(7));
            cube[0][2][0].stickers[5] = faceIndex(f1.charAt(8));
            // 右侧：R 面
            cube[0][2][0].stickers[2] = faceIndex(f2.charAt(0));
            // R is the x=0 layer, filled in rows from y=2 down to y=0, each row running z=0 to
            // z=2.
            cube[0][2][1].stickers[2] = faceIndex(f2.charAt(1));
            cube[0][2][2].stickers[2] = faceIndex(f2.charAt(2));
            cube[0][1][0].stickers[2] = faceIndex(f2.charAt(3));
            cube[0][1][1].stickers[2] = faceIndex(f2.charAt(4));
            cube[0][1][2].stickers[2] = faceIndex(f2.charAt(5));
            cube[0][0][0].stickers[2] = faceIndex(f2.charAt(6));
            cube[0][0][1].stickers[2] = faceIndex(f2.charAt(7));
            cube[0][0][2].stickers[2] = faceIndex(f2.charAt(8));

            // 前侧：F 面
            cube[2][2][0].stickers[0] = faceIndex(f3.charAt(0));
            // F is the z=0 layer, rows from y=2 down, x from 2 to 0; corner [0][2][0] thus gets U
            // character 8 in slot 5, R character 0 in slot 2 and F character 2 in slot 0.
            cube[1][2][0].stickers[0] = faceIndex(f3.charAt(1));
            cube[0][2][0].stickers[0] = faceIndex(f3.charAt(2));
            cube[2][1][0].stickers[0] = faceIndex(f3.charAt(3));
            cube[1][1][0].stickers[0] = faceIndex(f3.charAt(4));
            cube[0][1][0].stickers[0] = faceIndex(f3.charAt(5));
            cube[2][0][0].stickers[0] = faceIndex(f3.charAt(6));
            cube[1][0][0].stickers[0] = faceIndex(f3.charAt(7));
            cube[0][0][0].stickers[0] = faceIndex(f3.charAt(8));

            // 下侧：D 面
            cube[2][0][0].stickers[4] = faceIndex(f4.charAt(0));
            // D is the y=0 layer, rows from z=0 to z=2, x from 2 to 0, so character 0 is
            // [2][0][0], the same cubie as F's character 6.
            cube[1][0][0].stickers[4] = faceIndex(f4.charAt(1));
            cube[0][0][0].stickers[4] = faceIndex(f4.charAt(2));
            cube[2][0][1].stickers[4] = faceIndex(f4.charAt(3));
            cube[1][0][1].stickers[4] = faceIndex(f4.charAt(4));
            cube[0][0][1].stickers[4] = faceIndex(f4.charAt(5));
            cube[2][0][2].stickers[4] = faceIndex(f4.charAt(6));
            cube[1][0][2].stickers[4] = faceIndex(f4.charAt(7));
            cube[0][0][2].stickers[4] = faceIndex(f4.charAt(8));

            // 左侧：L 面
            cube[2][2][2].stickers[3] = faceIndex(f5.charAt(0));
            // L is the x=2 layer, rows from y=2 down, each row running z=2 to z=0.
            cube[2][2][1].stickers[3] = faceIndex(f5.charAt(1));
            cube[2][2][0].stickers[3] = faceIndex(f5.charAt(2));
            cube[2][1][2].stickers[3] = faceIndex(f5.charAt(3));
            cube[2][1][1].stickers[3] = faceIndex(f5.charAt(4));
            cube[2][1][0].stickers[3] = faceIndex(f5.charAt(5));
            cube[2][0][2].stickers[3] = faceIndex(f5.charAt(6));
            cube[2][0][1].stickers[3] = faceIndex(f5.charAt(7));
            cube[2][0][0].stickers[3] = faceIndex(f5.charAt(8));

            // 后侧：B 面
            cube[0][2][2].stickers[1] = faceIndex(f6.charAt(0));
            // B is the z=2 layer, rows from y=2 down, each row running x=0 to x=2, the reverse of
            // F's x order.
            cube[1][2][2].stickers[1] = faceIndex(f6.charAt(1));
            cube[2][2][2].stickers[1] = faceIndex(f6.charAt(2));
            cube[0][1][2].stickers[1] = faceIndex(f6.charAt(3));
            cube[1][1][2].stickers[1] = faceIndex(f6.charAt(4));
            cube[2][1][2].stickers[1] = faceIndex(f6.charAt(5));
            cube[0][0][2].stickers[1] = faceIndex(f6.charAt(6));
            cube[1][0][2].stickers[1] = faceIndex(f6.charAt(7));
            cube[2][0][2].stickers[1] = faceIndex(f6.charAt(8));
        } catch (Exception e) {
            // A bad character stops filling at that point: stickers written before it keep their
            // indexes, later slots stay gray, and the partly filled cube is still returned.
            e.printStackTrace();
        }
        return cube;
    }

    /**
     * Any value outside 0..5 returns a space instead of throwing.
     */
    public static char facename(int faceIndex) {
        switch (faceIndex) {
            case 0:
                return 'F';
            case 1:
                return 'B';
            case 2:
                return 'R';
            case 3:
                return 'L';
            case 4:
                return 'D';
            case 5:
                return 'U';
        }
        return ' ';
    }

    /**
     * Maps a facelet letter to an index. This numbering differs from facename: F gives 3 here, but
     * facename(3) is 'L'. Any other char throws, which buildCube catches.
     */
    public static int faceIndex(char c) {
        switch (c) {
            case 'U':
                return 5;
            case 'D':
                return 4;
            case 'F':
                return 3;
            case 'B':
                return 2;
            case 'L':
                return 0;
            case 'R':
                return 1;
            default:
                throw new IllegalArgumentException("Invalid Kociemba char: " + c);
        }
    }

    /**
     * 将解法字符串解析为逐步移动列表（支持 "R2" 拆分）
     *
     * @param path 如 "R U2 U R' F D"
     * @return 拆分后的单步动作列表，例如 ["R", "U", "U", "U", "R'", "F", "D"]
     */
    public static ArrayList parseMoves(String path) {
        ArrayList<String> moveList = new ArrayList<>();
        // Splitting on one space gives empty tokens for doubled or leading spaces, which the last
        // branch drops; a null path throws NullPointerException here.
        String[] tokens = path.split(" ");

        for (String move : tokens) {
            // A token ending in 2 becomes its first character twice, so "U2" gives "U", "U"; "R2'"
            // ends in an apostrophe and is kept whole.
            if (move.endsWith("2")) {
                // 如 "U2" => 拆为两次 "U"
                moveList.add(move.substring(0, 1));
                moveList.add(move.substring(0, 1));
            } else if (move.endsWith("\'")) {
                // 如 "R'" => 保留不变
                moveList.add(move);
            } else {
                // 普通旋转如 "U" "D" => 保留，空字符串忽略
                if (!TextUtils.isEmpty(move))
                    moveList.add(move);
            }
        }
        // An empty or all-space path returns an empty list.
        return moveList;
    }
}
