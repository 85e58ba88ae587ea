// Stand-in for GMA AdRequest.Builder.
package n1;

public class e_2 extends E.l_2 {
    public e_2(int variant) {
    }
}
