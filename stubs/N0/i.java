// Stand-in for two classes R8 merged into one (minified name):
// Material SnackbarManager: p = lock, q = Handler (with the first commit's MessageHandlerCallback),
// r = current record, s = next record.
// Datatransport ClientMetrics.Builder: the fields filled by its callers (no-arg constructor).
package N0;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.google.android.material.snackbar.SnackbarManagerCallback;
import com.google.android.material.snackbar.SnackbarRecord;

import app.snackbar.MessageHandlerCallback;

/**
 * Unlike Material's SnackbarManager, this stub has no show, dismiss, pause, restore or
 * timeout-handling methods; only the shown, dismissed and timeout-scheduling steps are kept.
 */
public class i {
    private static i instance;
    public Object p;
    public Object q;
    public Object r;
    public Object s;

    public static i getInstance() {
        if (instance == null) {
            i manager = new i();
            manager.p = new Object();
            manager.q = new Handler(Looper.getMainLooper(), new MessageHandlerCallback(manager));
            instance = manager;
        }
        return instance;
    }

    public boolean isCurrentSnackbar(SnackbarManagerCallback callback) {
        SnackbarRecord current = (SnackbarRecord) r;
        return current != null && callback != null && current.callback.get() == callback;
    }

    public boolean cancelSnackbarLocked(SnackbarRecord record, int event) {
        SnackbarManagerCallback callback = record.callback.get();
        if (callback == null) {
            return false;
        }
        ((Handler) q).removeCallbacksAndMessages(record);
        callback.dismiss(event);
        return true;
    }

    public void showNextSnackbarLocked() {
        SnackbarRecord next = (SnackbarRecord) s;
        if (next != null) {
            r = next;
            s = null;
            SnackbarManagerCallback callback = next.callback.get();
            if (callback != null) {
                callback.show();
            } else {
                r = null;
            }
        }
    }

    /** Posts the timeout (message 0) after 1500 ms (short), 2750 ms (long) or the record's own time. */
    public void scheduleTimeoutLocked(SnackbarRecord record) {
        if (record.duration == -2) {
            return;
        }
        int durationMs = record.duration > 0 ? record.duration : record.duration == -1 ? 1500 : 2750;
        Handler handler = (Handler) q;
        handler.removeCallbacksAndMessages(record);
        handler.sendMessageDelayed(Message.obtain(handler, 0, record), durationMs);
    }

    public void onShown(SnackbarManagerCallback callback) {
        synchronized (p) {
            if (isCurrentSnackbar(callback)) {
                scheduleTimeoutLocked((SnackbarRecord) r);
            }
        }
    }

    public void onDismissed(SnackbarManagerCallback callback) {
        synchronized (p) {
            if (isCurrentSnackbar(callback)) {
                r = null;
                if (s != null) {
                    showNextSnackbarLocked();
                }
            }
        }
    }
}
