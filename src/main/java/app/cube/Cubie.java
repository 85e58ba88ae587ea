/*
 * Holds the colours and transforms of one small cube and renders it with a minimal colour-only
 * shader. The vertex data is a single static buffer of six squares in face-slot order; draw gives
 * each slot its colour from faces and issues six vertices per slot. The shader program is linked
 * lazily, once per thread, on the first draw. Callers set the three matrices before calling draw.
 */
package app.cube;

import android.opengl.GLES20;
import android.opengl.Matrix;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

/**
 * One cubie drawn with GLES 2.0: a cube of half-size 0.25 centred at ((i-1)*0.52, (j-1)*0.52,
 * (k-1)*0.52) with six coloured faces. Nothing is uploaded to GL until draw runs on the GL thread.
 */
public final class Cubie {
    /** RGBA colour of face slots 0 z=0, 1 z=2, 2 x=0, 3 x=2, 4 y=0, 5 y=2; read on every draw. */
    public float[][] faces;
    public float[] rotationYMatrix = identity();
    public float[] rotationXMatrix = identity();
    /** Rotation of a turning layer; identity again after each draw, as the turn ends in the colours. */
    public float[] moveMatrix = identity();
    /**
     * Offset of this cubie from the cube's origin, fixed at construction. A spacing of 0.52
     * between cubies that are 0.5 wide leaves a gap of 0.02.
     */
    public final float[] centre;

    /**
     * One buffer of 36 vertices shared by every cubie. It is built once when the class loads and
     * is not written again.
     */
    private static final FloatBuffer VERTICES = buildVertices();
    /** Shader program of the calling GL thread's context. */
    private static final ThreadLocal<int[]> PROGRAM = ThreadLocal.withInitial(() -> new int[1]);

    public Cubie(float[][] faces, int i, int j, int k) {
        this.faces = faces;
        // Indexes 0, 1 and 2 give -0.52, 0 and 0.52; for example (2, 0, 1) is centred at (0.52,
        // -0.52, 0).
        centre = new float[]{(i - 1) * 0.52f, (j - 1) * 0.52f, (k - 1) * 0.52f};
    }

    /** Draws with baseMvp x rotationX x rotationY x moveMatrix x translate(centre). */
    public void draw(float[] baseMvp) {
        float[] m = new float[16];
        float[] t = new float[16];
        Matrix.multiplyMM(m, 0, baseMvp, 0, rotationXMatrix, 0);
        Matrix.multiplyMM(t, 0, m, 0, rotationYMatrix, 0);
        Matrix.multiplyMM(m, 0, t, 0, moveMatrix, 0);
        // translateM multiplies on the right, so vertices move to the centre first and the move
        // and view rotations then turn them about the cube's origin. This is why a layer turns
        // around the whole cube's axis.
        Matrix.translateM(m, 0, centre[0], centre[1], centre[2]);
        // Needs a current GL context on the calling thread.
        int program = program();
        GLES20.glUseProgram(program);
        int pos = GLES20.glGetAttribLocation(program, "p");
        GLES20.glEnableVertexAttribArray(pos);
        // The pointer reads from the buffer's current position, which buildVertices left at 0.
        GLES20.glVertexAttribPointer(pos, 3, GLES20.GL_FLOAT, false, 0, VERTICES);
        GLES20.glUniformMatrix4fv(GLES20.glGetUniformLocation(program, "m"), 1, false, m, 0);
        int color = GLES20.glGetUniformLocation(program, "c");
        for (int f = 0; f < 6; f++) {
            GLES20.glUniform4fv(color, 1, faces[f], 0);
            // Slot f uses vertices f*6 to f*6+5, the order in which buildVertices wrote them.
            GLES20.glDrawArrays(GLES20.GL_TRIANGLES, f * 6, 6);
        }
        GLES20.glDisableVertexAttribArray(pos);
        Matrix.setIdentityM(moveMatrix, 0);
    }

    private static float[] identity() {
        float[] m = new float[16];
        Matrix.setIdentityM(m, 0);
        return m;
    }

    /** Two triangles per face slot, in slot order. */
    private static FloatBuffer buildVertices() {
        // axis[f] is the coordinate a face slot is flat in: z for slots 0 and 1, x for 2 and 3, y
        // for 4 and 5. Even slots sit at -0.25 and odd slots at +0.25.
        int[] axis = {2, 2, 0, 0, 1, 1};
        float[][] corners = {{-1, -1}, {1, -1}, {1, 1}, {-1, -1}, {1, 1}, {-1, 1}};
        // 36 vertices × 3 floats × 4 bytes = 432 bytes, in a direct native-order buffer, which GL
        // needs for client-side arrays.
        FloatBuffer b = ByteBuffer.allocateDirect(36 * 3 * 4).order(ByteOrder.nativeOrder()).asFloatBuffer();
        for (int f = 0; f < 6; f++) {
            for (float[] c : corners) {
                float[] v = new float[3];
                // For example, slot 3 gives x = 0.25, y = c[0]*0.25 and z = c[1]*0.25.
                v[axis[f]] = f % 2 == 0 ? -0.25f : 0.25f;
                v[(axis[f] + 1) % 3] = c[0] * 0.25f;
                v[(axis[f] + 2) % 3] = c[1] * 0.25f;
                b.put(v);
            }
        }
        b.position(0);
        return b;
    }

    private static int program() {
        int[] p = PROGRAM.get();
        // Each thread's slot starts at 0, which is never a program name, so the first draw on a
        // thread links a program. A context that has been lost also fails this test and gets a new
        // program.
        if (!GLES20.glIsProgram(p[0])) {
            p[0] = GLES20.glCreateProgram();
            GLES20.glAttachShader(p[0], shader(GLES20.GL_VERTEX_SHADER,
                    "uniform mat4 m;attribute vec4 p;void main(){gl_Position=m*p;}"));
            GLES20.glAttachShader(p[0], shader(GLES20.GL_FRAGMENT_SHADER,
                    "precision mediump float;uniform vec4 c;void main(){gl_FragColor=c;}"));
            GLES20.glLinkProgram(p[0]);
        }
        return p[0];
    }

    private static int shader(int type, String source) {
        int s = GLES20.glCreateShader(type);
        GLES20.glShaderSource(s, source);
        GLES20.glCompileShader(s);
        return s;
    }
}
