// Stand-in for GMA FullScreenContentCallback: a clicked, e impression, g showed, b dismissed, d failed to show.
package n1;

public abstract class s_2 {
    public void a() {
    }

    public void e() {
    }

    public void g() {
    }

    public void b() {
    }

    public void d(U0.r_2 error) {
    }
}
