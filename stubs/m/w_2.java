// Stand-in for androidx.appcompat AppCompatImageButton (minified name): a plain ImageButton.
package m;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageButton;

public class w_2 extends ImageButton {
    public w_2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
