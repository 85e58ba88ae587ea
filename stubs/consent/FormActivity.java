// Stand-in for the activity the UMP form runs in.
package consent;

import android.app.Activity;

public class FormActivity extends Activity {
}
