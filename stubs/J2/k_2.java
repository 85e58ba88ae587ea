// Stand-in for Material SnackbarManager.SnackbarRecord (minified name): a = the bar's callback
// (weakly held), b = duration (0 long, -1 short, -2 indefinite, >0 milliseconds).
package J2;

import java.lang.ref.WeakReference;

public class k_2 {
    public final WeakReference<e_2> a;
    public int b;

    public k_2(int duration, e_2 callback) {
        a = new WeakReference<>(callback);
        b = duration;
    }
}
