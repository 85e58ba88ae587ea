// Stand-in for UMP OnConsentFormDismissedListener (no FormError argument).
package ads;

public interface FormDismissListener {
    void onDismissed();
}
