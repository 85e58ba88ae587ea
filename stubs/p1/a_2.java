// Stand-in for GMA AdLoadCallback: c = onAdFailedToLoad, f = onAdLoaded.
package p1;

public abstract class a_2 {
    public abstract void c(n1.k_2 error);

    public abstract void f(Object ad);
}
