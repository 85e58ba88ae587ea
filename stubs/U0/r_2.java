// Stand-in for GMA AdError (c = message).
package U0;

public class r_2 {
    public Object c;
}
