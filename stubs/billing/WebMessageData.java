// Stand-in for two classes R8 merged into one:
// appcompat AlertDialog.Builder: (Context), params (an AlertBuilder), create() builds the dialog
// on the framework AlertDialog; webkit WebMessageCompat: type (0 string, 1 array buffer) and data.
package billing;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;

import ui.AlertBuilder;

public class WebMessageData {
    public Object params;
    public int type;
    public Object data;
    private Context context;

    public WebMessageData(Context context) {
        this.context = context;
        params = new AlertBuilder();
    }

    /** A string message; the int only picks this constructor of the merged class. */
    public WebMessageData(int kind, String data) {
        this.type = 0;
        this.data = data;
    }

    public WebMessageData(byte[] data) {
        this.type = 1;
        this.data = data;
    }

    /**
     * Only the view from params reaches this dialog; title, message and buttons are never applied.
     */
    public Dialog create() {
        return new AlertDialog.Builder(context).setView(((AlertBuilder) params).view).create();
    }
}
