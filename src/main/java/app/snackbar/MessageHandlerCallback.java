/*
 * Handles only messages with what equal to 0. It cancels the record carried in obj, with code 2,
 * if that record is still held in the manager's r or s field. A message for any other record is
 * consumed with no effect. Other message kinds return false and are left to the handler.
 */
package app.snackbar;

import android.os.Handler;
import android.os.Message;

import com.google.android.material.snackbar.SnackbarRecord;

import N0.i;

public final class MessageHandlerCallback implements Handler.Callback {

    public final i manager;

    public MessageHandlerCallback(i manager) {
        this.manager = manager;
    }

    @Override
    public final boolean handleMessage(Message message) {
        if (message.what != 0) {
            return false;
        }
        i manager = this.manager;
        SnackbarRecord record = (SnackbarRecord) message.obj;
        synchronized (manager.p) {
            if ((SnackbarRecord) manager.r == record || (SnackbarRecord) manager.s == record) {
                manager.cancelSnackbarLocked(record, 2);
            }
            return true;
        }
    }
}
