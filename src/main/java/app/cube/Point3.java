/*
 * Mutable holder for three float coordinates with no behaviour.
 */
package app.cube;

public final class Point3 {

    public float x, y, z;

}
