// Stand-in for GMS Dynamite SelectionResult (a local, b remote version, c selection).
package B2;

public class r_2 {
    public int a;
    public int b;
    public int c;
}
