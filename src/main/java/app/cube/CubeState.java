/*
 * Serializable pair of an int array and a label.
 */
package app.cube;

import java.io.Serializable;

public final class CubeState implements Serializable {

    public String label;

    public int[] values = { 6, 6, 6 };

    public CubeState(int[] values, String label) {
        this.label = "";
        // Cloning keeps later edits to the caller's array from reaching this state.
        this.values = values.clone();
        this.label = label;
    }

    @Override
    public Object clone() {
        return new CubeState(values.clone(), label);
    }
    
}
