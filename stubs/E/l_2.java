// Stand-in for the GMA AdRequest builder base: p holds the request parameters.
package E;

public class l_2 {
    public Object p = new m.X();
}
