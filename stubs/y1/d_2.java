// Stand-in for the GMA client singletons holder.
package y1;

public final class d_2 {
    public static final a2.e_2 b = new a2.e_2();
}
