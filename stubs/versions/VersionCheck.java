// Stand-in for gms PlatformVersion.
package versions;

import android.os.Build;

public final class VersionCheck {
    public static boolean isAtLeastO() {
        return Build.VERSION.SDK_INT >= 26;
    }
}
