// Stand-in for GMA AdRequest: keeps the builder it was made from.
package n1;

public class f {
    public final E.l_2 builder;

    public f(E.l_2 builder) {
        this.builder = builder;
    }
}
