// Stand-in for the UMP application provider.
package consent;

import android.app.Application;

public class ApplicationProvider {
    public final Application application;

    public ApplicationProvider(Application application) {
        this.application = application;
    }
}
