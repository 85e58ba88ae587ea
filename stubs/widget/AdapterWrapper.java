// Stand-in for androidx CursorAdapter (abstract, as the real one; subclasses give rows and views).
package widget;

import android.widget.BaseAdapter;

public abstract class AdapterWrapper extends BaseAdapter {
    /** Whether the data behind the adapter is valid. */
    public boolean dataValid;
}
