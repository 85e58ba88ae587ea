// Stand-in for the GMA FullScreenContentCallback binder wrapper.
package u1;

public class t_2 {
    public final n1.s_2 a;

    public t_2(n1.s_2 callback) {
        a = callback;
    }
}
