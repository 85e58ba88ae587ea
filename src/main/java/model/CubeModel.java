/*
 * Holds the cube's rendering grid and its sticker state, and turns a layer by handing both to a
 * fresh ConsentController on each call.
 */
package model;

import app.cube.CubeState2;
import app.cube.Cubie;
import consent.ConsentController;

/**
 * The cube model: the GL cubie grid and the logical sticker state, kept in step by the layer
 * turns. The turns run ConsentController's rotate code, which R8 merged into that class.
 */
public final class CubeModel {
    public Cubie[][][] cubies;
    public CubeState2 state;
    /** Cubie centre offsets along x, y and z. */
    public float[][][] mDistanceRotC, mDistanceRotArr, mDistanceRotD;
    public float[] mvpMatrix, rotationYMatrix, rotationXMatrix;

    public void rotateLayerCw(int face, int layer) {
        rotator().rotateLayerCw(face, layer);
    }

    public void rotateLayerCcw(int face, int layer) {
        rotator().rotateLayerCcw(face, layer);
    }

    private ConsentController rotator() {
        // A new object is made for every turn and loaded with this model's current arrays, so the
        // turn works on them directly and nothing carries over between turns.
        ConsentController c = new ConsentController();
        c.context = cubies;
        c.appContext = state;
        return c;
    }
}
