// Stand-in for the GMA FullScreenContentCallback binder wrapper.
package u1;

public class t_2 {
    public final com.google.android.gms.ads.FullScreenContentCallback a;

    public t_2(com.google.android.gms.ads.FullScreenContentCallback callback) {
        a = callback;
    }
}
