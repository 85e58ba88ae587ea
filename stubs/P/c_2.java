// Stand-in for androidx.core ContentInfoCompat.BuilderCompat (minified name): l = setLinkUri,
// g = setExtras, c = build.
package P;

import android.net.Uri;
import android.os.Bundle;

public interface c_2 {
    void l(Uri linkUri);

    void g(Bundle extras);

    f c();
}
