// Stand-in for GMA OnInitializationCompleteListener (a = onInitializationComplete, status dropped).
package s1;

public interface b_2 {
    void a();
}
