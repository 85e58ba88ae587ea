// Stand-in for UMP OnConsentFormLoadFailureListener (g = onConsentFormLoadFailure).
package T2;

public interface b_2 {
    void g(a_2 error);
}
