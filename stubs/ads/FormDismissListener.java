// Stand-in for UMP OnConsentFormDismissedListener: the form error, or null for a plain dismissal.
package ads;

public interface FormDismissListener {
    void onDismissed(T2.a_2 formError);
}
