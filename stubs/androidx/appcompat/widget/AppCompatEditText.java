// Stand-in for androidx.appcompat AppCompatEditText: a plain EditText, which takes received
// content (ViewCompat.performReceiveContent) through the framework's performReceiveContent.
package androidx.appcompat.widget;

import android.content.Context;
import android.widget.EditText;

public class AppCompatEditText extends EditText {
    public AppCompatEditText(Context context) {
        super(context);
    }
}
