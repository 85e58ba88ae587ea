// Stand-in for GMA LoadAdError under its tidied name (twin of LoadAdError).
package ads;

public class LoadError {
    public Object message;
}
