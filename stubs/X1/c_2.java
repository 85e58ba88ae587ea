// Stand-in for GMS Dynamite IVersions (d = local version, f = remote version).
package X1;

import android.content.Context;

public interface c_2 {
    int d(Context context, String moduleId);

    int f(Context context, String moduleId, boolean forceStaging);
}
