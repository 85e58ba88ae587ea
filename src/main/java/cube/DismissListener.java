/*
 * A dialog click handler that closes the dialog whichever button was pressed.
 */
package cube;

import android.content.DialogInterface;

/** Dialog button that only closes the dialog (kind 1). */
public final class DismissListener implements DialogInterface.OnClickListener {
    public DismissListener(int kind) {
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
