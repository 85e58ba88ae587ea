// Stand-in for GMS Dynamite VersionPolicy (b = selectModule).
package X1;

import android.content.Context;

public interface d_2 {
    B2.r_2 b(Context context, String moduleId, c_2 versions);
}
