// Stand-in for androidx.appcompat AppCompatEditText (minified name): a plain EditText, which takes
// received content (P.N_2.j) through the framework's performReceiveContent.
package m;

import android.content.Context;
import android.widget.EditText;

public class u_2 extends EditText {
    public u_2(Context context) {
        super(context);
    }
}
