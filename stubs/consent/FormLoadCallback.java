// Stand-in for UMP OnConsentFormLoadSuccessListener.
package consent;

public interface FormLoadCallback {
    void onFormLoaded(ConsentFormController form);
}
