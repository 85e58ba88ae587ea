// Stand-in for UMP OnConsentFormDismissedListener: the form error, or null for a plain dismissal.
package ads;

import com.google.android.ump.FormError;

public interface FormDismissListener {
    void onDismissed(FormError formError);
}
