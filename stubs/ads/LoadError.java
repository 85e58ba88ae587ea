// Stand-in for GMA LoadAdError under its tidied name (twin of n1.k_2).
package ads;

public class LoadError {
    public Object message;
}
