// Stand-in for UMP UserMessagingPlatform: only its OnConsentFormLoadFailureListener is used.
package com.google.android.ump;

public final class UserMessagingPlatform {
    public interface OnConsentFormLoadFailureListener {
        void onConsentFormLoadFailure(FormError error);
    }
}
