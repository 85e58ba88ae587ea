// Stand-in for UMP OnConsentFormLoadFailureListener (g = onConsentFormLoadFailure).
package T2;

import com.google.android.ump.FormError;

public interface b_2 {
    void g(FormError error);
}
