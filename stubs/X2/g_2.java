// Stand-in for FirebaseApp (c = getPersistenceKey).
package X2;

import android.util.Base64;

public class g_2 {
    public final String name;
    public final String applicationId;

    public g_2(String name, String applicationId) {
        this.name = name;
        this.applicationId = applicationId;
    }

    public String c() {
        int flags = Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING;
        return Base64.encodeToString(name.getBytes(), flags) + "+" + Base64.encodeToString(applicationId.getBytes(), flags);
    }
}
