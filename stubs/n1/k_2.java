// Stand-in for GMA LoadAdError (c = message).
package n1;

public class k_2 {
    public Object c;
}
