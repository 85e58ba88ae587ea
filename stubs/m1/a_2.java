// Stand-in for datatransport PriorityMapping (stored int = ordinal).
package m1;

public final class a_2 {
    public static Z0.c_2 b(int value) {
        return Z0.c_2.values()[value];
    }
}
