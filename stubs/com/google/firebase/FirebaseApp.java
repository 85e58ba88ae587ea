// Stand-in for FirebaseApp.
package com.google.firebase;

import android.util.Base64;

public class FirebaseApp {
    public final String name;
    public final String applicationId;

    public FirebaseApp(String name, String applicationId) {
        this.name = name;
        this.applicationId = applicationId;
    }

    /**
     * Never throws for a deleted app, unlike FirebaseApp.
     */
    public String getPersistenceKey() {
        int flags = Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING;
        return Base64.encodeToString(name.getBytes(), flags) + "+" + Base64.encodeToString(applicationId.getBytes(), flags);
    }
}
